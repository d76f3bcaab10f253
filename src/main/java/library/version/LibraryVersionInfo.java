/*
 * Formats a set of LibraryVersion entries as space-separated "name/version" text once, at
 * construction. describe returns that text, followed by the owner registry's components whenever
 * the registry has any registered.
 */
package library.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {

  public final String versionsText;
  public final ComponentRegistry owner;

  public LibraryVersionInfo(Set libraries, ComponentRegistry owner) {
    this.versionsText = formatVersions(libraries);
    this.owner = owner;
  }

  public static String formatVersions(Set libraries) {
    StringBuilder builder = new StringBuilder();
    for (Iterator iterator = libraries.iterator(); iterator.hasNext(); ) {
      LibraryVersion version = (LibraryVersion) iterator.next();
      builder
          .append(version.libraryName)
          .append("/")
          .append(version.version);
      // A space goes only between entries, so {a/1, b/2} gives "a/1 b/2" and an empty set gives
      // "".
      if (iterator.hasNext()) {
        builder.append(" ");
      }
    }
    return builder.toString();
  }

  public final String describe() {
    ComponentRegistry registry = owner;
    Set registered;
    // Holds the set's own monitor while taking a read-only view of it.
    synchronized ((Set) registry.components) {
      registered = Collections.unmodifiableSet((Set) registry.components);
    }
    boolean empty = registered.isEmpty();
    if (empty) {
      return versionsText;
    }
    // With a registered component c/3, text "a/1" becomes "a/1 c/3".
    return versionsText + " " + formatVersions(registry.getComponents());
  }
}
