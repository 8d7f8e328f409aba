/*
 * The view model classes that the app component builds.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

public final class ViewModelKeySet extends HashSet<Class<?>> {

    public ViewModelKeySet(Collection<Class<?>> keys) {
        super(keys);
    }
}
