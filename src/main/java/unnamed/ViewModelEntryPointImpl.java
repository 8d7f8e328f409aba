/*
 * The dependency component of an activity (the host or the sign-in activity): it gives the view model keys
 * and builder that view model factories are made from.
 */
package unnamed;

public final class ViewModelEntryPointImpl implements ViewModelEntryPoint {

    public final ViewModelKeySet viewModelKeys;
    public final ViewModelComponentBuilder componentBuilder;

    public ViewModelEntryPointImpl(AppComponent component) {
        viewModelKeys = new ViewModelKeySet(component.viewModelKeys);
        componentBuilder = new ViewModelComponentBuilder(component);
    }

    /** The keys and the builder, held by this component itself. */
    public final ViewModelEntryPointImpl factoryParams() {
        return this;
    }
}
