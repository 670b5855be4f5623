// Stand-in for the simulation runtime's ElementShape element.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlDrawable {
  public ControlShape2D() { super(new ElementShape()); }
}
