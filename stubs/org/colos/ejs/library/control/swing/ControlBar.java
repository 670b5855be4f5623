// Stand-in for the simulation runtime's progress bar element: shows "variable" between "minimum" and
// "maximum", with the value written in "format".
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import org.colos.ejs.library.control.ControlElement;

public class ControlBar extends ControlElement {
  private final JProgressBarDouble bar = new JProgressBarDouble();
  private double minimum, maximum = 1, value;
  private DecimalFormat format;

  @Override
  public Object getObject() { return bar; }

  @Override
  protected void set(String property, Object v) {
    switch (property) {
      case "variable": value = num(v); break;
      case "minimum": minimum = num(v); break;
      case "maximum": maximum = num(v); break;
      case "format": format = new DecimalFormat(v.toString()); break;
      default: setCommon(bar, property, v); return;
    }
    bar.setValue((int) Math.round(bar.getMaximum() * (value - minimum) / (maximum - minimum)));
    bar.setStringPainted(format != null);
    if (format != null) bar.setString(format.format(value));
  }
}
