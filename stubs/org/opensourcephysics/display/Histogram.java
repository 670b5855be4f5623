// Stand-in for the simulation runtime's histogram: counts appended values in bins of binWidth and
// draws them as bars in fillColor.
package org.opensourcephysics.display;

import static org.colos.ejs.library.control.ControlElement.num;

import java.awt.*;
import java.awt.geom.Rectangle2D;
import java.util.Map;
import java.util.TreeMap;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class Histogram extends Element {
  private TreeMap<Long, Integer> bins = new TreeMap<>();
  /**
   * Bins here always start at whole multiples of binWidth, while the library Histogram can also
   * shift them by a bin offset.
   */
  private double binWidth = 1;

  public void append(double value) { bins.merge((long) Math.floor(value / binWidth), 1, Integer::sum); }

  @Override
  public void clear() { bins.clear(); }

  @Override
  public void set(String property, Object value) {
    if (!property.equals("binWidth")) {
      super.set(property, value);
      return;
    }
    double width = num(value);
    TreeMap<Long, Integer> old = bins;
    bins = new TreeMap<>();
    for (Map.Entry<Long, Integer> bin : old.entrySet())
      bins.merge((long) Math.floor((bin.getKey() + 0.5) * binWidth / width), bin.getValue(), Integer::sum);
    binWidth = width;
  }

  @Override
  public void bounds(double[] b) {
    for (Map.Entry<Long, Integer> bin : bins.entrySet()) {
      include(b, bin.getKey() * binWidth, 0);
      include(b, (bin.getKey() + 1) * binWidth, bin.getValue());
    }
  }

  @Override
  public void draw(Graphics2D g, PlottingPanel2D p) {
    for (Map.Entry<Long, Integer> bin : bins.entrySet()) {
      double x0 = p.toX(bin.getKey() * binWidth), x1 = p.toX((bin.getKey() + 1) * binWidth), top = p.toY(bin.getValue());
      Rectangle2D bar = new Rectangle2D.Double(x0, top, x1 - x0, p.toY(0) - top);
      g.setColor(fillColor);
      g.fill(bar);
      g.setColor(fillColor.darker());
      g.draw(bar);
    }
  }

  @Override
  public String[] columns() { return new String[] {"bin centre", "occurrences"}; }

  @Override
  public double[][] data() {
    return bins.entrySet().stream().map(bin -> new double[] {(bin.getKey() + 0.5) * binWidth, bin.getValue()}).toArray(double[][]::new);
  }
}
