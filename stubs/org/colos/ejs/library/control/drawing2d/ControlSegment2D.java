// Stand-in for the simulation runtime's ElementSegment element.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSegment;

public class ControlSegment2D extends ControlDrawable {
  public ControlSegment2D() { super(new ElementSegment()); }
}
