// Stand-in for the simulation runtime's view controller: targets, named elements and a table of
// variables that binds the elements to the model. Written from the callers in src/.
package org.colos.ejs.library.control;

import java.awt.*;
import java.net.URL;
import java.util.*;
import java.lang.reflect.InvocationTargetException;
import javax.swing.JFrame;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;

public abstract class EjsControl {
  private static int defaultScreen;
  private final Simulation simulation;
  private final String viewName;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Value> values = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Set<String> listeners = new HashSet<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** A variable's current value. */
  public static class Value {
    private Object object;

    public Object getObject() { return object; }
  }

  public EjsControl(Simulation simulation, String viewName, Frame parent) {
    this.simulation = simulation;
    this.viewName = viewName;
  }

  public abstract void read();

  public abstract void read(String name);

  public abstract void propagateValues();

  public abstract void blockVariable(String name);

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  public Simulation getSimulation() { return simulation; }

  /** The window named here stays hidden: its content is for the caller. */
  public String getViewName() { return viewName; }

  public void setUserCodebase(URL url) { userCodebase = url; }

  public void setUpdateSimulation(boolean b) { updateSimulation = b; }

  boolean updatesSimulation() { return updateSimulation; }

  public void initialize() { }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void addListener(String variable) { listeners.add(variable); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return getElement(name); }

  /** A window's content pane. */
  public Component getComponent(String name) {
    return ((JFrame) getElement(name).getObject()).getContentPane();
  }

  public void setValue(String name, Object value) {
    values.computeIfAbsent(name, n -> new Value()).object = value;
  }

  public Value getValue(String name) { return values.get(name); }

  public int getInt(String name) { return (int) ControlElement.num(getValue(name).getObject()); }

  public double getDouble(String name) { return ControlElement.num(getValue(name).getObject()); }

  public boolean getBoolean(String name) { return ControlElement.bool(getValue(name).getObject()); }

  /** Model to view: the variables, then every bound property of every element. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** After a simulation step: the elements that keep data take their point. */
  public void collectData() {
    propagateValues();
    for (ControlElement element : elements.values()) element.collect();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** Lets each plotting panel's right-click menu list its elements. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values())
      if (element instanceof org.colos.ejs.library.control.swing.ControlPlottingPanel)
        ((org.opensourcephysics.drawing2d.PlottingPanel2D) element.getObject()).setElementsMenu(true);
  }

  /** Hands on the numbers still being typed in. */
  public void commitEdits() {
    for (ControlElement element : elements.values())
      if (element instanceof ControlParsedNumberField) ((ControlParsedNumberField) element).commitEdit();
  }

  /** View to model: a user's change of a variable. */
  void variableChanged(String variable, Object value) {
    setValue(variable, value);
    if (listeners.contains(variable)) read(variable);
  }

  /** Calls "target.method()", or "method()" on the simulation. */
  Object call(String expression) {
    String text = expression.trim();
    int dot = text.indexOf('.'), parenthesis = text.indexOf('(');
    boolean hasTarget = dot > 0 && dot < parenthesis;
    Object target = targets.get(hasTarget ? text.substring(0, dot) : "_simulation");
    try {
      return target.getClass().getMethod(text.substring(hasTarget ? dot + 1 : 0, parenthesis)).invoke(target);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Cannot call " + expression, e);
    }
  }
}
