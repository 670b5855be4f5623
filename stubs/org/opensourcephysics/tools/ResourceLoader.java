// Stand-in for the simulation runtime's resource loader: keeps the search paths it is given.
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>(), appletSearchPaths = new ArrayList<>();

  public static void addSearchPath(String path) { searchPaths.add(path); }

  public static void addAppletSearchPath(String path) { appletSearchPaths.add(path); }
}
