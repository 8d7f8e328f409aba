/*
 * A value made by its initializer on first use and kept; Kotlin's Lazy, also the holder of the app component.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class Lazy implements kotlin.Lazy<Object> {

    private Function0<?> initializer;
    private Object value;
    private boolean initialized;

    public Lazy(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public final synchronized Object getValue() {
        if (!initialized) {
            value = initializer.invoke();
            initialized = true;
            initializer = null;
        }
        return value;
    }

    @Override
    public final synchronized boolean isInitialized() {
        return initialized;
    }

    public final Object get() {
        return getValue();
    }
}
