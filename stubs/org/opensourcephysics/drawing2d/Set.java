// Stand-in for the simulation runtime's set of shapes: numberOfElements shapes at the points of the
// x and y arrays.
package org.opensourcephysics.drawing2d;

import static org.colos.ejs.library.control.ControlElement.num;

import java.awt.Graphics2D;

public class Set extends ElementShape {
  private double[] xs = {}, ys = {};
  private int count;

  @Override
  public void set(String property, Object value) {
    if (property.equals("numberOfElements")) count = (int) num(value);
    else if (property.equals("x") && value instanceof double[]) xs = (double[]) value;
    else if (property.equals("y") && value instanceof double[]) ys = (double[]) value;
    else super.set(property, value);
  }

  private int size() { return Math.min(count, Math.min(xs.length, ys.length)); }

  @Override
  public void bounds(double[] b) {
    for (int i = 0; i < size(); i++) {
      x = xs[i];
      y = ys[i];
      super.bounds(b);
    }
  }

  @Override
  public void draw(Graphics2D g, PlottingPanel2D p) {
    for (int i = 0; i < size(); i++) {
      x = xs[i];
      y = ys[i];
      super.draw(g, p);
    }
  }

  @Override
  public String[] columns() { return new String[] {"x", "y"}; }

  @Override
  public double[][] data() {
    double[][] rows = new double[size()][];
    for (int i = 0; i < rows.length; i++) rows[i] = new double[] {xs[i], ys[i]};
    return rows;
  }
}
