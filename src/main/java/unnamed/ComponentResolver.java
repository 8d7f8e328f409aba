/*
 * Finds the app component for receivers and activities.
 */
package unnamed;

import android.content.Context;

public final class ComponentResolver {

    private ComponentResolver() {}

    public static Object resolve(Context context) {
        return AppComponent.from(context);
    }
}
