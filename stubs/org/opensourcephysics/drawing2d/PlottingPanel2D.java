// Stand-in for the simulation runtime's plotting panel: a framed box with ticks, numbers and titles
// that draws its elements, between fixed bounds or bounds that fit its visible elements. With the
// elements menu on, a right-click lists the elements that have a menu name and shows the chosen
// one's data in the data tool.
package org.opensourcephysics.drawing2d;

import static org.colos.ejs.library.control.ControlElement.bool;
import static org.colos.ejs.library.control.ControlElement.ints;
import static org.colos.ejs.library.control.ControlElement.num;

import java.awt.*;
import java.awt.event.*;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;
import javax.swing.*;
import org.opensourcephysics.tools.ToolForData;

public class PlottingPanel2D extends JPanel {
  private final List<Element> elements = new ArrayList<>();
  private boolean autoscaleX = true, autoscaleY = true, square, elementsMenu;
  private double minX = -1, maxX = 1, minY = -1, maxY = 1, yMargin;
  private int[] gutters = {60, 35, 20, 50};
  private String title = "", titleX = "", titleY = "";
  private Font titleFont = new Font(Font.DIALOG, Font.BOLD, 14);
  private double x0, x1, y0, y1;
  private int left, top, width, height;

  public PlottingPanel2D() {
    setBackground(Color.WHITE);
    setPreferredSize(new Dimension(300, 300));
    addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) { popup(e); }

      @Override
      public void mouseReleased(MouseEvent e) { popup(e); }
    });
  }

  public void addElement(Element element) { elements.add(element); }

  public void setElementsMenu(boolean b) { elementsMenu = b; }

  /** Sets a property of the panel; false when it is not the panel's own. */
  public boolean set(String property, Object value) {
    switch (property) {
      case "autoscaleX": autoscaleX = bool(value); break;
      case "autoscaleY": autoscaleY = bool(value); break;
      case "minimumX": minX = num(value); break;
      case "maximumX": maxX = num(value); break;
      case "minimumY": minY = num(value); break;
      case "maximumY": maxY = num(value); break;
      case "square": square = bool(value); break;
      case "yMarginPercentage": yMargin = num(value); break;
      case "gutters": gutters = ints(value); break;
      case "title": title = value.toString(); break;
      case "titleX": titleX = value.toString(); break;
      case "titleY": titleY = value.toString(); break;
      case "titleFont": titleFont = (Font) value; break;
      // These properties are accepted but ignored in this stub; in the runtime, axesType chooses
      // between cartesian and polar axes.
      case "menuName": case "axesType": case "menu": break;
      // Properties such as logScaleX land here, so this stub has no logarithmic axes, which the
      // runtime panel offers.
      default: return false;
    }
    return true;
  }

  public double toX(double x) { return left + (x - x0) / (x1 - x0) * width; }

  public double toY(double y) { return top + height - (y - y0) / (y1 - y0) * height; }

  /** The bounds {xmin, xmax, ymin, ymax} drawn at the panel's current size. */
  public double[] scale() {
    left = gutters[0];
    top = gutters[1];
    width = Math.max(1, getWidth() - gutters[0] - gutters[2]);
    height = Math.max(1, getHeight() - gutters[1] - gutters[3]);
    double[] b = {Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY};
    for (Element e : elements) if (e.isVisible()) e.bounds(b);
    boolean fitX = autoscaleX && b[0] <= b[1], fitY = autoscaleY && b[2] <= b[3];
    x0 = fitX ? b[0] : minX;
    x1 = fitX ? b[1] : maxX;
    y0 = fitY ? b[2] : minY;
    y1 = fitY ? b[3] : maxY;
    if (x1 <= x0) { x0 -= 1; x1 = x0 + 2; }
    if (y1 <= y0) { y0 -= 1; y1 = y0 + 2; }
    double marginX = fitX ? (x1 - x0) * 0.05 : 0, marginY = fitY ? (y1 - y0) * Math.max(5, yMargin) / 100 : 0;
    x0 -= marginX;
    x1 += marginX;
    y0 -= marginY;
    y1 += marginY;
    if (square) {
      double ux = (x1 - x0) / width, uy = (y1 - y0) / height, c;
      if (ux > uy) { c = (y0 + y1) / 2; y0 = c - ux * height / 2; y1 = c + ux * height / 2; }
      else { c = (x0 + x1) / 2; x0 = c - uy * width / 2; x1 = c + uy * width / 2; }
    }
    return new double[] {x0, x1, y0, y1};
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    scale();
    g.setColor(Color.BLACK);
    g.drawRect(left, top, width, height);
    FontMetrics fm = g.getFontMetrics();
    double step = step(x1 - x0, width);
    for (double t = Math.ceil(x0 / step) * step; t <= x1 + step * 1e-9; t += step) {
      int px = (int) Math.round(toX(t));
      g.drawLine(px, top + height, px, top + height - 5);
      String s = label(t, step);
      g.drawString(s, px - fm.stringWidth(s) / 2, top + height + fm.getAscent() + 3);
    }
    step = step(y1 - y0, height * 3 / 2);
    for (double t = Math.ceil(y0 / step) * step; t <= y1 + step * 1e-9; t += step) {
      int py = (int) Math.round(toY(t));
      g.drawLine(left, py, left + 5, py);
      String s = label(t, step);
      g.drawString(s, left - fm.stringWidth(s) - 4, py + fm.getAscent() / 2);
    }
    g.drawString(titleX, left + (width - fm.stringWidth(titleX)) / 2, top + height + 2 * fm.getHeight() + 4);
    AffineTransform plain = g.getTransform();
    g.rotate(-Math.PI / 2);
    g.drawString(titleY, -(top + (height + fm.stringWidth(titleY)) / 2), Math.max(fm.getAscent(), left - 45));
    g.setTransform(plain);
    g.setFont(titleFont);
    g.drawString(title, left + (width - g.getFontMetrics().stringWidth(title)) / 2, top - 8);
    g.clipRect(left, top, width + 1, height + 1);
    for (Element e : elements) if (e.isVisible()) e.draw(g, this);
    g.dispose();
  }

  /** A round tick step that gives about one tick every 80 pixels. */
  private static double step(double range, int pixels) {
    double raw = range / Math.max(2, pixels / 80), power = Math.pow(10, Math.floor(Math.log10(raw)));
    double m = raw / power;
    return power * (m < 1.5 ? 1 : m < 3.5 ? 2 : m < 7.5 ? 5 : 10);
  }

  private static String label(double t, double step) {
    int decimals = (int) Math.max(0, Math.ceil(-Math.log10(step) - 1e-9));
    return String.format("%." + decimals + "f", Math.abs(t) < step * 1e-9 ? 0 : t);
  }

  private void popup(MouseEvent e) {
    if (!e.isPopupTrigger() || !elementsMenu) return;
    JPopupMenu menu = new JPopupMenu();
    for (Element element : elements) {
      if (element.getMenuName() == null) continue;
      JMenuItem item = new JMenuItem(element.getMenuName());
      item.addActionListener(a -> ToolForData.getTool().showTable(element.getMenuName(), element.columns(), element.data()));
      menu.add(item);
    }
    if (menu.getComponentCount() > 0) menu.show(this, e.getX(), e.getY());
  }
}
