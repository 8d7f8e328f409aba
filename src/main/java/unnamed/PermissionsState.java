/*
 * What the essential permissions dialog shows: the permission rows, and whether a request was
 * refused (the next request then opens the app's settings).
 */
package unnamed;

import java.util.List;

public final class PermissionsState {

    public final List<PermissionItem> items;
    public final boolean refused;

    public PermissionsState(List<PermissionItem> items, boolean refused) {
        this.items = items;
        this.refused = refused;
    }

    /** A copy with the given values; a set bit of mask keeps that value (1 items, 2 refused). */
    @SuppressWarnings("unchecked")
    public static PermissionsState copy(PermissionsState state, List<?> items, Object refused, int mask) {
        return new PermissionsState((mask & 1) != 0 ? state.items : (List<PermissionItem>) items,
                (mask & 2) != 0 ? state.refused : (Boolean) refused);
    }
}
