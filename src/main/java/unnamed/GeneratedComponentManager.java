/*
 * Gives the dependency component of a screen.
 */
package unnamed;

public interface GeneratedComponentManager {

    Object generatedComponent();
}
