/*
 * Carries out a screen's one-time events: tag 27 the settings hub's theme chooser, tag 4 the cloud
 * settings' messages (string resources).
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.settings.main.MainSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentEventLambda implements Function1<Object, Unit> {

    public final Fragment fragment;
    public final byte tag;

    public FragmentEventLambda(Fragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final Unit invoke(Object event) {
        Object content = ((Event) event).getContentIfNotHandled();
        if (content == null) {
            return Unit.INSTANCE;
        }
        Context context = fragment.requireContext();
        if (tag == 27) {
            MainSettingsViewModel viewModel = ((MainSettingsFragment) fragment).getViewModel();
            int[] themes = MainSettingsViewModel.THEMES;
            CharSequence[] names = new CharSequence[themes.length];
            for (int i = 0; i < themes.length; i++) {
                names[i] = context.getString(MainSettingsViewModel.THEME_NAMES[i]);
            }
            ChoiceDialog.show(context, R.string.settings_theme, names, ChoiceDialog.indexOf(themes, (Integer) content),
                    (dialog, which) -> viewModel.setTheme(themes[which]));
        } else if (tag == 4) {
            Toast.makeText(context, (Integer) content, Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
