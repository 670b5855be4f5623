// Stand-in for the simulation runtime's full data tool: a window with a table of one element's data.
package org.opensourcephysics.tools;

import java.util.Arrays;
import javax.swing.*;

public class ToolForDataFull extends ToolForData {
  @Override
  public void showTable(String title, String[] columns, double[][] rows) {
    Object[][] cells = Arrays.stream(rows).map(r -> Arrays.stream(r).boxed().toArray()).toArray(Object[][]::new);
    JFrame frame = new JFrame(title);
    frame.add(new JScrollPane(new JTable(cells, columns)));
    frame.setSize(400, 300);
    frame.setVisible(true);
  }
}
