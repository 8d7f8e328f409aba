/*
 * The filter dialog's state: the stored filter of the home list, changed by the chips and stored again on apply.
 */
package unnamed;

import android.content.SharedPreferences;

public final class FilterViewModel extends BaseViewModel {

    public final ObservableData<ReportFilter> filterState;
    private final SharedPreferences preferences;

    public FilterViewModel(AppComponent component) {
        preferences = component.sharedPreferencesProvider.get();
        filterState = new ObservableData<>(ReportFilter.load(preferences));
    }

    public final void selectPeriod(int period) {
        filterState.getValue().period = period;
    }

    public final void showKind(int kind, boolean shown) {
        filterState.getValue().kinds[kind] = shown;
    }

    /** Stores the filter, which the home list follows, and closes the dialog. */
    public final void apply() {
        filterState.getValue().save(preferences);
        finish();
    }
}
