// Stand-in for the simulation runtime's histogram element.
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.drawing2d.ControlDrawable;
import org.opensourcephysics.display.Histogram;

public class ControlHistogram extends ControlDrawable {
  public ControlHistogram() { super(new Histogram()); }
}
