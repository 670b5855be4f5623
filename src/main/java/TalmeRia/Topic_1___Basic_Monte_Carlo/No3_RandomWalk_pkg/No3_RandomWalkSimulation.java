/*
 * Wires the random-walk model to its view and drives it. The constructor creates the view, sets 25
 * frames per second and the steps per display from the model, resets, and picks the locale. Before
 * each step the steps per display are read from the model again, so one frame runs one whole walk
 * of the current N. setViewLocale supplies titles, labels, number formats and sizes for the named
 * view elements, and initEmersion opens a connection object only when the applet carries every
 * parameter it needs.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No3_RandomWalk_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

class No3_RandomWalkSimulation extends Simulation {

  public No3_RandomWalkSimulation(No3_RandomWalk _model, final String viewName, final Frame _parent, final URL _codebase, boolean autoplayFirst) {
    videoUtil = new VideoUtilClass(); 
    // The under-EJS flag is true only when the osp_ejs property is exactly "true"; an exception
    // while reading it sets it to false.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception exc) { setUnderEjs(false);  }
    setCodebase(_codebase);
    // Creates the model and the view
    setModel(_model);
    _model._simulation = this;
    // The view is stored both on the model and in mMainView, which setViewLocale uses.
    mMainView = _model._view = new No3_RandomWalkView(this,viewName,_parent);
    setView(_model._view);
    // In an applet, the main frame is captured into the applet by its name.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"CurrentRunPlottingFrame");
        setFPS(25);
        // TotalSteps is 100 by default, so each frame runs 100 model steps.
        setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
        // Both branches reset and turn autoplay off, and only the order differs: with
        // autoplayFirst, autoplay is switched off before the reset.
        if (autoplayFirst) { setAutoplay(false); reset(); }
        else { reset(); setAutoplay(false); }
//Updates the description panel
        recreateDescriptionPanel();
//Locale
        if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
        else setLocaleItem(getLocaleItem(), false);
  }

  @Override
  public void step() {
    // This is read again on every step because Generate can change TotalSteps between frames;
    // after N goes from 100 to 400, the next frame runs 400 steps.
    setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    super.step();
  }

  @Override
  public List<String> getWindowsList() {
    // Lists the three top-level frames of the view, whose titles and sizes setViewLocale sets.
    List<String> list = new ArrayList<String>();
    list.add("CurrentRunPlottingFrame");
    list.add("NDependenceFrame");
    list.add("GenerationWindow");
    return list;
  }

  @Override
  public String getMainWindow() { return "CurrentRunPlottingFrame"; }

  protected void setViewLocale() {
    // Property values are passed as strings, with sizes given as "width,height".
    mMainView.getConfigurableElement("CurrentRunPlottingFrame").setProperty("title", "2D Random Walk - Current Run Frame").setProperty("size", "625,671");
    mMainView.getConfigurableElement("ContainerPanel");
    mMainView.getConfigurableElement("PathPlottingPanel").setProperty("menuName", "Path Plotting Panel").setProperty("titleX", "x").setProperty("titleY", "y");
    mMainView.getConfigurableElement("Path");
    mMainView.getConfigurableElement("StartPoint");
    mMainView.getConfigurableElement("Displacement");
    mMainView.getConfigurableElement("SpacerPanel1a");
    mMainView.getConfigurableElement("OutputPanel").setProperty("size", "0,50");
    mMainView.getConfigurableElement("StepContainer");
    mMainView.getConfigurableElement("TotalStepsLabel").setProperty("text", "Steps per walk N : ");
    mMainView.getConfigurableElement("TotalStepsField").setProperty("format", "######").setProperty("size", "0,26");
    mMainView.getConfigurableElement("TrialNumberProgressBar").setProperty("format", "Trials Generated : #").setProperty("size", "250,26");
    mMainView.getConfigurableElement("SpacerPanel2a");
    mMainView.getConfigurableElement("SpacerPanel3a");
    mMainView.getConfigurableElement("LowerPlotPanel");
    mMainView.getConfigurableElement("CurrentRunPanel").setProperty("menuName", "Current Run Displacement Distribution Plotting Panel").setProperty("title", "Displacement Histogram").setProperty("titleX", "Magnitude of Displacement").setProperty("titleY", "Occurrence");
    mMainView.getConfigurableElement("Displacement_Histogram");
    mMainView.getConfigurableElement("MeanMarker");
    mMainView.getConfigurableElement("Width");
    mMainView.getConfigurableElement("ScatterPanel").setProperty("menuName", "End Point Plotting Panel").setProperty("title", "Endpoints").setProperty("titleX", "x").setProperty("titleY", "y");
    mMainView.getConfigurableElement("EndPointShapeSet").setProperty("menuName", "End Points");
    mMainView.getConfigurableElement("SpacerPanel4a");
    mMainView.getConfigurableElement("NDependenceFrame").setProperty("title", "2D Random Walk - Results Frame").setProperty("size", "591,668");
    mMainView.getConfigurableElement("SpacerPanel1b").setProperty("size", "0,10");
    mMainView.getConfigurableElement("SpacerPanel2b").setProperty("size", "0,20");
    mMainView.getConfigurableElement("HistogramLabel").setProperty("text", "Step Length Distribution");
    mMainView.getConfigurableElement("StepHistogramPlottingPanel").setProperty("menuName", "Step Length Distribution Plotting Panel").setProperty("titleX", "Step Length").setProperty("titleY", "Occurrence");
    mMainView.getConfigurableElement("Step_Length_Histogram");
    mMainView.getConfigurableElement("RMSOutputPanel").setProperty("size", "0,45");
    mMainView.getConfigurableElement("StepRMSLabel").setProperty("text", "RMS Step Length : ");
    mMainView.getConfigurableElement("StepRMSField").setProperty("format", "#.####");
    mMainView.getConfigurableElement("SpacerPanel3b").setProperty("size", "0,5");
    mMainView.getConfigurableElement("SpacerPanel4b").setProperty("size", "0,5");
    mMainView.getConfigurableElement("SpacerPanel5b").setProperty("size", "0,20");
    mMainView.getConfigurableElement("RMSPlotLabel").setProperty("text", "Rrms Dependence on N");
    mMainView.getConfigurableElement("RMSPlottingPanel").setProperty("menuName", "Root-Mean-Square Dependence Plotting Panel").setProperty("titleX", "N^{1/2}").setProperty("titleY", "R_{rms}");
    mMainView.getConfigurableElement("RrmsVsSqrtNTrace").setProperty("menuName", "Root-Mean-Square Displacement Dependence");
    mMainView.getConfigurableElement("GenerationWindow").setProperty("title", "2D Random Walk - Run Control Frame").setProperty("size", "680,135");
    mMainView.getConfigurableElement("UpperInputContainerPanel");
    mMainView.getConfigurableElement("Message").setProperty("text", "Generate set of ");
    mMainView.getConfigurableElement("RunSizeField").setProperty("format", "#");
    mMainView.getConfigurableElement("StepsPerTrial2").setProperty("text", " walks with an N of ");
    mMainView.getConfigurableElement("TotalStepsField2").setProperty("format", "######");
    mMainView.getConfigurableElement("LowerInputContainerPanel");
    mMainView.getConfigurableElement("GenerateButton").setProperty("text", "Generate Set");
    mMainView.getConfigurableElement("ResetButton").setProperty("text", "Reset");

    // The superclass call comes after all element properties are set here.
    super.setViewLocale();
  }

  @Override
  public LauncherApplet initEmersion() {
      LauncherApplet applet = super.initEmersion();
      if (applet!=null) {
        // The connection is created only when all six applet parameters are present; otherwise
        // eMersion keeps whatever the superclass call left.
        if (applet.getParameter("moodle_upload_file")!=null && applet.getParameter("ejsapp_id")!=null && 
            applet.getParameter("user_id")!=null && applet.getParameter("context_id")!=null &&
            applet.getParameter("language")!=null && applet.getParameter("username")!=null) {
              eMersion = new MoodleConnection(applet,this);
      }  }
      return applet;
  }

  /**
   * Holds the main view so setViewLocale can reach its elements by name.
   */
  private No3_RandomWalkView mMainView;
}
