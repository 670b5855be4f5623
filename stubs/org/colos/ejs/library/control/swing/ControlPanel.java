// Stand-in for the simulation runtime's panel element and its layouts (BORDER:h,v, border, VBOX,
// FLOW:center,h,v, GRID:rows,cols,h,v). An empty panel does not stretch.
package org.colos.ejs.library.control.swing;

import java.awt.*;
import javax.swing.*;
import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout()) {
    @Override
    public Dimension getMaximumSize() {
      return getComponentCount() == 0 && !isMaximumSizeSet() ? getPreferredSize() : super.getMaximumSize();
    }
  };

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("layout")) panel.setLayout(layout(panel, value.toString()));
    else setCommon(panel, property, value);
  }

  static LayoutManager layout(Container container, String spec) {
    String[] p = spec.split("[:,]");
    switch (p[0].toUpperCase()) {
      case "VBOX": return new BoxLayout(container, BoxLayout.Y_AXIS);
      // Flow rows are always centred in this stub, whatever p[1] says, whereas the runtime also
      // honours left and right.
      case "FLOW": return new FlowLayout(FlowLayout.CENTER, Integer.parseInt(p[2]), Integer.parseInt(p[3]));
      case "GRID": return new GridLayout(Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]), Integer.parseInt(p[4]));
      default: return p.length > 2 ? new BorderLayout(Integer.parseInt(p[1]), Integer.parseInt(p[2])) : new BorderLayout();
    }
  }
}
