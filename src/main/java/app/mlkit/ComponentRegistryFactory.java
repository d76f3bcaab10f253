/*
 * Builds a ComponentRegistry from the set of EnabledStatus entries that the resolver supplies;
 * INSTANCE is a shared factory with no state.
 */
package app.mlkit;

import java.util.Set;

import components.Component;

import resolver.ComponentResolver;

/**
 * Factory for creating ComponentRegistry instances.
 */
public final class ComponentRegistryFactory implements Component {

    public static final ComponentRegistryFactory INSTANCE = new ComponentRegistryFactory();

    @Override
    public final Object create(ComponentResolver resolver) {
        Set set = resolver.setOf(EnabledStatus.class);
        return new ComponentRegistry(set);
    }
}
