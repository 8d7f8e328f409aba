/*
 * The main-thread coroutine dispatcher.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherHolder {

    private MainDispatcherHolder() {}

    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
}
