/*
 * Builds the app component for the application (tag 1).
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ComponentInitializer implements Function0<Object> {

    public final Context application;
    public final byte tag;

    public ComponentInitializer(Context application, byte tag) {
        this.application = application;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        return new AppComponent(application);
    }
}
