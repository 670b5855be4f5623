// Stand-in for the simulation runtime's frame element. With "exit" set, closing it ends the
// simulation and, unless in an applet or launcher mode, the program.
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.WindowConstants;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();
  private boolean exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        if (!exit) return;
        Simulation simulation = control.getSimulation();
        simulation.onExit();
        if (!OSPRuntime.isLauncherMode() && !simulation.getModel()._isApplet()) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected JFrame frame() { return frame; }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("exit")) exit = bool(value);
    else super.set(property, value);
  }
}
