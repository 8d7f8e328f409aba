/*
 * The lock mode of a lazy value; every lazy here guards its initializer the same way.
 */
package unnamed;

public enum LazyMode {
    NONE
}
