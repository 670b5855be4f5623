// The applet host's part, and no more: a frame of the applet's size, an AppletStub with a code base
// and the name=value parameters given as arguments, init(), start(), and stop() when the frame closes.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;
import TalmeRia.Topic_1___Basic_Monte_Carlo.No3_RandomWalk_pkg.No3_RandomWalk;
import TalmeRia.Topic_1___Basic_Monte_Carlo.No3_RandomWalk_pkg.No3_RandomWalkApplet;

@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    Map<String, String> parameters = new HashMap<>();
    // Each argument is split at its first '='. An argument without '=' throws
    // StringIndexOutOfBoundsException. A repeated name keeps its last value.
    for (String arg : args) parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
    // Both the code base and the document base are the working directory.
    URL codeBase = new File(".").toURI().toURL();
    No3_RandomWalkApplet applet = new No3_RandomWalkApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return parameters.get(name); }
      // There is no applet context, so the applet gets null from this.
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame("2D Random Walk applet");
    // Sizing the content pane before pack() makes the frame's inside match the applet's dimension.
    frame.getContentPane().setPreferredSize(No3_RandomWalk._getEjsAppletDimension());
    frame.add(applet);
    frame.pack();
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) { applet.stop(); }
    });
    // The applet gets init() and then start(), and only after that is the frame shown.
    applet.init();
    applet.start();
    frame.setVisible(true);
  }
}
