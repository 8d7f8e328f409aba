/*
 * What an activity asks of its component for view model factories.
 */
package unnamed;

public interface ov0 {

    me0 a();
}
