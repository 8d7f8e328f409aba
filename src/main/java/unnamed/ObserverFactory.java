/*
 * Handles the events a screen observes: tag 15 the essential permissions dialog's, 23 the info screen's, 26 the PIN screen's.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObserverFactory implements Function1<Object, Unit> {

    public final Object owner;
    public final byte tag;

    public ObserverFactory(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (tag) {
            case 15: {
                // EssentialPermissionsDialog: events ask for these permissions
                Object permissions = ((Event) value).getContentIfNotHandled();
                if (permissions != null) {
                    ((com.dalrilix.ui.permissions.essential.EssentialPermissionsDialog) owner).permissionLauncher.launch(permissions);
                }
                break;
            }
            case 23: {
                // InfoFragment: events, an outside page or app to open; a toast when no app takes it
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) owner;
                android.content.Intent intent = (android.content.Intent) ((Event) value).getContentIfNotHandled();
                try {
                    if (intent != null) {
                        fragment.startActivity(intent);
                    }
                } catch (android.content.ActivityNotFoundException e) {
                    android.widget.Toast.makeText(fragment.requireContext(),
                            com.dalrilix.svdsoftware.R.string.no_app_for_link, android.widget.Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 26: {
                // LoginFragment: events, the PIN screen's title, dots, keypad state and message
                com.dalrilix.ui.login.LoginFragment fragment = (com.dalrilix.ui.login.LoginFragment) owner;
                LoginViewModel.State state = (LoginViewModel.State) value;
                LoginBinding binding = (LoginBinding) fragment.binding;
                binding.toolbar.setTitle(state.title);
                binding.toolbar.setSubtitle(state.dots);
                com.dalrilix.ui.login.LoginFragment.setEnabledRecursively(binding.keypad, state.enabled);
                Object message = state.message == null ? null : state.message.getContentIfNotHandled();
                if (message != null) {
                    android.widget.Toast.makeText(fragment.requireContext(), (Integer) message,
                            android.widget.Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
