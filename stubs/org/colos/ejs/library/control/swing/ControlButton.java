// Stand-in for the simulation runtime's button element: a click runs its action, then its second action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;
import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  /** A number still being typed in is handed on first, so the action sees it. */
  public ControlButton() {
    button.addActionListener(e -> {
      control.commitEdits();
      userChange(null, null);
    });
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("text")) button.setText(value.toString());
    else setCommon(button, property, value);
  }
}
