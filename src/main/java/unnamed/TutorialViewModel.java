/*
 * The tutorial's state: the page shown. Finishing stores that the tutorial was seen
 * ("show_tutor" false, which the host reads on start) and leaves it.
 */
package unnamed;

import android.content.SharedPreferences;

public final class TutorialViewModel extends BaseViewModel {

    /** The page shown. */
    public final MutableStateFlow<Integer> state = new MutableStateFlow<>(0);
    private final SharedPreferences preferences;

    public TutorialViewModel(AppComponent component) {
        preferences = component.sharedPreferencesProvider.get();
    }

    public final void onPageSelected(int page) {
        state.setValue(page);
    }

    public final void finishTutorial() {
        preferences.edit().putBoolean("show_tutor", false).apply();
        finish();
    }
}
