package frameworkids;

import java.util.HashMap;

/**
 * The layout ids of the framework module by binding tag; the module has no data binding layouts
 * (its mapper's tag table is empty), so none are there.
 */
public final class FrameworkLayoutIds {
    public static final HashMap<String, Integer> keys = new HashMap<>(0);

    private FrameworkLayoutIds() {
    }
}
