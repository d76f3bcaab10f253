/*
 * Marker interface that only inherits the members of ActivityFactoryEntryPoint.
 */
package app.viewmodel;

public interface ActivityEntryPoint extends ActivityFactoryEntryPoint {
}
