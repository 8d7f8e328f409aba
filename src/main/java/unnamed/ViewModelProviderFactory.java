/*
 * A view model factory under the name its callers use.
 */
package unnamed;

public interface ViewModelProviderFactory extends ViewModelFactory {
}
