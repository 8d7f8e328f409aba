/*
 * Finds the app component for receivers and activities; also the argument checks of Google's request builders.
 */
package unnamed;

import android.content.Context;

public final class ComponentResolver {

    private ComponentResolver() {}

    public static Object resolve(Context context) {
        return AppComponent.from(context);
    }

    public static void checkArgument(String message, boolean expression) {
        com.google.android.gms.common.internal.Preconditions.checkArgument(expression, message);
    }

    public static <T> T checkNotNull(T reference) {
        return com.google.android.gms.common.internal.Preconditions.checkNotNull(reference);
    }
}
