/*
 * Exercises the desktop program's jobs through its windows: main shows the three frames, the
 * walk-count and step fields plus Generate Set run a set, an oversized walk count is capped, Reset
 * restores the start values, a launcher-mode close frees the model, and a number being typed
 * survives a model update. Each test sets the inherited model field so the base class closes it
 * afterwards.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No3_RandomWalk_pkg;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Locale;
import javax.swing.JFrame;
import javax.swing.JTextField;
import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;

/** The desktop program's jobs: start, Generate Set, the walk count cap, Reset and close. */
public class ProgramJobsTest extends Ui {
  @Test
  public void startOpensTheThreeWindowsWithTheStartValues() throws Exception {
    No3_RandomWalk.main(new String[0]);
    // main shows its frames asynchronously, so the test waits for the control frame before
    // asserting the others.
    Ui.waitFor(() -> Ui.showing("2D Random Walk - Run Control Frame") != null);
    assertNotNull(Ui.showing("2D Random Walk - Current Run Frame"));
    assertNotNull(Ui.showing("2D Random Walk - Results Frame"));
    Frame control = Ui.showing("2D Random Walk - Run Control Frame");
    assertEquals(new Dimension(680, 135), control.getSize());
    assertNotNull(Ui.find(control, JTextField.class, "1000"));
    assertNotNull(Ui.find(control, JTextField.class, "100"));
  }

  @Test
  public void generateSetRunsTheWalksAndAddsOneRrmsPoint() throws Exception {
    model = new No3_RandomWalk(new String[0]);
    Ui.enter(model._view.RunSizeField, "50");
    Ui.enter(model._view.TotalStepsField2, "400");
    Ui.click(model._view.GenerateButton);
    // Generate hides the generation window until the set has run; waitFor then waits for the
    // window to reappear.
    assertFalse(model._view.GenerationWindow.isVisible());
    Ui.waitFor(() -> model._view.GenerationWindow.isVisible());
    assertEquals(50, model.trial);
    assertEquals("Trials Generated : 50", model._view.TrialNumberProgressBar.getString());
    assertEquals(0.408, Double.parseDouble(model._view.StepRMSField.getText()), 0.01);
    for (int i = 0; i < 50; i++) assertTrue(model.ArrayX[i] != 0 || model.ArrayY[i] != 0);
    double[][] points = model._view.RrmsVsSqrtNTrace.data();
    assertEquals(1, points.length);
    assertEquals(20, points[0][0], 1e-9);
    // One point per set: x is sqrt(400) = 20, and y lies near the step RMS times sqrt(N), 0.408 ×
    // 20 ≈ 8.2.
    assertEquals(8.2, points[0][1], 2.5);
  }

  @Test
  public void numbersShowADecimalPointUnderACommaLocale() throws Exception {
    Locale before = Locale.getDefault(Locale.Category.FORMAT);
    // Under the German format locale a decimal comma would make parseDouble fail, so passing shows
    // that the field uses a point; the finally block restores the global default.
    Locale.setDefault(Locale.Category.FORMAT, Locale.GERMANY);
    try {
      model = new No3_RandomWalk(new String[0]);
      Ui.generate(model, 3, 64);
      assertEquals(0.408, Double.parseDouble(model._view.StepRMSField.getText()), 0.1);
    } finally {
      Locale.setDefault(Locale.Category.FORMAT, before);
    }
  }

  @Test
  public void aWalkCountOver2000EnteredBecomes2000() throws Exception {
    model = new No3_RandomWalk(new String[0]);
    Ui.enter(model._view.RunSizeField, "5000");
    // The value 5000 is clamped both in the field's text and in TotalTrials.
    assertEquals("2000", model._view.RunSizeField.getText());
    assertEquals(2000, model.TotalTrials);
  }

  @Test
  public void resetPutsTheStartValuesBackAndEmptiesThePlots() throws Exception {
    model = new No3_RandomWalk(new String[0]);
    Ui.generate(model, 3, 64);
    Ui.click(model._view.ResetButton);
    assertEquals("1000", model._view.RunSizeField.getText());
    assertEquals("100", model._view.TotalStepsField2.getText());
    assertEquals("100", model._view.TotalStepsField.getText());
    assertEquals(0, model._view.Path.data().length);
    assertEquals(0, model._view.Displacement_Histogram.data().length);
    assertEquals(0, model._view.Step_Length_Histogram.data().length);
    assertEquals(0, model._view.RrmsVsSqrtNTrace.data().length);
  }

  @Test
  public void closingTheCurrentRunWindowInLauncherModeClosesTheWindowsOnly() throws Exception {
    model = new No3_RandomWalk(new String[0]);
    JFrame frame = (JFrame) model._view.CurrentRunPlottingFrame;
    // Launcher mode is global, so it is on only around the close and is reset in the finally
    // block; afterwards the other windows are disposed and the arrays freed, while the test
    // process keeps running.
    OSPRuntime.setLauncherMode(true);
    try {
      Ui.onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    } finally {
      OSPRuntime.setLauncherMode(false);
    }
    assertFalse(model._view.NDependenceFrame.isDisplayable());
    assertFalse(model._view.GenerationWindow.isDisplayable());
    assertNull(model.ArrayX);
  }

  @Test
  public void aNumberBeingTypedIsKeptUntilGenerateHandsItOn() throws Exception {
    model = new No3_RandomWalk(new String[0]);
    JTextField field = model._view.RunSizeField;
    // Setting the text and then typing '2' leaves an edit in progress that the model hasn't taken
    // yet.
    Ui.onEdt(() -> {
      field.setText("1");
      field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '2'));
    });
    String typed = field.getText();
    model.TotalTrials = 7;
    // A model update with TotalTrials changed to 7 must not overwrite the typed text; Generate
    // then commits that text to the model.
    Ui.onEdt(model._simulation::updateAfterModelAction);
    assertEquals(typed, field.getText());
    Ui.click(model._view.GenerateButton);
    assertEquals(Integer.parseInt(typed), model.TotalTrials);
  }
}
