/*
 * Which reports may be selected (tag 29): any report, any number of them.
 */
package unnamed;

public final class SelectPredicate {

    public final byte tag;

    public SelectPredicate(byte tag) {
        this.tag = tag;
    }

    public final boolean canSetStateForKey(long key, boolean nextState) {
        return true;
    }

    public final boolean canSelectMultiple() {
        return true;
    }
}
