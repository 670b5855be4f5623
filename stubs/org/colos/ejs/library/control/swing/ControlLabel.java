// Stand-in for the simulation runtime's label element.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override
  public Object getObject() { return label; }

  @Override
  protected void set(String property, Object value) {
    // Any alignment other than CENTER gives leading text in this stub, unlike the runtime label,
    // which can also align right.
    if (property.equals("text")) label.setText(value.toString());
    else if (property.equals("alignment")) label.setHorizontalAlignment("CENTER".equals(value) ? SwingConstants.CENTER : SwingConstants.LEADING);
    else setCommon(label, property, value);
  }
}
