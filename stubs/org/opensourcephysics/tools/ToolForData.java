// Stand-in for the simulation runtime's data tool registry: the tool that shows an element's data.
package org.opensourcephysics.tools;

public abstract class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData t) { tool = t; }

  public static ToolForData getTool() { return tool; }

  /** Shows rows of data under the given column names. */
  public abstract void showTable(String title, String[] columns, double[][] rows);
}
