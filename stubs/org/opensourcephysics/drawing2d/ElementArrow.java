// Stand-in for the simulation runtime's arrow: a segment with a filled head at its tip.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

public class ElementArrow extends ElementSegment {
  @Override
  public void draw(Graphics2D g, PlottingPanel2D p) {
    super.draw(g, p);
    double tipX = p.toX(x + sizeX), tipY = p.toY(y + sizeY);
    double angle = Math.atan2(tipY - p.toY(y), tipX - p.toX(x));
    if (!finite(tipX, tipY) || (sizeX == 0 && sizeY == 0)) return;
    Path2D head = new Path2D.Double();
    head.moveTo(tipX, tipY);
    head.lineTo(tipX - 10 * Math.cos(angle - 0.4), tipY - 10 * Math.sin(angle - 0.4));
    head.lineTo(tipX - 10 * Math.cos(angle + 0.4), tipY - 10 * Math.sin(angle + 0.4));
    head.closePath();
    g.setColor(fillColor);
    g.fill(head);
  }
}
