// Stand-in for the simulation runtime's view interface: what the simulation and the model ask of a view.
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
  void update();

  void reset();

  /** Lets the elements that keep data take it after a step. */
  void collectData();

  Component getComponent(String name);
}
