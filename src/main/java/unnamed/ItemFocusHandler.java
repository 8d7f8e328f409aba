/*
 * The selection tracker's keyboard focus helper: the home list keeps no focused row.
 */
package unnamed;

public final class ItemFocusHandler {
}
