// Stand-in for the simulation runtime's trace: points added one by one, drawn as square or round
// markers of markersize pixels edged in secondaryColor, joined when connected.
package org.opensourcephysics.displayejs;

import static org.colos.ejs.library.control.ControlElement.num;

import java.awt.*;
import java.awt.geom.*;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveTrace extends ElementTrail {
  private double markerSize = 5;
  private Color markerColor = Color.BLACK;

  @Override
  public void set(String property, Object value) {
    if (property.equals("markersize")) markerSize = num(value);
    else if (property.equals("secondaryColor")) markerColor = (Color) value;
    else super.set(property, value);
  }

  @Override
  public void draw(Graphics2D g, PlottingPanel2D p) {
    super.draw(g, p);
    g.setColor(markerColor);
    g.setStroke(new BasicStroke(2));
    for (double[] point : points) {
      if (!finite(point)) continue;
      double left = p.toX(point[0]) - markerSize / 2, top = p.toY(point[1]) - markerSize / 2;
      g.draw("RECTANGLE".equals(style) ? new Rectangle2D.Double(left, top, markerSize, markerSize)
          : new Ellipse2D.Double(left, top, markerSize, markerSize));
    }
  }
}
