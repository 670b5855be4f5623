// Stand-in for the simulation runtime's segment: from x, y by sizeX, sizeY.
package org.opensourcephysics.drawing2d;

import java.awt.*;
import java.awt.geom.Line2D;

public class ElementSegment extends ElementShape {
  @Override
  public void bounds(double[] b) {
    include(b, x, y);
    include(b, x + sizeX, y + sizeY);
  }

  @Override
  public void draw(Graphics2D g, PlottingPanel2D p) {
    if (!finite(x, y, sizeX, sizeY)) return;
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(new Line2D.Double(p.toX(x), p.toY(y), p.toX(x + sizeX), p.toY(y + sizeY)));
  }
}
