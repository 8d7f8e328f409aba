/*
 * A piece of the selection machinery holding state that a reset clears.
 */
package unnamed;

public interface Resettable {

    boolean isResetRequired();

    void reset();
}
