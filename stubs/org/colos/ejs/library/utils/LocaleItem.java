// Stand-in for the simulation runtime's locale item: one shared item per locale name such as "es" or
// "fr_FR"; the reserved name "_default_" is the default item.
package org.colos.ejs.library.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleItem {
  private static final String DEFAULT_NAME = "_default_";
  private static final Map<String, LocaleItem> items = new HashMap<>();
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** The item for a locale name, or null for an empty name. */
  public static LocaleItem getLocaleItem(String name) {
    if (name == null || name.trim().isEmpty()) return null;
    String[] parts = name.trim().split("_");
    Locale locale = name.trim().equals(DEFAULT_NAME) ? Locale.ROOT : new Locale(parts[0], parts.length > 1 ? parts[1] : "");
    return items.computeIfAbsent(locale.toString(), n -> new LocaleItem(locale));
  }

  public static LocaleItem getDefaultItem() { return getLocaleItem(DEFAULT_NAME); }

  public boolean isDefaultItem() { return locale == Locale.ROOT; }
}
