/*
 * Stand-in: whether premium features (Drive sync, more reports and photos) are unlocked came from
 * the Play billing service, which is absent here. It answers not unlocked; only tests make one
 * that answers unlocked.
 */
package data;

public class SyncPolicy {

    private final boolean unlocked;

    public SyncPolicy(boolean unlocked) {
        this.unlocked = unlocked;
    }

    /** True when premium is unlocked: sync allowed and no limits. */
    public boolean isLocked() {
        return unlocked;
    }
}
