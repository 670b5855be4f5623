// Stand-in for the simulation runtime's 2D drawable: position, size, colours, style and visibility,
// drawn by a PlottingPanel2D. NaN values are neither drawn nor taken into the panel's bounds.
package org.opensourcephysics.drawing2d;

import static org.colos.ejs.library.control.ControlElement.bool;
import static org.colos.ejs.library.control.ControlElement.num;

import java.awt.*;

public abstract class Element {
  protected double x, y, sizeX = 1, sizeY = 1;
  protected Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  protected float lineWidth = 1;
  protected boolean visible = true;
  protected String style = "ELLIPSE", menuName;

  public void set(String property, Object value) {
    switch (property) {
      case "x": x = num(value); break;
      case "y": y = num(value); break;
      case "sizeX": sizeX = num(value); break;
      case "sizeY": sizeY = num(value); break;
      case "lineColor": lineColor = (Color) value; break;
      case "fillColor": fillColor = (Color) value; break;
      case "lineWidth": lineWidth = (float) num(value); break;
      case "visible": visible = bool(value); break;
      case "style": style = value.toString(); break;
      case "menuName": menuName = value.toString(); break;
      default:
    }
  }

  public boolean isVisible() { return visible; }

  public String getMenuName() { return menuName; }

  /** Empties the data the element keeps. */
  public void clear() { }

  /** Widens {xmin, xmax, ymin, ymax} to hold what the element draws. */
  public abstract void bounds(double[] b);

  public abstract void draw(Graphics2D g, PlottingPanel2D panel);

  public String[] columns() { return new String[] {"x", "y"}; }

  /** The element's data, one row per point or bin, for the data tool. */
  public abstract double[][] data();

  protected static void include(double[] b, double x, double y) {
    if (Double.isNaN(x) || Double.isNaN(y)) return;
    b[0] = Math.min(b[0], x);
    b[1] = Math.max(b[1], x);
    b[2] = Math.min(b[2], y);
    b[3] = Math.max(b[3], y);
  }

  protected static boolean finite(double... values) {
    for (double v : values) if (!Double.isFinite(v)) return false;
    return true;
  }
}
