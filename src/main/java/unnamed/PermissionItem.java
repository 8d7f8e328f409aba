/*
 * One row of the essential permissions list: the permission's name and whether it is granted.
 */
package unnamed;

public final class PermissionItem {

    public final int titleRes;
    public final boolean granted;

    public PermissionItem(int titleRes, boolean granted) {
        this.titleRes = titleRes;
        this.granted = granted;
    }
}
