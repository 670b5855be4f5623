// Stand-in for the simulation runtime's trail element: after every step it takes the point of its
// "inputX" and "inputY" variables.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementTrail;

public class ControlTrail2D extends ControlDrawable {
  public ControlTrail2D() { super(new ElementTrail()); }

  @Override
  public void collect() {
    ((ElementTrail) element).addPoint(control.getDouble(variableOf("inputX")), control.getDouble(variableOf("inputY")));
  }
}
