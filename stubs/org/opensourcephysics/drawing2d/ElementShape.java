// Stand-in for the simulation runtime's shape: an ELLIPSE or RECTANGLE centred at x, y, sizeX by
// sizeY, at least three pixels across.
package org.opensourcephysics.drawing2d;

import java.awt.*;
import java.awt.geom.*;

public class ElementShape extends Element {
  @Override
  public void bounds(double[] b) {
    include(b, x - sizeX / 2, y - sizeY / 2);
    include(b, x + sizeX / 2, y + sizeY / 2);
  }

  @Override
  public void draw(Graphics2D g, PlottingPanel2D p) {
    if (!finite(x, y, sizeX, sizeY)) return;
    double w = Math.max(3, Math.abs(p.toX(x + sizeX / 2) - p.toX(x - sizeX / 2)));
    double h = Math.max(3, Math.abs(p.toY(y + sizeY / 2) - p.toY(y - sizeY / 2)));
    double left = p.toX(x) - w / 2, top = p.toY(y) - h / 2;
    Shape shape = "RECTANGLE".equals(style) ? new Rectangle2D.Double(left, top, w, h) : new Ellipse2D.Double(left, top, w, h);
    g.setColor(fillColor);
    g.fill(shape);
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(shape);
  }

  @Override
  public String[] columns() { return new String[] {"x", "y", "sizeX", "sizeY"}; }

  @Override
  public double[][] data() { return new double[][] {{x, y, sizeX, sizeY}}; }
}
