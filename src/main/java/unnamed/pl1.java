/*
 * Gives the dependency component of a screen.
 */
package unnamed;

public interface pl1 {

    Object b();
}
