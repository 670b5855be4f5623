// Stand-in for the simulation runtime's plotting panel element: a PlottingPanel2D that draws its
// child drawables.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void add(ControlElement child) { panel.addElement((Element) child.getObject()); }

  @Override
  protected void set(String property, Object value) {
    if (!panel.set(property, value)) setCommon(panel, property, value);
  }
}
