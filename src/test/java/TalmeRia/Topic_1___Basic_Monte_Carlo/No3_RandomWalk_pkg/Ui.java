package TalmeRia.Topic_1___Basic_Monte_Carlo.No3_RandomWalk_pkg;

import static org.junit.Assert.assertTrue;

import java.awt.*;
import java.util.function.BooleanSupplier;
import javax.swing.*;
import org.junit.After;

/** Drives the windows as a user would: on the event thread, and waiting for the timer's frames. */
abstract class Ui {
  /** The model a test starts, ended after the test with every window. */
  protected No3_RandomWalk model;

  @After
  public void closeWindows() throws Exception {
    // onExit stops the timer and closes the model's windows. Any other frame a test opened is then
    // disposed too.
    if (model != null) onEdt(model._simulation::onExit);
    for (Frame f : Frame.getFrames()) f.dispose();
  }

  /**
   * This must not be called on the event thread itself, where invokeAndWait throws an Error.
   */
  static void onEdt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  static void enter(JTextField field, String text) throws Exception {
    // postActionEvent fires the field's action as pressing Enter would.
    onEdt(() -> { field.setText(text); field.postActionEvent(); });
  }

  static void click(JButton button) throws Exception { onEdt(button::doClick); }

  static void waitFor(BooleanSupplier condition) throws Exception {
    // The wait gives up after 60 seconds and fails the test.
    long end = System.currentTimeMillis() + 60000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(50);
    }
    // Events queued up to the change are finished before the caller checks anything.
    onEdt(() -> { });
  }

  /** Generates a set as a user would and waits until the control window is back. */
  static void generate(No3_RandomWalk model, int walks, int n) throws Exception {
    enter(model._view.RunSizeField, "" + walks);
    enter(model._view.TotalStepsField2, "" + n);
    click(model._view.GenerateButton);
    // The set is done only when the generation window shows again and trial has reached walks.
    waitFor(() -> model._view.GenerationWindow.isVisible() && model.trial == walks);
  }

  static Frame showing(String title) {
    for (Frame f : Frame.getFrames()) if (f.isShowing() && f.getTitle().equals(title)) return f;
    return null;
  }

  /**
   * Depth-first search. A null text matches any component of the type. A non-null text matches
   * only a JTextField's or a button's text.
   */
  static <T extends Component> T find(Container c, Class<T> type, String text) {
    for (Component child : c.getComponents()) {
      if (type.isInstance(child) && (text == null || text.equals(child instanceof JTextField ? ((JTextField) child).getText()
          : child instanceof AbstractButton ? ((AbstractButton) child).getText() : null))) return type.cast(child);
      if (child instanceof Container) {
        T found = find((Container) child, type, text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
