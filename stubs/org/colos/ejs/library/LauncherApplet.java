// Stand-in for the simulation runtime's applet base: holds the model, simulation and view, and can
// show a window's content inside the applet.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;
import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame the applet sits in, or null. */
  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  /** Puts the named window's content into the applet; the window itself stays hidden. */
  public void captureWindow(Model model, String name) {
    EjsControl view = (EjsControl) model._getView();
    setContentPane((Container) view.getComponent(name));
    ((ControlWindow) view.getElement(name)).setTaken();
    validate();
  }
}
