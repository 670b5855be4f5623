// Stand-in for a connection to a Moodle server, which can't be had here: it keeps what it is given
// and says that it would connect; it sends nothing.
package org.colos.ejs.library;

@SuppressWarnings("removal")
public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
    System.out.println("MoodleConnection stand-in: would connect to " + applet.getParameter("moodle_upload_file")
        + " for user " + applet.getParameter("username") + " (" + applet.getParameter("user_id") + ") in context "
        + applet.getParameter("context_id") + ", EJSApp " + applet.getParameter("ejsapp_id") + "; nothing is sent");
  }
}
