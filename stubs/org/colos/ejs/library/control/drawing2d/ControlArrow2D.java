// Stand-in for the simulation runtime's ElementArrow element.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlDrawable {
  public ControlArrow2D() { super(new ElementArrow()); }
}
