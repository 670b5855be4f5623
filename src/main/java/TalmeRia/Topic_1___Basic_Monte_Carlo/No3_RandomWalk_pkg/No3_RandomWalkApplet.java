/*
 * Serves as the applet entry point: it adds resource search paths, then builds the model together
 * with its simulation and view, and then calls initEmersion; reset, initialize and stop forward to
 * the model.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No3_RandomWalk_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class No3_RandomWalkApplet extends LauncherApplet {

  public No3_RandomWalkApplet () {
    super();
  }

  static {
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadExportTool = false;
  }

  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/"+No3_RandomWalk._getModelDirectory());     // For easier access to resources
    ResourceLoader.addSearchPath(getCodeBase()+No3_RandomWalk._getModelDirectory());
    ResourceLoader.addSearchPath(No3_RandomWalk._getModelDirectory());
    // Creates the model and simulation
      if (getParentFrame()!=null) {
        // With a parent frame, the model is built with the main view name, so the simulation can
        // capture that window into the applet.
        _model = new No3_RandomWalk("CurrentRunPlottingFrame", getParentFrame(), getCodeBase(),this, null, true);
        _simulation = _model._getSimulation();
        _view = _model._getView();
      }
      else {
        _model = new No3_RandomWalk(null,null,getCodeBase(),this, null, true);
        _simulation = _model._getSimulation();
        _view = _model._getView();
      }
      _simulation.initEmersion();
  }

  public void _reset() {
    _model._reset();
  }

  public void _initialize() {
    _model._initialize();
  }

  public void stop() {
    _model.getSimulation().onExit();
  }

}
