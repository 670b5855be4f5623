/*
 * Runs a two-dimensional random-walk Monte Carlo as a model driven by the simulation's step loop:
 * each call to _evolution1 adds one random step in x and y, and after TotalSteps steps the walk's
 * end point is stored and its displacement goes to a histogram and to running statistics. When
 * TotalTrials walks are done, one point of root-mean-square displacement against the square root
 * of N is added to a trace and the input field is shown again. The Generate button clears the
 * per-set data, copies NextTotalSteps into TotalSteps and starts play. The _method_for_ accessors
 * derive plot limits, marker sizes and bin widths from TotalSteps and the statistics, while static
 * helpers apply launch arguments and look up per-locale help pages.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No3_RandomWalk_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class No3_RandomWalk extends Model {

// -------------------------------------------------------------
// Constructors
// -------------------------------------------------------------

  public No3_RandomWalk () {
    this(null,null,null,null, null, false);
  }

  public No3_RandomWalk (final String[] args) {
    this(null,null,null,null, args, true);
  }

  public No3_RandomWalk (final String viewName, final Frame _parent, final URL _codebase, final LauncherApplet applet,
                           final String[] _args, boolean autoplayFirst) {
    // Keeps control windows hidden while the simulation and its view are built; they are released
    // again once argument processing is done.
    ControlWindow.setKeepHidden(true);
//--------------------------- Establishes internal applet state ------------------------
      __theArguments = _args;
      __theApplet = applet;
      NumberFormat nf = NumberFormat.getInstance();
      // Forces '.' as the decimal separator so numbers format the same in every locale:
      // where the locale's separator differs, numbers are formatted as in US English.
      if(nf instanceof DecimalFormat && DecimalFormat.class.cast(nf).getDecimalFormatSymbols().getDecimalSeparator()!='.') Locale.setDefault(Locale.Category.FORMAT, Locale.US);
//--------------------------- Creates the simulation --------------------------------
      _simulation = new No3_RandomWalkSimulation(this,viewName,_parent,_codebase, autoplayFirst);
      _simulation.processArguments(_args);
    ControlWindow.setKeepHidden(false);
  }


// -------------------------------------------------------------
// Internal utilities
// -------------------------------------------------------------

  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();

  /**
   * The set for a page name is created on the first call even when the locale name is not
   * recognised; in that case nothing is added to it.
   */
  public static void _addHtmlPageInfo(final String htmlPageName, final String localeName, final String urlString, final String description) {
    Set<HtmlPageInfo> list = No3_RandomWalk.__htmlPagesMap.get(htmlPageName);
    if (list==null) {
      list = new HashSet<HtmlPageInfo>();
      No3_RandomWalk.__htmlPagesMap.put(htmlPageName, list);
    }
    LocaleItem localeItem = LocaleItem.getLocaleItem(localeName);
    if (localeItem!=null) {
      list.add(new HtmlPageInfo(localeItem,urlString,description));
    }
  }

  /**
   * Returns the entry whose locale equals localeItem. Failing that, it returns an entry marked as
   * the default locale, and it returns null when the name was never registered or nothing matches.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(final String htmlPageName, final LocaleItem localeItem) {
    Set<HtmlPageInfo> set = No3_RandomWalk.__htmlPagesMap.get(htmlPageName);
    if (set==null) return null;
    HtmlPageInfo defaultInfo=null;
    for (HtmlPageInfo info : set) {
      if (info.getLocaleItem().isDefaultItem()) defaultInfo = info;
      if (info.getLocaleItem().equals(localeItem)) return info;
    }
    return defaultInfo;
  }

  public HtmlPageInfo _getHtmlPageInfo(final String htmlPageName, final LocaleItem localeItem) {
    return No3_RandomWalk._getHtmlPageClassInfo(htmlPageName, localeItem);
  }

  public static String _getEjsModel() { return "/Honours Computational Physics/Topic 1 - Basic Monte Carlo/No3_RandomWalk.ejs"; }
  public static String _getModelDirectory() { return "Honours Computational Physics/Topic 1 - Basic Monte Carlo/"; }
  public static Dimension _getEjsAppletDimension() { return new Dimension(625, 694); }
  public static Set<String> _getEjsResources() {
      return new HashSet<String>();
  }

  /**
   * Applies launch arguments and system properties before any model is built, and returns true on
   * every path.
   */
  public static boolean _common_initialization(final String[] args) {
    // setup before a new or a real launch
    boolean decorate = true;
    String viewPlatform = null;
    if (args!=null) {
      for (int i=0; i<args.length; i++) {
        // The look-and-feel flag takes the following argument as its value, so "-_lookAndFeel X"
        // sets viewPlatform to X and the pre-increment makes the loop skip X.
        if (args[i].equals("-_lookAndFeel")) viewPlatform = args[++i];
        else if (args[i].equals("-_decorateWindows")) decorate = true;
        else if (args[i].equals("-_doNotDecorateWindows")) decorate = false;
      }
    }
    if (viewPlatform!=null) OSPRuntime.setLookAndFeel(decorate, viewPlatform);
    ResourceLoader.addSearchPath(No3_RandomWalk._getModelDirectory());     // For easier access to resources
    
    boolean pathToLibrarySet = false;
    boolean ejsLaunched = false;
    try {
       if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true);
    }
    catch (Exception exc) { }
    try {  // Ignore errors if it does not work
      if (System.getProperty("osp_ejs")!=null) { // Generated from EjsS: use the EJS library directory
    	  ejsLaunched = true;
          Simulation.setPathToLibrary("C:/Program Files (x86)/EJS_5.0 beta/bin/config/");
          pathToLibrarySet = true;
      }
    }
    catch (Exception exc) {
      pathToLibrarySet = false;
    }
    try {
      // A missing "screen" property gives null, so parseInt throws NumberFormatException, which is
      // caught and leaves the default screen unchanged.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    }
    catch (Exception exc) { }
    // The library path is set either way: if the osp_ejs branch did not run or threw, it is set
    // here.
    if (!pathToLibrarySet) Simulation.setPathToLibrary("C:/Program Files (x86)/EJS_5.0 beta/bin/config/");
    return true;
  }

  public static void main(final String[] args) {
    if (!No3_RandomWalk._common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new No3_RandomWalk(args);
  }

  /**
   * Builds a model whose main view is named CurrentRunPlottingFrame and returns that component for
   * embedding in another frame, or null if initialization reports failure.
   */
  public static JComponent getModelPane(final String[] args, final JFrame parent) {
    if (!No3_RandomWalk._common_initialization(args)) return null;
    String viewName = "CurrentRunPlottingFrame";
    No3_RandomWalk tmpModel = new No3_RandomWalk(viewName, parent, null, null, args, true);
    return (JComponent) tmpModel._getView().getComponent(viewName);
  }

  public String _getClassEjsModel() { return No3_RandomWalk._getEjsModel(); }
  public Set<String> _getClassEjsResources() { return No3_RandomWalk._getEjsResources(); }
  public String _getClassModelDirectory() { return No3_RandomWalk._getModelDirectory(); }

  public No3_RandomWalkView      _view = null;
  public No3_RandomWalkSimulation _simulation = null;

  public View _getView() { return _view; }
  public Simulation _getSimulation() { return _simulation; }

  public No3_RandomWalk _model = this;


// -------------------------------------------------------------
// Evolution Scheduler Methods
// -------------------------------------------------------------

  public int _getPreferredStepsPerDisplay() {
    // One display refresh runs TotalSteps calls to _evolution1, which is one whole walk; the
    // simulation reads this again before every step, so a new N from Generate takes effect on the
    // next frame.
    return TotalSteps;
  }

//
// Model Methods
//

  public void _resetModel() {
  	// Initialization of the control model to default values
  	// (must be done by hand, as some variables do no start at zero, etc)
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    TotalTrialsMax = 2000;
    x = 0.0;
    // ArrayX and ArrayY are sized from TotalTrialsMax, assigned just above, so they hold 2000 end
    // points; _evolution1 writes ArrayX[trial], so TotalTrials must not exceed this.
    ArrayX = new double[TotalTrialsMax];
    xmax = 0.0;
    y = 0.0;
    ArrayY = new double[TotalTrialsMax];
    ymax = 0.0;
    randDeltaX = 0.0;
    randDeltaY = 0.0;
    TotalSteps = 100;
    NextTotalSteps = 100;
    step = 0;
    TotalTrials = 1000;
    trial = 0;
    HistBinWidth = 1.0;
    ShowInputField = true;
    ShowScatterPlot = false;
    MarkerYPos = 0.0;
    // New statistics objects replace the old ones, so a reset drops all step, displacement and
    // squared-displacement data.
    StepSquareStatistics = new DescriptiveStatistics();
    RStatistics = new DescriptiveStatistics();
    RSquareStatistics = new DescriptiveStatistics();
  }


  public void _initializeSolvers() {
  }

  public void _initializeModel() {
    // The break flag is cleared before the task runs so a value left from an earlier call does not
    // end this one.
    __shouldBreak = false;
    if (_isEnabled_initialization1) {
      _initialization1();
      if(__shouldBreak) return;
    }
    _initializeSolvers();
  }

  public void _automaticResetSolvers() {
  }

  public void _resetSolvers() {
  }


  public void _stepModel() {
    __shouldBreak = false;
    if (_isEnabled_evolution1) {
      _evolution1();
      if(__shouldBreak) return;
    }
  }

  public void _updateModel() {
    __shouldBreak = false;
    if (_isEnabled_constraints1) {
      _constraints1();
      if(__shouldBreak) return;
    }
  }

  public void _freeMemory() {
  	// _evolution1 and the Generate action index these arrays, so _resetModel must reallocate them
  	// before the model runs again.
  	getSimulation().setEnded();
    ArrayX =  null;
    ArrayY =  null;
    System.gc();
  }

// -------------------------------------------------------------
// Variables
// -------------------------------------------------------------

//
// Variables in their own panel
//

  public int TotalTrialsMax = 2000;
  public double x = 0.0;
  /**
   * ArrayX and ArrayY hold the end coordinates of each completed walk in the current set, indexed
   * by trial.
   */
  public double[] ArrayX;
  /**
   * xmax and ymax hold the largest absolute x and y reached in the current walk; they scale the
   * start-point and mean markers.
   */
  public double xmax = 0.0;
  public double y = 0.0;
  public double[] ArrayY;
  public double ymax = 0.0;
  public double randDeltaX = 0.0;
  public double randDeltaY = 0.0;
  public int TotalSteps = 100;
  /**
   * NextTotalSteps holds the N the user typed; it becomes TotalSteps only when Generate is
   * pressed, so one set never mixes walk lengths.
   */
  public int NextTotalSteps = 100;
  public int step = 0;
  public int TotalTrials = 1000;
  public int trial = 0;
  public double HistBinWidth = 1.0;
  public boolean ShowInputField = true;
  public boolean ShowScatterPlot = false;
  public double MarkerYPos = 0.0;
  /**
   * StepSquareStatistics collects squared step lengths, RStatistics the displacement of each
   * finished walk, and RSquareStatistics its square.
   */
  public DescriptiveStatistics StepSquareStatistics;
  public DescriptiveStatistics RStatistics;
  public DescriptiveStatistics RSquareStatistics;


// -------------------------------------------------------------
// Status of tasks
// -------------------------------------------------------------

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

  /**
   * Names are compared exactly, and an unknown name only prints a warning and changes no flag.
   */
  public void _setPageEnabled(final String pageName, final boolean b) {
    boolean found = false;
    if ("Init Page".equals(pageName)) {
      found = true;
      _isEnabled_initialization1 = b;
    }
    if ("Evol Page".equals(pageName)) {
      found = true;
      _isEnabled_evolution1 = b;
    }
    if ("FixRel Page".equals(pageName)) {
      found = true;
      _isEnabled_constraints1 = b;
    }
  if (!found) System.out.println ("_setPageEnabled() warning. Page not found: "+pageName);
  }

// -------------------------------------------------------------
//Initialization
// -------------------------------------------------------------

  public void _initialization1() {
  }

// -------------------------------------------------------------
// Evolution
// -------------------------------------------------------------

  public void _evolution1() {
    // Once the set is complete, further calls do nothing until Generate sets trial back to 0.
    if (trial<TotalTrials) {
      // The first step of each walk clears the drawn path, starts at the origin and resets the
      // extents; the scatter plot is hidden on that step and shown on the rest.
      if (step==0) {
        _view.Path.clear();
        x = 0.0;
        y = 0.0;
        ShowScatterPlot =  false;
        xmax = 0.0;
        ymax = 0.0;
      }
      else ShowScatterPlot = true;
      // Math.random lies in [0,1), so each component lies in [-0.5,0.5) and a step is at most
      // about 0.707 long; each component has mean square 1/12, so the mean squared step is 1/6 and
      // the RMS step is about 0.408.
      randDeltaX = Math.random()-0.5;
      randDeltaY = Math.random()-0.5;
      // The histogram gets the step length, the square root of this, while the statistics keep
      // the square so the RMS field can take the root of the mean.
      double StepSquare = randDeltaX*randDeltaX+randDeltaY*randDeltaY;
      _view.Step_Length_Histogram.append(Math.sqrt(StepSquare));      
      StepSquareStatistics.addValue(StepSquare);
      x += randDeltaX;
      y += randDeltaY;
      ++step;
      // Keeps the largest absolute value: with xmax 0.2 and x -0.3 the first test fails, but -0.3
      // < -0.2, so xmax becomes 0.3.
      if (x>0.0 && x>xmax) xmax = x;
      else if (x<0.0 && x<-xmax) xmax = -x;
      if (y>0.0 && y>ymax) ymax = y;
      else if (y<0.0 && y<-ymax) ymax = -y;
      // After N steps the walk ends. The end point is stored at index trial before trial advances,
      // and the write stays in range while TotalTrials is at most TotalTrialsMax, which the
      // RunSizeField action enforces.
      if (step==TotalSteps) {
        ArrayX[trial] = x;
        ArrayY[trial] = y;
        ++trial;
        _view.Displacement_Histogram.append(Math.sqrt(x*x+y*y));
        RSquareStatistics.addValue(x*x+y*y);
        RStatistics.addValue(Math.sqrt(x*x+y*y));
        // Setting step back to 0 makes the next call start a new walk from the origin.
        step = 0; 
        if (trial==TotalTrials) {
          // Rrms is the root of the mean squared displacement over the set, plotted against
          // sqrt(N). For independent steps with mean square 1/6 and N = 100, the expected value is
          // sqrt(100/6), about 4.08, at x = 10, so the points lie near a line of slope about
          // 0.408.
          _view.RrmsVsSqrtNTrace.addPoint(Math.sqrt(TotalSteps), Math.sqrt(RSquareStatistics.getMean()));
          ShowInputField = true;
        }
      }
    }      
  }

// -------------------------------------------------------------
// Fix relation
// -------------------------------------------------------------

  public void _constraints1() {
    // The bin width grows with sqrt(N), the scale of the displacement; N = 100 gives 5.
    HistBinWidth = 0.5*Math.sqrt(TotalSteps);
  }

// -------------------------------------------------------------
// Method for outputs and parameters
// -------------------------------------------------------------

  public double _method_for_PathPlottingPanel_minimumX() {
    // The path plot spans ±sqrt(N) on both axes; N = 100 gives -10 to 10.
    return -Math.sqrt(TotalSteps);
  }

  public double _method_for_PathPlottingPanel_maximumX() {
    return Math.sqrt(TotalSteps);
  }

  public double _method_for_PathPlottingPanel_minimumY() {
    return -Math.sqrt(TotalSteps);
  }

  public double _method_for_PathPlottingPanel_maximumY() {
    return Math.sqrt(TotalSteps);
  }

  public double _method_for_StartPoint_sizeX() {
    // The start marker is 2% of the walk's largest |x| (and of |y| below), so it scales with the
    // drawn path.
    return 0.02*xmax;
  }

  public double _method_for_StartPoint_sizeY() {
    return 0.02*ymax;
  }

  public double _method_for_Displacement_Histogram_binWidth() {
    // This comes to 0.05·sqrt(N); N = 100 gives bins 0.5 wide.
    return HistBinWidth/10;
  }

  public double _method_for_MeanMarker_x() {
    // Before any walk in a set finishes, RStatistics is empty and getMean returns NaN.
    return RStatistics.getMean();
  }

  public double _method_for_MeanMarker_sizeX() {
    return 0.01*xmax;
  }

  public double _method_for_Width_x() {
    // The width band starts at mean minus σ and spans 2σ, where σ is the root of the sample
    // variance of displacements; a mean of 3.6 with σ 1.9 gives x 1.7 and size 3.8.
    return RStatistics.getMean()-Math.sqrt(RStatistics.getVariance());
  }

  public double _method_for_Width_sizeX() {
    return 2*Math.sqrt(RStatistics.getVariance());
  }

  public double _method_for_EndPointShapeSet_sizeX() {
    return 0.01*Math.sqrt(TotalSteps);
  }

  public double _method_for_EndPointShapeSet_sizeY() {
    return 0.01*Math.sqrt(TotalSteps);
  }

  public double _method_for_StepRMSField_variable() {
    // This is the root of the mean squared step length, which tends toward sqrt(1/6), about 0.408,
    // as steps accumulate.
    return Math.sqrt(StepSquareStatistics.getMean());
  }

  public void _method_for_RunSizeField_action() {
    // Caps the set size at the end-point array capacity; typing 5000 gives 2000.
    if (TotalTrials>TotalTrialsMax) TotalTrials = TotalTrialsMax;
  }

  /**
   * StepSquareStatistics, the step-length histogram and RrmsVsSqrtNTrace are not cleared here. The
   * RMS step length therefore builds over every set since the last reset, and each completed set
   * adds one more point to the trace.
   */
  public void _method_for_GenerateButton_action() {
    _view.Path.clear();
    for (int j = 0; j<TotalTrialsMax; ++j) {
      ArrayX[j] = 0.0;
      ArrayY[j] = 0.0;
    }
    // This is the only place where the user's N is copied into TotalSteps.
    TotalSteps = NextTotalSteps;    
    trial = 0;
    RSquareStatistics.clear();
    RStatistics.clear();
    _view.Displacement_Histogram.clear();
    ShowInputField = false;
    step = 0;
    _play();
  }

  public void _method_for_ResetButton_action() {
    _reset();
  }

  static {
    // Runs once when the class loads: it registers the full data tool and creates the shared
    // translator.
    ToolForData.setTool(new ToolForDataFull());    
    __translatorUtil = new TranslatorUtil();
  }

}
