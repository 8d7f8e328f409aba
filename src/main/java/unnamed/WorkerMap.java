/*
 * The workers the app builds itself, by class name.
 */
package unnamed;

import java.util.HashMap;

public final class WorkerMap extends HashMap<String, WorkerBinding> {

    /** Makes the map of the given number of pairs, stored as alternating keys and values. */
    public static WorkerMap create(int size, Object[] keysAndValues, Object unused) {
        WorkerMap map = new WorkerMap();
        for (int i = 0; i < size; i++) {
            map.put((String) keysAndValues[2 * i], (WorkerBinding) keysAndValues[2 * i + 1]);
        }
        return map;
    }
}
