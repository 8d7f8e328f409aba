/*
 * The selection keys of the home list: the report id of each row, and back.
 */
package unnamed;

public final class AdapterKeyProvider {

    public HomeAdapter adapter;

    public final long getKey(int position) {
        return adapter.getKey(position);
    }

    public final int getPosition(long key) {
        return adapter.getPosition(key);
    }
}
