// Stand-in for the simulation runtime's view element: a Swing object or drawable whose properties are
// constants, bound variables of the view or %target.method()% calls. Written from the callers in src/.
package org.colos.ejs.library.control;

import java.awt.*;
import java.util.*;
import java.util.List;
import javax.swing.*;
import javax.swing.border.LineBorder;

public abstract class ControlElement {
  private static final List<String> TEXT = Arrays.asList("title", "titleX", "titleY", "text", "menuName", "format", "parent",
      "action", "_ejs_SecondAction_");
  protected EjsControl control;
  protected String name, position;
  private String action, secondAction;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, Object> pushed = new HashMap<>();

  /** The Swing component or drawable this element stands for. */
  public abstract Object getObject();

  /** Sets a property to a decoded constant, or to the current value of a binding. */
  protected abstract void set(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    pushed.remove(property);
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) bind(property, value);
    else if (!TEXT.contains(property) && control.getValue(value) != null) bind(property, value);
    else if (property.equals("parent")) control.getElement(value).add(this);
    else if (property.equals("position")) position = value;
    else if (property.equals("action")) action = value;
    else if (property.equals("_ejs_SecondAction_")) secondAction = value;
    else set(property, decode(property, value));
    return this;
  }

  private void bind(String property, String binding) {
    bindings.put(property, binding);
    push(property);
  }

  /** Gives this element the current value of a bound property, when it changed since the last time. */
  protected void push(String property) {
    String binding = bindings.get(property);
    Object value = binding.startsWith("%") ? control.call(binding.substring(1, binding.length() - 1))
        : control.getValue(binding).getObject();
    if (value instanceof double[] || !Objects.equals(value, pushed.get(property))) {
      pushed.put(property, value);
      set(property, value);
    }
  }

  /** Pushes every binding and repaints; the view calls it at each update. */
  public void update() {
    for (String property : bindings.keySet()) push(property);
    if (getObject() instanceof Component) ((Component) getObject()).repaint();
  }

  /** Takes data after a simulation step; elements that keep no data do nothing. */
  public void collect() { }

  /** Clears the data that the element keeps. */
  public void reset() { }

  protected Container container() { return (Container) getObject(); }

  /** Adds a child element to this container. */
  protected void add(ControlElement child) {
    Container container = container();
    Object where = "north".equalsIgnoreCase(child.position) ? BorderLayout.NORTH : BorderLayout.CENTER;
    container.add((Component) child.getObject(), container.getLayout() instanceof BorderLayout ? where : null);
    container.validate();
  }

  /** A user's change: the bound variable takes the value, then the action and the second action run. */
  protected void userChange(String property, Object value) {
    String variable = bindings.get(property);
    if (variable != null && !variable.startsWith("%")) control.variableChanged(variable, value);
    if (action != null) control.call(action);
    if (secondAction != null && control.updatesSimulation()) control.call(secondAction);
  }

  /** The name of the variable bound to the property, or null. */
  protected String variableOf(String property) {
    String variable = bindings.get(property);
    return variable == null || variable.startsWith("%") ? null : variable;
  }

  /** Sets the properties that every Swing component shares; false when the property is not one of them. */
  protected boolean setCommon(JComponent c, String property, Object value) {
    switch (property) {
      case "background": c.setOpaque(true); c.setBackground((Color) value); break;
      case "foreground": c.setForeground((Color) value); break;
      case "font": c.setFont((Font) value); break;
      case "visible": c.setVisible(bool(value)); break;
      case "borderType": c.setBorder(new LineBorder(Color.BLACK)); break;
      case "size": {
        int[] s = ints(value);
        c.setPreferredSize(null);
        Dimension preferred = c.getPreferredSize();
        c.setPreferredSize(new Dimension(s[0] > 0 ? s[0] : preferred.width, s[1] > 0 ? s[1] : preferred.height));
        c.setMaximumSize(new Dimension(s[0] > 0 ? s[0] : Short.MAX_VALUE, s[1] > 0 ? s[1] : Short.MAX_VALUE));
        break;
      }
      default: return false;
    }
    return true;
  }

  /** Reads a constant: colours and fonts by the property's name, everything else stays text. */
  private static Object decode(String property, String value) {
    if (property.endsWith("Color") || property.equals("background") || property.equals("foreground")) return color(value);
    if (property.endsWith("ont")) {
      String[] f = value.split(",");
      int style = f[1].trim().equalsIgnoreCase("BOLD") ? Font.BOLD : f[1].trim().equalsIgnoreCase("ITALIC") ? Font.ITALIC : Font.PLAIN;
      return new Font(f[0].trim(), style, Integer.parseInt(f[2].trim()));
    }
    return value;
  }

  /** A colour by name (RED, BLUE, ...) or as "r,g,b". */
  public static Color color(String value) {
    if (value.contains(",")) {
      int[] c = ints(value);
      return new Color(c[0], c[1], c[2]);
    }
    try {
      return (Color) Color.class.getField(value.trim().toUpperCase()).get(null);
    } catch (ReflectiveOperationException e) {
      return Color.BLACK;
    }
  }

  public static int[] ints(Object value) {
    String[] parts = value.toString().split(",");
    int[] result = new int[parts.length];
    for (int i = 0; i < parts.length; i++) result[i] = (int) Math.round(Double.parseDouble(parts[i].trim()));
    return result;
  }

  public static double num(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  public static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(value.toString().trim());
  }
}
