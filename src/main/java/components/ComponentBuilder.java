package components;

/**
 * Marks the builder that HiltViewModelFactory fills before it builds a view model component.
 */
public interface ComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
}
