/*
 * What the Tutorial screen asks of its dependency component; it takes nothing injected.
 */
package unnamed;

public interface TutorialEntryPoint {
}
