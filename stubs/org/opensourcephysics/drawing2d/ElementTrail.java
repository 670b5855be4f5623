// Stand-in for the simulation runtime's trail: a list of points drawn as a polyline when connected;
// with norepeat a point equal to the last one is not added again.
package org.opensourcephysics.drawing2d;

import static org.colos.ejs.library.control.ControlElement.bool;

import java.awt.*;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

public class ElementTrail extends Element {
  protected final List<double[]> points = new ArrayList<>();
  private boolean norepeat, connected = true;

  /**
   * No point is ever dropped in this stub, whereas the runtime trail can cap its length with
   * maximumPoints.
   */
  public void addPoint(double px, double py) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (norepeat && last != null && last[0] == px && last[1] == py) return;
    points.add(new double[] {px, py});
  }

  @Override
  public void clear() { points.clear(); }

  @Override
  public void set(String property, Object value) {
    if (property.equals("norepeat")) norepeat = bool(value);
    else if (property.equals("connected")) connected = bool(value);
    else super.set(property, value);
  }

  @Override
  public void bounds(double[] b) {
    for (double[] point : points) include(b, point[0], point[1]);
  }

  @Override
  public void draw(Graphics2D g, PlottingPanel2D p) {
    if (!connected) return;
    Path2D line = new Path2D.Double();
    boolean started = false;
    for (double[] point : points) {
      if (!finite(point)) continue;
      if (started) line.lineTo(p.toX(point[0]), p.toY(point[1]));
      else line.moveTo(p.toX(point[0]), p.toY(point[1]));
      started = true;
    }
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(line);
  }

  @Override
  public double[][] data() { return points.toArray(new double[0][]); }
}
