// Stand-in for the simulation runtime's progress bar; ControlBar maps its double range onto it.
package org.colos.ejs.library.control.swing;

import javax.swing.JProgressBar;

public class JProgressBarDouble extends JProgressBar {
  public JProgressBarDouble() { super(0, 1000); }
}
