/*
 * Builds and drives the Swing view of a two-dimensional random walk across three frames: the
 * current walk's path with a displacement arrow, a displacement histogram and an endpoint scatter;
 * a step-length histogram and a plot of Rrms against the square root of N; and a run-control
 * window with input fields and buttons. The constructor links itself to the model, resets the
 * model, creates the elements on the Swing event thread and registers 18 model variables as
 * listeners. read(name) copies a view value into the model. propagateValues() pushes model fields
 * back to the elements, except variables whose flag blockVariable(name) has cleared; reset()
 * reopens every flag.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No3_RandomWalk_pkg;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawables.ControlHistogram;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.JProgressBarDouble;
import org.opensourcephysics.display.Histogram;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * Binds one No3_RandomWalk model to a set of named EJS elements and keeps the two in step. Each of
 * the 18 listened variable names appears in four places that must agree: addListener in the
 * constructor, read(String), propagateValues() and blockVariable(String). Each also has its own
 * flag field, so adding or renaming a variable means touching all of them.
 */
class No3_RandomWalkView extends EjsControl implements View {
	/**
	 * Simulation handed to the constructor; propagateValues() reads its playing and paused state
	 * on every call.
	 */
	private No3_RandomWalkSimulation _simulation;
	/**
	 * Model obtained from the simulation; read(String) writes its public fields directly and
	 * propagateValues() reads them back.
	 */
	private No3_RandomWalk _model;
	/**
	 * These public element fields are null until createControl() has run, because each is assigned
	 * only from the object that addElement returns there.
	 */
	public Component CurrentRunPlottingFrame;
	public JPanel ContainerPanel;
	public PlottingPanel2D PathPlottingPanel;
	public ElementTrail Path;
	public ElementShape StartPoint;
	public ElementArrow Displacement;
	public JPanel SpacerPanel1a;
	public JPanel OutputPanel;
	public JPanel StepContainer;
	public JLabel TotalStepsLabel;
	public JTextField TotalStepsField;
	public JProgressBarDouble TrialNumberProgressBar;
	public JPanel SpacerPanel2a;
	public JPanel SpacerPanel3a;
	public JPanel LowerPlotPanel;
	public PlottingPanel2D CurrentRunPanel;
	public Histogram Displacement_Histogram;
	public ElementShape MeanMarker;
	public ElementSegment Width;
	public PlottingPanel2D ScatterPanel;
	public Set EndPointShapeSet;
	public JPanel SpacerPanel4a;
	public Component NDependenceFrame;
	public JPanel SpacerPanel1b;
	public JPanel SpacerPanel2b;
	public JLabel HistogramLabel;
	public PlottingPanel2D StepHistogramPlottingPanel;
	public Histogram Step_Length_Histogram;
	public JPanel RMSOutputPanel;
	public JLabel StepRMSLabel;
	public JTextField StepRMSField;
	public JPanel SpacerPanel3b;
	public JPanel SpacerPanel4b;
	public JPanel SpacerPanel5b;
	public JLabel RMSPlotLabel;
	public PlottingPanel2D RMSPlottingPanel;
	public InteractiveTrace RrmsVsSqrtNTrace;
	public Component GenerationWindow;
	public JPanel UpperInputContainerPanel;
	public JLabel Message;
	public JTextField RunSizeField;
	public JLabel StepsPerTrial2;
	public JTextField TotalStepsField2;
	public JPanel LowerInputContainerPanel;
	public JButton GenerateButton;
	public JButton ResetButton;
	/**
	 * Order matters here: the model is reset before the elements exist, the elements are built,
	 * then the view is synced and the variables are registered. Each step relies on the one before
	 * it, since the bound properties read model values that the reset script sets.
	 */
	public No3_RandomWalkView(No3_RandomWalkSimulation  _simulation, String _viewName, Frame _frame) {
		super(_simulation, _viewName, _frame);
		this._simulation = _simulation;
		// The cast assumes the simulation's model is a No3_RandomWalk; any other model type throws
		// ClassCastException here, before any element is created.
		_model = (No3_RandomWalk) _simulation.getModel();
		// Gives the model a back-reference to this view, so model code can reach the element
		// fields declared above.
		_model._view = this;
		// Registers the simulation and model under the names "_simulation" and "_model". Property
		// strings in createControl() such as "%_model._method_for_StartPoint_sizeX()%" and actions
		// such as "_model._method_for_GenerateButton_action()" refer to these names.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		/** reset script */
		_model._resetModel();
		// Runs before any element exists, so nothing can be drawn yet; it prepares this control
		// after the model reset.
		initialize();
		// synchronize the model
		setUpdateSimulation(false);
		// codebase and resources
		try {
			// When the "jnlp.codebase" system property is absent, getProperty returns null and new
			// URL(null) throws MalformedURLException. The empty catch then leaves the user
			// codebase unset, and construction carries on.
			setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
		} catch(Exception exc) { }
		// This first update() happens before createControl(), so no view elements exist yet. The
		// second update() below is the one that reaches the newly built elements.
		update();
		/** Creates the control panel */
		if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
		else {
			try {
			// invokeAndWait blocks until createControl() has finished on the event thread, so
			// every element field is set before addElementsMenuEntries() and the second update()
			// run. If it is interrupted or createControl() throws, the trace is printed and the
			// constructor goes on regardless.
			javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
				public void run() { createControl();}
			});
			} catch(java.lang.reflect.InvocationTargetException ex) {ex.printStackTrace();
			} catch(java.lang.InterruptedException ex) { ex.printStackTrace(); }
		}
		// Added only after createControl() has returned, because the menu entries need the
		// elements to exist.
		addElementsMenuEntries();
		// Synchronize the view
		update();
		// Turned back on only after the second update() has synced the new elements, so that
		// initial pass runs with simulation updates switched off.
		setUpdateSimulation(true);
		// Each name here must match the string tested in read(String), blockVariable(String) and
		// propagateValues(). A name that is listened to but missing from read(String) would be
		// ignored when the view changes it.
		addListener("TotalTrialsMax");
		addListener("x");
		addListener("ArrayX");
		addListener("xmax");
		addListener("y");
		addListener("ArrayY");
		addListener("ymax");
		addListener("randDeltaX");
		addListener("randDeltaY");
		addListener("TotalSteps");
		addListener("NextTotalSteps");
		addListener("step");
		addListener("TotalTrials");
		addListener("trial");
		addListener("HistBinWidth");
		addListener("ShowInputField");
		addListener("ShowScatterPlot");
		addListener("MarkerYPos");
	}

	/**
	 * Deliberately empty: model fields are read one variable at a time by read(String), never in
	 * bulk.
	 */
	public void read() {}

	/**
	 * Copies the view's current value of one named variable into the matching model field and sets
	 * that variable's flag back to true, so the next propagateValues() pushes it again. Names
	 * outside the 18 listened variables fall through every test and change nothing. Each test is
	 * independent, so exactly one branch matches any valid name.
	 */
	public void read(String _name) {
		if ("TotalTrialsMax".equals(_name)) {
			_model.TotalTrialsMax = getInt("TotalTrialsMax");
			// Re-enabling the flag undoes any earlier blockVariable call for this name, for
			// example once an edit has been read back into the model.
			__TotalTrialsMax_canBeChanged__  = true;
		}
		if ("x".equals(_name)) {
			_model.x = getDouble("x");
			__x_canBeChanged__  = true;
		}
		// Array variables are copied element by element into the existing model array, not
		// replaced, so the model keeps its own array object and length.
		if ("ArrayX".equals(_name)) {
			double myArgument[] = ((double[])getValue("ArrayX").getObject());
			int length = myArgument.length;
			// Copies only as many entries as both arrays hold. For a view array of 5 and a model
			// array of 3, entries 0 to 2 are copied and the extra 2 are dropped. For a view array
			// of 2 and a model array of 3, entries 0 and 1 are copied and model entry 2 keeps its
			// old value.
			if(length>_model.ArrayX.length) length = _model.ArrayX.length;
			// The loop overwrites in place, so elements that already hold a reference to the model
			// array see the new values without being rebound.
			for (int i=0; i<length; i++) _model.ArrayX[i] = myArgument[i];
			__ArrayX_canBeChanged__  = true;
		}
		if ("xmax".equals(_name)) {
			_model.xmax = getDouble("xmax");
			__xmax_canBeChanged__  = true;
		}
		if ("y".equals(_name)) {
			_model.y = getDouble("y");
			__y_canBeChanged__  = true;
		}
		if ("ArrayY".equals(_name)) {
			double myArgument[] = ((double[])getValue("ArrayY").getObject());
			int length = myArgument.length;
			if(length>_model.ArrayY.length) length = _model.ArrayY.length;
			for (int i=0; i<length; i++) _model.ArrayY[i] = myArgument[i];
			__ArrayY_canBeChanged__  = true;
		}
		if ("ymax".equals(_name)) {
			_model.ymax = getDouble("ymax");
			__ymax_canBeChanged__  = true;
		}
		if ("randDeltaX".equals(_name)) {
			_model.randDeltaX = getDouble("randDeltaX");
			__randDeltaX_canBeChanged__  = true;
		}
		if ("randDeltaY".equals(_name)) {
			_model.randDeltaY = getDouble("randDeltaY");
			__randDeltaY_canBeChanged__  = true;
		}
		if ("TotalSteps".equals(_name)) {
			_model.TotalSteps = getInt("TotalSteps");
			__TotalSteps_canBeChanged__  = true;
		}
		if ("NextTotalSteps".equals(_name)) {
			_model.NextTotalSteps = getInt("NextTotalSteps");
			__NextTotalSteps_canBeChanged__  = true;
		}
		if ("step".equals(_name)) {
			_model.step = getInt("step");
			__step_canBeChanged__  = true;
		}
		if ("TotalTrials".equals(_name)) {
			_model.TotalTrials = getInt("TotalTrials");
			__TotalTrials_canBeChanged__  = true;
		}
		if ("trial".equals(_name)) {
			_model.trial = getInt("trial");
			__trial_canBeChanged__  = true;
		}
		if ("HistBinWidth".equals(_name)) {
			_model.HistBinWidth = getDouble("HistBinWidth");
			__HistBinWidth_canBeChanged__  = true;
		}
		if ("ShowInputField".equals(_name)) {
			_model.ShowInputField = getBoolean("ShowInputField");
			__ShowInputField_canBeChanged__  = true;
		}
		if ("ShowScatterPlot".equals(_name)) {
			_model.ShowScatterPlot = getBoolean("ShowScatterPlot");
			__ShowScatterPlot_canBeChanged__  = true;
		}
		if ("MarkerYPos".equals(_name)) {
			_model.MarkerYPos = getDouble("MarkerYPos");
			__MarkerYPos_canBeChanged__  = true;
		}
	}

	/**
	 * Pushes model state to the view. The playing and paused states are sent on every call. Each
	 * of the 18 variables is sent only while its flag is true, so a variable blocked by
	 * blockVariable keeps its current view value until read(String) or reset() sets the flag
	 * again.
	 */
	public void propagateValues() {
		// These two values have no flag and no entry in read(String), so the view can only receive
		// them and never writes them back.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// The same guard pattern repeats for each variable below; a false flag skips only that
		// variable and leaves the others unaffected.
		if (__TotalTrialsMax_canBeChanged__) setValue("TotalTrialsMax", _model.TotalTrialsMax );
		if (__x_canBeChanged__) setValue("x", _model.x );
		if (__ArrayX_canBeChanged__) setValue("ArrayX", _model.ArrayX );
		if (__xmax_canBeChanged__) setValue("xmax", _model.xmax );
		if (__y_canBeChanged__) setValue("y", _model.y );
		if (__ArrayY_canBeChanged__) setValue("ArrayY", _model.ArrayY );
		if (__ymax_canBeChanged__) setValue("ymax", _model.ymax );
		if (__randDeltaX_canBeChanged__) setValue("randDeltaX", _model.randDeltaX );
		if (__randDeltaY_canBeChanged__) setValue("randDeltaY", _model.randDeltaY );
		if (__TotalSteps_canBeChanged__) setValue("TotalSteps", _model.TotalSteps );
		if (__NextTotalSteps_canBeChanged__) setValue("NextTotalSteps", _model.NextTotalSteps );
		if (__step_canBeChanged__) setValue("step", _model.step );
		if (__TotalTrials_canBeChanged__) setValue("TotalTrials", _model.TotalTrials );
		if (__trial_canBeChanged__) setValue("trial", _model.trial );
		if (__HistBinWidth_canBeChanged__) setValue("HistBinWidth", _model.HistBinWidth );
		if (__ShowInputField_canBeChanged__) setValue("ShowInputField", _model.ShowInputField );
		if (__ShowScatterPlot_canBeChanged__) setValue("ShowScatterPlot", _model.ShowScatterPlot );
		if (__MarkerYPos_canBeChanged__) setValue("MarkerYPos", _model.MarkerYPos );
	}

	/**
	 * Clears one variable's flag so that propagateValues() stops overwriting it from the model.
	 * Unknown names change nothing. Blocking the same name twice is the same as blocking it once,
	 * because the method only ever sets the flag to false.
	 */
	public void blockVariable(String _name) {
		// Re-enabled only by read(String) for the same name or by reset(), which sets every flag
		// back to true.
		if ("TotalTrialsMax".equals(_name)) __TotalTrialsMax_canBeChanged__  = false;
		if ("x".equals(_name)) __x_canBeChanged__  = false;
		if ("ArrayX".equals(_name)) __ArrayX_canBeChanged__  = false;
		if ("xmax".equals(_name)) __xmax_canBeChanged__  = false;
		if ("y".equals(_name)) __y_canBeChanged__  = false;
		if ("ArrayY".equals(_name)) __ArrayY_canBeChanged__  = false;
		if ("ymax".equals(_name)) __ymax_canBeChanged__  = false;
		if ("randDeltaX".equals(_name)) __randDeltaX_canBeChanged__  = false;
		if ("randDeltaY".equals(_name)) __randDeltaY_canBeChanged__  = false;
		if ("TotalSteps".equals(_name)) __TotalSteps_canBeChanged__  = false;
		if ("NextTotalSteps".equals(_name)) __NextTotalSteps_canBeChanged__  = false;
		if ("step".equals(_name)) __step_canBeChanged__  = false;
		if ("TotalTrials".equals(_name)) __TotalTrials_canBeChanged__  = false;
		if ("trial".equals(_name)) __trial_canBeChanged__  = false;
		if ("HistBinWidth".equals(_name)) __HistBinWidth_canBeChanged__  = false;
		if ("ShowInputField".equals(_name)) __ShowInputField_canBeChanged__  = false;
		if ("ShowScatterPlot".equals(_name)) __ShowScatterPlot_canBeChanged__  = false;
		if ("MarkerYPos".equals(_name)) __MarkerYPos_canBeChanged__  = false;
	}

	/**
	 * Adds every element by name, and every element that names a parent is added after that
	 * parent. Plain property strings such as "x" or "TotalTrials" bind to model variables. Strings
	 * wrapped in percent signs call methods on the registered "_model" target, and "action"
	 * strings name model methods run on user input. Every element after the first gets
	 * updateAfterModelAction() as its second action.
	 */
	private void createControl() { // Creates the view elements
		// This frame is created first and is never shown, because visible is "false". No field
		// keeps it, so it can only be reached through getElement by its name.
		addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
		// With "exit" set to true, closing this frame is meant to end the program. It is the only
		// frame here with that setting, so closing the other two frames does not.
		CurrentRunPlottingFrame = (Component) addElement(new ControlFrame(),"CurrentRunPlottingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title","2D Random Walk - Current Run Frame").setProperty("layout","BORDER:0,0").setProperty("visible","true").setProperty("location","18,3").setProperty("size","625,671").getObject();
		// The VBOX layout stacks its children top to bottom in the order they are added below:
		// path plot, spacer, output panel, two spacers, lower plot row, spacer.
		ContainerPanel = (JPanel) addElement(new ControlPanel(),"ContainerPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","CurrentRunPlottingFrame").setProperty("layout","VBOX").setProperty("background","WHITE").getObject();
		// The axis bounds are fixed, since autoscale is off, and each limit comes from a model
		// method, so the visible range follows whatever those methods return on each update rather
		// than the data drawn.
		PathPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PathPlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","ContainerPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_PathPlottingPanel_minimumX()%").setProperty("maximumX","%_model._method_for_PathPlottingPanel_maximumX()%").setProperty("minimumY","%_model._method_for_PathPlottingPanel_minimumY()%").setProperty("maximumY","%_model._method_for_PathPlottingPanel_maximumY()%").setProperty("square","false").setProperty("menuName","Path Plotting Panel").setProperty("titleFont","Monospaced,PLAIN,16").setProperty("axesType","CARTESIAN1").setProperty("titleX","x").setProperty("titleY","y").setProperty("font","Monospaced,PLAIN,14").getObject();
		// The trail takes its next point from the model variables x and y on each update, so the
		// drawn path is the sequence of positions the model passes through during a walk.
		Path = (ElementTrail) addElement(new ControlTrail2D(),"Path").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PathPlottingPanel").setProperty("inputX","x").setProperty("inputY","y").setProperty("norepeat","true").setProperty("connected","true").getObject();
		// A filled red ellipse fixed at the origin marks where every walk starts; only its size is
		// computed by the model.
		StartPoint = (ElementShape) addElement(new ControlShape2D(),"StartPoint").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PathPlottingPanel").setProperty("x","0").setProperty("y","0").setProperty("sizeX","%_model._method_for_StartPoint_sizeX()%").setProperty("sizeY","%_model._method_for_StartPoint_sizeY()%").setProperty("style","ELLIPSE").setProperty("lineColor","RED").setProperty("fillColor","RED").getObject();
		// The arrow starts at the origin and its size is the model's (x, y), so its tip always
		// sits at the current position. For example, x = 3 and y = -4 gives an arrow from (0,0) to
		// (3,-4), a displacement of length 5.
		Displacement = (ElementArrow) addElement(new ControlArrow2D(),"Displacement").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PathPlottingPanel").setProperty("x","0.").setProperty("y","0.").setProperty("sizeX","x").setProperty("sizeY","y").setProperty("style","ARROW").setProperty("lineColor","RED").setProperty("fillColor","RED").setProperty("lineWidth","1").getObject();
		SpacerPanel1a = (JPanel) addElement(new ControlPanel(),"SpacerPanel1a").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ContainerPanel").setProperty("layout","border").getObject();
		// In this flow layout, 20 is the horizontal gap and 5 the vertical gap between the step
		// field and the progress bar.
		OutputPanel = (JPanel) addElement(new ControlPanel(),"OutputPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ContainerPanel").setProperty("layout","FLOW:center,20,5").setProperty("size","0,50").setProperty("borderType","LINE").setProperty("background","255,255,128").setProperty("foreground","BLACK").setProperty("font","Monospaced,PLAIN,16").getObject();
		StepContainer = (JPanel) addElement(new ControlPanel(),"StepContainer").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","OutputPanel").setProperty("layout","FLOW:center,5,5").getObject();
		TotalStepsLabel = (JLabel) addElement(new ControlLabel(),"TotalStepsLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","StepContainer").setProperty("text","Steps per walk N : ").getObject();
		// Read-only display of TotalSteps, the N of the walks already shown. The editable field
		// for the next run is bound to NextTotalSteps in the control window, so editing it does
		// not change this field until the model copies the value across.
		TotalStepsField = (JTextField) addElement(new ControlParsedNumberField(),"TotalStepsField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","StepContainer").setProperty("variable","TotalSteps").setProperty("format","######").setProperty("editable","false").setProperty("columns","6").setProperty("size","0,26").getObject();
		// The bar runs from 0 to TotalTrials and is filled to the model's trial count. For
		// example, trial 250 with TotalTrials 1000 fills a quarter of the bar, and the format
		// prints that count after the text.
		TrialNumberProgressBar = (JProgressBarDouble) addElement(new ControlBar(),"TrialNumberProgressBar").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","OutputPanel").setProperty("variable","trial").setProperty("minimum","0.0").setProperty("maximum","TotalTrials").setProperty("format","Trials Generated : #").setProperty("size","250,26").setProperty("background","WHITE").setProperty("foreground","BLACK").setProperty("font","Monospaced,PLAIN,16").getObject();
		SpacerPanel2a = (JPanel) addElement(new ControlPanel(),"SpacerPanel2a").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ContainerPanel").setProperty("layout","border").getObject();
		SpacerPanel3a = (JPanel) addElement(new ControlPanel(),"SpacerPanel3a").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ContainerPanel").setProperty("layout","border").getObject();
		// A grid of one row and two columns with a 5-pixel horizontal gap places the displacement
		// histogram on the left and the endpoint scatter on the right.
		LowerPlotPanel = (JPanel) addElement(new ControlPanel(),"LowerPlotPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ContainerPanel").setProperty("layout","GRID:1,2,5,0").getObject();
		// Autoscaled on both axes with a 10 percent vertical margin, so the tallest bin never
		// touches the top edge.
		CurrentRunPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"CurrentRunPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","LowerPlotPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("yMarginPercentage","10").setProperty("menuName","Current Run Displacement Distribution Plotting Panel").setProperty("title","Displacement Histogram").setProperty("titleFont","Monospaced,PLAIN,16").setProperty("titleX","Magnitude of Displacement").setProperty("titleY","Occurrence").setProperty("font","Monospaced,PLAIN,14").getObject();
		// The bin width comes from a model method instead of the fixed width used for the
		// step-length histogram, so it can follow the size of the current run.
		Displacement_Histogram = (Histogram) addElement(new ControlHistogram(),"Displacement_Histogram").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","CurrentRunPanel").setProperty("discrete","false").setProperty("binWidth","%_model._method_for_Displacement_Histogram_binWidth()%").setProperty("binStyle","BIN").setProperty("fillColor","255,0,0").getObject();
		// The bar's x position and width come from model methods; y is fixed at 0, so it sits on
		// the horizontal axis under the histogram.
		MeanMarker = (ElementShape) addElement(new ControlShape2D(),"MeanMarker").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","CurrentRunPanel").setProperty("x","%_model._method_for_MeanMarker_x()%").setProperty("y","0").setProperty("sizeX","%_model._method_for_MeanMarker_sizeX()%").setProperty("style","RECTANGLE").setProperty("lineColor","RED").setProperty("fillColor","RED").getObject();
		// sizeY is 0, so the segment is horizontal. It starts at the model-computed x and spans a
		// model-computed width, drawn 5 pixels thick in blue over the histogram.
		Width = (ElementSegment) addElement(new ControlSegment2D(),"Width").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","CurrentRunPanel").setProperty("x","%_model._method_for_Width_x()%").setProperty("sizeX","%_model._method_for_Width_sizeX()%").setProperty("sizeY","0.").setProperty("lineColor","BLUE").setProperty("lineWidth","5").getObject();
		// square is true, so one unit on x and one unit on y take the same screen length while
		// both axes autoscale, which keeps circles round in the scatter.
		ScatterPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"ScatterPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","LowerPlotPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("square","true").setProperty("menuName","End Point Plotting Panel").setProperty("title","Endpoints").setProperty("titleFont","Monospaced,PLAIN,16").setProperty("titleX","x").setProperty("titleY","y").setProperty("font","Monospaced,PLAIN,14").getObject();
		// One shape per trial: TotalTrials sets how many there are, and shape i is placed at
		// ArrayX[i], ArrayY[i]. The whole set is shown or hidden by the model boolean
		// ShowScatterPlot.
		EndPointShapeSet = (Set) addElement(new ControlShapeSet2D(),"EndPointShapeSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ScatterPanel").setProperty("numberOfElements","TotalTrials").setProperty("x","ArrayX").setProperty("y","ArrayY").setProperty("sizeX","%_model._method_for_EndPointShapeSet_sizeX()%").setProperty("sizeY","%_model._method_for_EndPointShapeSet_sizeY()%").setProperty("menuName","End Points").setProperty("visible","ShowScatterPlot").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE").getObject();
		SpacerPanel4a = (JPanel) addElement(new ControlPanel(),"SpacerPanel4a").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ContainerPanel").setProperty("layout","border").getObject();
		// This frame also uses a VBOX layout, so the spacer, label, histogram, RMS output and RMS
		// plot elements parented to it appear in the order they are added.
		NDependenceFrame = (Component) addElement(new ControlFrame(),"NDependenceFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","2D Random Walk - Results Frame").setProperty("layout","VBOX").setProperty("visible","true").setProperty("location","674,4").setProperty("size","591,668").setProperty("background","WHITE").getObject();
		SpacerPanel1b = (JPanel) addElement(new ControlPanel(),"SpacerPanel1b").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","NDependenceFrame").setProperty("layout","border").setProperty("size","0,10").getObject();
		SpacerPanel2b = (JPanel) addElement(new ControlPanel(),"SpacerPanel2b").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","NDependenceFrame").setProperty("layout","border").setProperty("size","0,20").getObject();
		HistogramLabel = (JLabel) addElement(new ControlLabel(),"HistogramLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","SpacerPanel2b").setProperty("text","Step Length Distribution").setProperty("alignment","CENTER").setProperty("font","Monospaced,PLAIN,16").getObject();
		// The gutters of 80,10,40,60 pixels reserve space around the plot area for the axis
		// labels, and the vertical margin is 20 percent.
		StepHistogramPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"StepHistogramPlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","NDependenceFrame").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("yMarginPercentage","20").setProperty("menuName","Step Length Distribution Plotting Panel").setProperty("axesType","CARTESIAN2").setProperty("titleX","Step Length").setProperty("titleY","Occurrence").setProperty("gutters","80,10,40,60").setProperty("background","WHITE").setProperty("font","Monospaced,PLAIN,16").getObject();
		// clearAtInput is false and the bin width is fixed at 0.02, so step lengths keep
		// accumulating across inputs instead of being cleared each time.
		Step_Length_Histogram = (Histogram) addElement(new ControlHistogram(),"Step_Length_Histogram").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","StepHistogramPlottingPanel").setProperty("clearAtInput","false").setProperty("discrete","false").setProperty("visible","true").setProperty("binWidth","0.02").setProperty("fillColor","BLUE").getObject();
		RMSOutputPanel = (JPanel) addElement(new ControlPanel(),"RMSOutputPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","NDependenceFrame").setProperty("layout","FLOW:center,5,5").setProperty("size","0,45").setProperty("borderType","LINE").setProperty("borderJustification","CENTER").setProperty("background","255,255,128").getObject();
		StepRMSLabel = (JLabel) addElement(new ControlLabel(),"StepRMSLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","RMSOutputPanel").setProperty("text","RMS Step Length : ").setProperty("font","Monospaced,PLAIN,16").getObject();
		// The field shows the result of a model method, not a plain variable, and the "#.####"
		// format rounds it to at most four decimal places.
		StepRMSField = (JTextField) addElement(new ControlParsedNumberField(),"StepRMSField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","RMSOutputPanel").setProperty("variable","%_model._method_for_StepRMSField_variable()%").setProperty("format","#.####").setProperty("columns","5").setProperty("font","Monospaced,PLAIN,16").getObject();
		SpacerPanel3b = (JPanel) addElement(new ControlPanel(),"SpacerPanel3b").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","NDependenceFrame").setProperty("layout","border").setProperty("size","0,5").getObject();
		SpacerPanel4b = (JPanel) addElement(new ControlPanel(),"SpacerPanel4b").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","NDependenceFrame").setProperty("layout","border").setProperty("size","0,5").getObject();
		SpacerPanel5b = (JPanel) addElement(new ControlPanel(),"SpacerPanel5b").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","NDependenceFrame").setProperty("layout","border").setProperty("size","0,20").getObject();
		RMSPlotLabel = (JLabel) addElement(new ControlLabel(),"RMSPlotLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","SpacerPanel5b").setProperty("text","Rrms Dependence on N").setProperty("alignment","CENTER").setProperty("font","Monospaced,PLAIN,16").getObject();
		// The axis titles use braces for the superscript and subscript, giving N to the power one
		// half on x and R with subscript rms on y.
		RMSPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"RMSPlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","NDependenceFrame").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("menu","true").setProperty("menuName","Root-Mean-Square Dependence Plotting Panel").setProperty("axesType","CARTESIAN2").setProperty("titleX","N^{1/2}").setProperty("titleY","R_{rms}").setProperty("gutters","80,10,40,60").setProperty("background","WHITE").setProperty("font","Monospaced,PLAIN,16").getObject();
		// Points are drawn as size-8 rectangle markers and are not joined, because connected is
		// false. norepeat is false, so a point equal to the previous one is still accepted.
		RrmsVsSqrtNTrace = (InteractiveTrace) addElement(new ControlTrace(),"RrmsVsSqrtNTrace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","RMSPlottingPanel").setProperty("menuName","Root-Mean-Square Displacement Dependence").setProperty("norepeat","false").setProperty("connected","false").setProperty("style","RECTANGLE").setProperty("markersize","8").setProperty("secondaryColor","RED").getObject();
		// Whether this control window is shown follows the model boolean ShowInputField. Its two
		// grid rows hold the input fields on top and the buttons below, with a 10-pixel vertical
		// gap.
		GenerationWindow = (Component) addElement(new ControlFrame(),"GenerationWindow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","2D Random Walk - Run Control Frame").setProperty("layout","GRID:2,1,0,10").setProperty("visible","ShowInputField").setProperty("location","329,497").setProperty("size","680,135").setProperty("background","255,128,0").setProperty("font","Monospaced,PLAIN,16").getObject();
		UpperInputContainerPanel = (JPanel) addElement(new ControlPanel(),"UpperInputContainerPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","GenerationWindow").setProperty("layout","FLOW:center,10,10").setProperty("background","255,128,0").getObject();
		Message = (JLabel) addElement(new ControlLabel(),"Message").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperInputContainerPanel").setProperty("text","Generate set of ").getObject();
		// Editing this field writes TotalTrials directly, and its action then runs a model method,
		// so the new trial count is stored in the model before that method runs.
		RunSizeField = (JTextField) addElement(new ControlParsedNumberField(),"RunSizeField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperInputContainerPanel").setProperty("variable","TotalTrials").setProperty("format","#").setProperty("editable","true").setProperty("action","_model._method_for_RunSizeField_action()").setProperty("columns","8").setProperty("background","WHITE").getObject();
		StepsPerTrial2 = (JLabel) addElement(new ControlLabel(),"StepsPerTrial2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperInputContainerPanel").setProperty("text"," walks with an N of ").getObject();
		// Writes NextTotalSteps only; the read-only field in the output panel keeps showing
		// TotalSteps.
		TotalStepsField2 = (JTextField) addElement(new ControlParsedNumberField(),"TotalStepsField2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperInputContainerPanel").setProperty("variable","NextTotalSteps").setProperty("format","######").setProperty("editable","true").setProperty("columns","8").setProperty("background","WHITE").getObject();
		LowerInputContainerPanel = (JPanel) addElement(new ControlPanel(),"LowerInputContainerPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","GenerationWindow").setProperty("layout","FLOW:center,40,0").setProperty("background","255,128,0").getObject();
		// Both buttons only name model methods as actions; the walk generation and reset logic
		// lives in the model, not in this view.
		GenerateButton = (JButton) addElement(new ControlButton(),"GenerateButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","LowerInputContainerPanel").setProperty("text","Generate Set").setProperty("action","_model._method_for_GenerateButton_action()").setProperty("background","WHITE").getObject();
		ResetButton = (JButton) addElement(new ControlButton(),"ResetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","LowerInputContainerPanel").setProperty("text","Reset").setProperty("action","_model._method_for_ResetButton_action()").setProperty("background","WHITE").getObject();
	}

	/**
	 * Restores only the fixed literal properties of each element. Properties bound to model
	 * variables or model methods, parents and actions are left as they are and follow the model on
	 * the next update. For example, PathPlottingPanel's minimumX is not restored here, and neither
	 * is GenerationWindow's bound visibility.
	 */
	@Override
	public void reset() {
		// CurrentRunPlottingFrame and NDependenceFrame are made visible again by literal values,
		// while GenerationWindow's visibility stays bound to ShowInputField.
		getElement("CurrentRunPlottingFrame").setProperty("title","2D Random Walk - Current Run Frame").setProperty("visible","true");
		getElement("ContainerPanel").setProperty("background","WHITE");
		getElement("PathPlottingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","false").setProperty("menuName","Path Plotting Panel").setProperty("titleFont","Monospaced,PLAIN,16").setProperty("axesType","CARTESIAN1").setProperty("titleX","x").setProperty("titleY","y").setProperty("font","Monospaced,PLAIN,14");
		getElement("Path").setProperty("norepeat","true").setProperty("connected","true");
		getElement("StartPoint").setProperty("x","0").setProperty("y","0").setProperty("style","ELLIPSE").setProperty("lineColor","RED").setProperty("fillColor","RED");
		getElement("Displacement").setProperty("x","0.").setProperty("y","0.").setProperty("style","ARROW").setProperty("lineColor","RED").setProperty("fillColor","RED").setProperty("lineWidth","1");
		// Elements with no fixed properties besides layout are only looked up here, and nothing on
		// them is changed.
		getElement("SpacerPanel1a");
		getElement("OutputPanel").setProperty("size","0,50").setProperty("borderType","LINE").setProperty("background","255,255,128").setProperty("foreground","BLACK").setProperty("font","Monospaced,PLAIN,16");
		getElement("StepContainer");
		getElement("TotalStepsLabel").setProperty("text","Steps per walk N : ");
		getElement("TotalStepsField").setProperty("format","######").setProperty("editable","false").setProperty("columns","6").setProperty("size","0,26");
		getElement("TrialNumberProgressBar").setProperty("minimum","0.0").setProperty("format","Trials Generated : #").setProperty("size","250,26").setProperty("background","WHITE").setProperty("foreground","BLACK").setProperty("font","Monospaced,PLAIN,16");
		getElement("SpacerPanel2a");
		getElement("SpacerPanel3a");
		getElement("LowerPlotPanel");
		getElement("CurrentRunPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("yMarginPercentage","10").setProperty("menuName","Current Run Displacement Distribution Plotting Panel").setProperty("title","Displacement Histogram").setProperty("titleFont","Monospaced,PLAIN,16").setProperty("titleX","Magnitude of Displacement").setProperty("titleY","Occurrence").setProperty("font","Monospaced,PLAIN,14");
		getElement("Displacement_Histogram").setProperty("discrete","false").setProperty("binStyle","BIN").setProperty("fillColor","255,0,0");
		getElement("MeanMarker").setProperty("y","0").setProperty("style","RECTANGLE").setProperty("lineColor","RED").setProperty("fillColor","RED");
		getElement("Width").setProperty("sizeY","0.").setProperty("lineColor","BLUE").setProperty("lineWidth","5");
		getElement("ScatterPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("square","true").setProperty("menuName","End Point Plotting Panel").setProperty("title","Endpoints").setProperty("titleFont","Monospaced,PLAIN,16").setProperty("titleX","x").setProperty("titleY","y").setProperty("font","Monospaced,PLAIN,14");
		getElement("EndPointShapeSet").setProperty("menuName","End Points").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE");
		getElement("SpacerPanel4a");
		getElement("NDependenceFrame").setProperty("title","2D Random Walk - Results Frame").setProperty("visible","true").setProperty("background","WHITE");
		getElement("SpacerPanel1b").setProperty("size","0,10");
		getElement("SpacerPanel2b").setProperty("size","0,20");
		getElement("HistogramLabel").setProperty("text","Step Length Distribution").setProperty("alignment","CENTER").setProperty("font","Monospaced,PLAIN,16");
		getElement("StepHistogramPlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("yMarginPercentage","20").setProperty("menuName","Step Length Distribution Plotting Panel").setProperty("axesType","CARTESIAN2").setProperty("titleX","Step Length").setProperty("titleY","Occurrence").setProperty("gutters","80,10,40,60").setProperty("background","WHITE").setProperty("font","Monospaced,PLAIN,16");
		getElement("Step_Length_Histogram").setProperty("clearAtInput","false").setProperty("discrete","false").setProperty("visible","true").setProperty("binWidth","0.02").setProperty("fillColor","BLUE");
		getElement("RMSOutputPanel").setProperty("size","0,45").setProperty("borderType","LINE").setProperty("borderJustification","CENTER").setProperty("background","255,255,128");
		getElement("StepRMSLabel").setProperty("text","RMS Step Length : ").setProperty("font","Monospaced,PLAIN,16");
		getElement("StepRMSField").setProperty("format","#.####").setProperty("columns","5").setProperty("font","Monospaced,PLAIN,16");
		getElement("SpacerPanel3b").setProperty("size","0,5");
		getElement("SpacerPanel4b").setProperty("size","0,5");
		getElement("SpacerPanel5b").setProperty("size","0,20");
		getElement("RMSPlotLabel").setProperty("text","Rrms Dependence on N").setProperty("alignment","CENTER").setProperty("font","Monospaced,PLAIN,16");
		getElement("RMSPlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("menu","true").setProperty("menuName","Root-Mean-Square Dependence Plotting Panel").setProperty("axesType","CARTESIAN2").setProperty("titleX","N^{1/2}").setProperty("titleY","R_{rms}").setProperty("gutters","80,10,40,60").setProperty("background","WHITE").setProperty("font","Monospaced,PLAIN,16");
		getElement("RrmsVsSqrtNTrace").setProperty("menuName","Root-Mean-Square Displacement Dependence").setProperty("norepeat","false").setProperty("connected","false").setProperty("style","RECTANGLE").setProperty("markersize","8").setProperty("secondaryColor","RED");
		getElement("GenerationWindow").setProperty("title","2D Random Walk - Run Control Frame").setProperty("background","255,128,0").setProperty("font","Monospaced,PLAIN,16");
		getElement("UpperInputContainerPanel").setProperty("background","255,128,0");
		getElement("Message").setProperty("text","Generate set of ");
		getElement("RunSizeField").setProperty("format","#").setProperty("editable","true").setProperty("columns","8").setProperty("background","WHITE");
		getElement("StepsPerTrial2").setProperty("text"," walks with an N of ");
		getElement("TotalStepsField2").setProperty("format","######").setProperty("editable","true").setProperty("columns","8").setProperty("background","WHITE");
		getElement("LowerInputContainerPanel").setProperty("background","255,128,0");
		getElement("GenerateButton").setProperty("text","Generate Set").setProperty("background","WHITE");
		getElement("ResetButton").setProperty("text","Reset").setProperty("background","WHITE");
		// All 18 flags are set back to true before super.reset() runs, so no variable stays
		// blocked from propagateValues() after a reset.
		__TotalTrialsMax_canBeChanged__  = true;
		__x_canBeChanged__  = true;
		__ArrayX_canBeChanged__  = true;
		__xmax_canBeChanged__  = true;
		__y_canBeChanged__  = true;
		__ArrayY_canBeChanged__  = true;
		__ymax_canBeChanged__  = true;
		__randDeltaX_canBeChanged__  = true;
		__randDeltaY_canBeChanged__  = true;
		__TotalSteps_canBeChanged__  = true;
		__NextTotalSteps_canBeChanged__  = true;
		__step_canBeChanged__  = true;
		__TotalTrials_canBeChanged__  = true;
		__trial_canBeChanged__  = true;
		__HistBinWidth_canBeChanged__  = true;
		__ShowInputField_canBeChanged__  = true;
		__ShowScatterPlot_canBeChanged__  = true;
		__MarkerYPos_canBeChanged__  = true;
		// Called last, after this class's element properties and flags have been restored.
		super.reset();
	}

	/**
	 * Flags telling whether the view may push each model variable to its elements
	 */
	private boolean __TotalTrialsMax_canBeChanged__ = true;
	/**
	 * Each flag starts true, so every variable is pushed from the first propagateValues() onward.
	 * Only blockVariable sets a flag to false, and both read(String) and reset() set it back to
	 * true.
	 */
	private boolean __x_canBeChanged__ = true;
	private boolean __ArrayX_canBeChanged__ = true;
	private boolean __xmax_canBeChanged__ = true;
	private boolean __y_canBeChanged__ = true;
	private boolean __ArrayY_canBeChanged__ = true;
	private boolean __ymax_canBeChanged__ = true;
	private boolean __randDeltaX_canBeChanged__ = true;
	private boolean __randDeltaY_canBeChanged__ = true;
	private boolean __TotalSteps_canBeChanged__ = true;
	private boolean __NextTotalSteps_canBeChanged__ = true;
	private boolean __step_canBeChanged__ = true;
	private boolean __TotalTrials_canBeChanged__ = true;
	private boolean __trial_canBeChanged__ = true;
	private boolean __HistBinWidth_canBeChanged__ = true;
	private boolean __ShowInputField_canBeChanged__ = true;
	private boolean __ShowScatterPlot_canBeChanged__ = true;
	private boolean __MarkerYPos_canBeChanged__ = true;
}
