// Stand-in for the simulation runtime's trace element.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlDrawable;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlDrawable {
  public ControlTrace() { super(new InteractiveTrace()); }
}
