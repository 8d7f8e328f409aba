/*
 * What an activity asks of its component for view model factories.
 */
package unnamed;

public interface ViewModelEntryPoint {
}
