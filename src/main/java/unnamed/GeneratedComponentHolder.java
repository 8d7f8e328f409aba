/*
 * Gives the dependency component of a screen.
 */
package unnamed;

public interface GeneratedComponentHolder {

    Object generatedComponent();
}
