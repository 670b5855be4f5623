// Stand-in for the simulation runtime's settings: launcher mode, the look and feel, and which tools
// an applet loads.
package org.opensourcephysics.display;

import javax.swing.*;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadExportTool = true;
  private static boolean launcherMode;

  public static void setLauncherMode(boolean b) { launcherMode = b; }

  public static boolean isLauncherMode() { return launcherMode; }

  /** Sets an installed look and feel by name (Metal, Nimbus, ...) or by class name. */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    try {
      UIManager.setLookAndFeel(className);
      JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
      JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    } catch (Exception e) {
      System.err.println("Look and feel not found: " + name);
    }
  }
}
