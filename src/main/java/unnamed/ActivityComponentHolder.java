/*
 * Gives an activity (the host or the sign-in activity) its dependency component, made once, and keeps the
 * activity's view model creation extras while it lives.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ActivityComponentHolder {

    public final ComponentActivity activity;
    public SavedStateHolder savedStateHolder;
    private Object component;

    public ActivityComponentHolder(ComponentActivity activity) {
        this.activity = activity;
    }

    public final synchronized Object generatedComponent() {
        if (component == null) {
            component = new ViewModelEntryPointImpl(AppComponent.from(activity));
        }
        return component;
    }

    /** Keeps the creation extras once the activity is created. */
    public final void initSavedState() {
        if (savedStateHolder == null) {
            savedStateHolder = new SavedStateHolder(activity.getDefaultViewModelCreationExtras());
        }
    }

    public static final class SavedStateHolder {

        public Object extras;

        public SavedStateHolder(Object extras) {
            this.extras = extras;
        }
    }
}
