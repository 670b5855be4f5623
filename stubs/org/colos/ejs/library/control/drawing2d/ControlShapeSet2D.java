// Stand-in for the simulation runtime's Set element.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Set;

public class ControlShapeSet2D extends ControlDrawable {
  public ControlShapeSet2D() { super(new Set()); }
}
