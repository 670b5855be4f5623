// Stand-in for the simulation runtime's window element: shows its window only when it is wanted, the
// view has been reset (waitForReset), no one keeps the windows hidden and its content is not taken.
package org.colos.ejs.library.control.swing;

import java.awt.*;
import java.util.ArrayList;
import java.util.List;
import javax.swing.*;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final List<ControlWindow> windows = new ArrayList<>();
  private boolean wanted, waitForReset, resetDone, taken;

  protected ControlWindow() { if (keepHidden) windows.add(this); }

  /** While true, no window shows; false shows every window held back that wants to. */
  public static void setKeepHidden(boolean b) {
    keepHidden = b;
    if (b) return;
    for (ControlWindow w : windows) w.adjust();
    windows.clear();
  }

  /** Keeps the window hidden for good: its content shows elsewhere. */
  public void setTaken() {
    taken = true;
    adjust();
  }

  protected abstract JFrame frame();

  private void adjust() {
    boolean show = wanted && !taken && !keepHidden && (!waitForReset || resetDone) && !name.equals(control.getViewName());
    if (frame().isVisible() != show) frame().setVisible(show);
  }

  @Override
  public void reset() {
    resetDone = true;
    adjust();
  }

  @Override
  protected Container container() { return frame().getContentPane(); }

  @Override
  protected void set(String property, Object value) {
    JFrame f = frame();
    JComponent content = (JComponent) f.getContentPane();
    switch (property) {
      case "visible": wanted = bool(value); adjust(); break;
      case "waitForReset": waitForReset = bool(value); break;
      case "title": f.setTitle(value.toString()); break;
      case "size": { int[] s = ints(value); f.setSize(s[0], s[1]); break; }
      case "location": {
        int[] l = ints(value);
        GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        int n = EjsControl.getDefaultScreen();
        Rectangle screen = screens[n >= 0 && n < screens.length ? n : 0].getDefaultConfiguration().getBounds();
        f.setLocation(screen.x + l[0], screen.y + l[1]);
        break;
      }
      case "layout": content.setLayout(ControlPanel.layout(content, value.toString())); break;
      default: setCommon(content, property, value);
    }
  }
}
