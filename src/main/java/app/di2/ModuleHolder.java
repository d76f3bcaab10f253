/*
 * Holds one ViewModelSwitchProvider, set once at construction and never replaced.
 */
package app.di2;

public final class ModuleHolder {
    public final ViewModelSwitchProvider module;

    public ModuleHolder(ViewModelSwitchProvider switchProvider) {
        module = switchProvider;
    }
}
