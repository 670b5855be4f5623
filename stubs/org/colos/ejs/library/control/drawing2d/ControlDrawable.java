// Stand-in for the simulation runtime's drawable element: hands its properties to a drawing Element,
// which a plotting panel draws; reset clears the element's data.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawable extends ControlElement {
  protected final Element element;

  protected ControlDrawable(Element element) { this.element = element; }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void set(String property, Object value) { element.set(property, value); }

  @Override
  public void reset() { element.clear(); }
}
