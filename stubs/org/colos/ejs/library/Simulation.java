// Stand-in for the simulation runtime's simulation: a Swing timer that, while playing, steps the model
// stepsPerDisplay times a frame and then updates the view; reset, exit and locale handling.
package org.colos.ejs.library;

import java.awt.Window;
import java.net.URL;
import java.util.List;
import javax.swing.Timer;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  private static String pathToLibrary;
  protected Model model;
  protected View view;
  protected VideoUtilClass videoUtil;
  protected MoodleConnection eMersion;
  private final Timer timer = new Timer(40, e -> step());
  private int stepsPerDisplay = 1;
  private boolean underEjs, autoplay, ended;
  private URL codebase;
  private LocaleItem localeItem = LocaleItem.getDefaultItem();

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean b) { underEjs = b; }

  public void setCodebase(URL url) { codebase = url; }

  public void setModel(Model m) { model = m; }

  public Model getModel() { return model; }

  public void setView(View v) { view = v; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean b) { autoplay = b; }

  /** Reads the arguments that it knows; it knows none, so all are left alone. */
  public void processArguments(String[] args) { }

  public void recreateDescriptionPanel() { }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean b) {
    localeItem = item;
    setViewLocale();
  }

  protected void setViewLocale() { view.update(); }

  public LauncherApplet initEmersion() { return model._getApplet(); }

  public void play() { if (!ended) timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  /** One frame: stepsPerDisplay steps, the data taken after each, then one view update. */
  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
      view.collectData();
    }
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    updateAfterModelAction();
  }

  public void initialize() {
    model._initializeModel();
    updateAfterModelAction();
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public void setEnded() {
    ended = true;
    pause();
  }

  /** Stops, closes the windows and frees the model's memory. */
  public void onExit() {
    pause();
    for (String name : getWindowsList()) ((Window) ((EjsControl) view).getElement(name).getObject()).dispose();
    model._freeMemory();
  }
}
