// Stand-in for the simulation runtime's number field: shows its variable in "format"; typing blocks
// the variable, and Enter (or leaving the field) hands the number to the view.
package org.colos.ejs.library.control.swing;

import java.awt.event.*;
import java.text.DecimalFormat;
import javax.swing.JTextField;
import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = new DecimalFormat("0.###");
  private Object value = 0;
  private boolean editing;

  public ControlParsedNumberField() {
    field.addKeyListener(new KeyAdapter() {
      @Override
      public void keyTyped(KeyEvent e) {
        if (e.getKeyChar() == '\n' || !field.isEditable()) return;
        editing = true;
        if (variableOf("variable") != null) control.blockVariable(variableOf("variable"));
      }
    });
    field.addActionListener(e -> commit());
    field.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) { commitEdit(); }
    });
  }

  /** Hands on a number that is being typed in. */
  public void commitEdit() { if (editing) commit(); }

  private void commit() {
    editing = false;
    try {
      value = num(field.getText());
    } catch (NumberFormatException e) { /* not a number: the old value stays */ }
    userChange("variable", value);
    show();
  }

  private void show() { field.setText(format.format(num(value))); }

  @Override
  public Object getObject() { return field; }

  @Override
  protected void set(String property, Object v) {
    switch (property) {
      case "variable": value = v; if (!editing) show(); break;
      case "format": format = new DecimalFormat(v.toString()); show(); break;
      case "editable": field.setEditable(bool(v)); break;
      case "columns": field.setColumns((int) num(v)); break;
      default: setCommon(field, property, v);
    }
  }
}
