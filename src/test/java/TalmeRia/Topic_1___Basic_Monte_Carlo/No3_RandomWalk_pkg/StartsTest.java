/*
 * Covers the program's other entry points: the applet with its stub and parameters, getModelPane
 * for embedding in a caller's frame, switching the Evol Page off and on, locale fallback of
 * description pages, and the look-and-feel option. Global state that a test changes, such as
 * System.out or the look and feel, is put back in finally blocks.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No3_RandomWalk_pkg;

import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.Map;
import javax.swing.*;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;

/** The other starts and calls: applet, embedding, page switches, description pages, look and feel. */
@SuppressWarnings("removal")
public class StartsTest extends Ui {
  /**
   * Captures what r prints by swapping System.out, restoring it even when r throws.
   */
  private static String printed(Runnable r) {
    PrintStream out = System.out;
    ByteArrayOutputStream text = new ByteArrayOutputStream();
    System.setOut(new PrintStream(text));
    try {
      r.run();
    } finally {
      System.setOut(out);
    }
    return text.toString();
  }

  @Test
  public void appletShowsTheCurrentRunInsideItselfAndStopEndsTheSimulation() throws Exception {
    // The Moodle parameters make init print its connection message, and locale es should become
    // the simulation's locale item.
    Map<String, String> parameters = Map.of("locale", "es", "moodle_upload_file", "up.php", "ejsapp_id", "1", "user_id", "2",
        "context_id", "3", "language", "es", "username", "ana");
    No3_RandomWalkApplet applet = new No3_RandomWalkApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return getCodeBase(); }
      public URL getCodeBase() {
        try { return new URL("file:/tmp/"); } catch (Exception e) { throw new IllegalStateException(e); }
      }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    // The applet needs a parent frame so that getParentFrame finds one.
    new JFrame().add(applet);
    assertTrue(printed(applet::init).contains("would connect"));
    model = (No3_RandomWalk) applet._model;
    // In an applet the current run content is shown inside the applet while its own frame stays
    // hidden, and the results frame still opens.
    assertTrue(SwingUtilities.isDescendingFrom(model._view.PathPlottingPanel, applet));
    assertFalse(model._view.CurrentRunPlottingFrame.isVisible());
    assertTrue(model._view.NDependenceFrame.isVisible());
    assertSame(LocaleItem.getLocaleItem("es"), applet._simulation.getLocaleItem());
    Ui.generate(model, 2, 16);
    // Calling stop on the event thread must halt the timer and dispose of the windows.
    Ui.onEdt(applet::stop);
    assertFalse(applet._simulation.isPlaying());
    assertFalse(model._view.GenerationWindow.isDisplayable());
  }

  @Test
  public void getModelPaneGivesTheCurrentRunContentThatTheControlWindowDrives() throws Exception {
    JFrame caller = new JFrame();
    JComponent pane = No3_RandomWalk.getModelPane(new String[0], caller);
    caller.add(pane);
    // The current run frame is never shown; its content pane goes to the caller, yet the control
    // frame's field and button still drive it, as the progress bar in the pane shows.
    assertNull(Ui.showing("2D Random Walk - Current Run Frame"));
    Frame control = Ui.showing("2D Random Walk - Run Control Frame");
    Ui.enter(Ui.find(control, JTextField.class, "1000"), "2");
    Ui.click(Ui.find(control, JButton.class, "Generate Set"));
    JProgressBar bar = Ui.find(pane, JProgressBar.class, null);
    Ui.waitFor(() -> "Trials Generated : 2".equals(bar.getString()));
  }

  @Test
  public void theEvolPageSwitchStopsAndResumesTheWalks() throws Exception {
    model = new No3_RandomWalk(new String[0]);
    model._setPageEnabled("Evol Page", false);
    Ui.enter(model._view.RunSizeField, "3");
    Ui.click(model._view.GenerateButton);
    // With the page off, the simulation keeps playing after Generate, but after 300 ms and an
    // emptied event queue, trial and step are still 0; re-enabling the page lets all 3 walks run.
    Thread.sleep(300);
    Ui.onEdt(() -> { });
    assertTrue(model._simulation.isPlaying());
    assertEquals(0, model.trial + model.step);
    model._setPageEnabled("Evol Page", true);
    Ui.waitFor(() -> model.trial == 3);
    assertTrue(printed(() -> model._setPageEnabled("No Page", true)).contains("Page not found: No Page"));
  }

  @Test
  public void aDescriptionPageFallsBackToTheDefaultLocale() {
    No3_RandomWalk._addHtmlPageInfo("Intro", "_default_", "intro.html", "Intro");
    No3_RandomWalk._addHtmlPageInfo("Intro", "es", "intro_es.html", "Introducción");
    // es finds its own page, fr falls back to the _default_ entry, and an unregistered page gives
    // null.
    HtmlPageInfo es = No3_RandomWalk._getHtmlPageClassInfo("Intro", LocaleItem.getLocaleItem("es"));
    assertSame(LocaleItem.getLocaleItem("es"), es.getLocaleItem());
    assertTrue(No3_RandomWalk._getHtmlPageClassInfo("Intro", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(No3_RandomWalk._getHtmlPageClassInfo("Other", LocaleItem.getLocaleItem("es")));
  }

  @Test
  public void theLookAndFeelOptionSetsAnInstalledOneByName() throws Exception {
    LookAndFeel before = UIManager.getLookAndFeel();
    try {
      // The option picks an installed look and feel by name; the finally block restores the old
      // one and the default decoration flags, which later tests share.
      No3_RandomWalk._common_initialization(new String[] {"-_lookAndFeel", "Nimbus"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    } finally {
      UIManager.setLookAndFeel(before);
      JFrame.setDefaultLookAndFeelDecorated(false);
      JDialog.setDefaultLookAndFeelDecorated(false);
    }
  }
}
