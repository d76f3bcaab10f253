package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The registered library versions that LibraryVersionInfo.describe appends to its own; the set is
 * read under its own lock.
 */
public final class ComponentRegistry {
    public final Set components = new HashSet();

    public final Set getComponents() {
        synchronized (components) {
            return Collections.unmodifiableSet(components);
        }
    }
}
