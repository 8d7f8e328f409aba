/*
 * Base of the view models of this version: navigate, navigateBack and exitApp post a
 * NavigationCommand on the navigation stream, which the screen observes and carries out.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import navigation.NavigationCommand;

public abstract class BaseViewModel extends androidx.lifecycle.ViewModel {
    private final MutableLiveData<NavigationCommand> navigation = new MutableLiveData<>();

    public final LiveData<NavigationCommand> getNavigation() {
        return navigation;
    }

    public final void navigate(NavigationCommand command) {
        navigation.setValue(command);
    }

    public final void navigateBack() {
        navigate(new NavigationCommand.Back());
    }

    public final void exitApp() {
        navigate(new NavigationCommand.Exit());
    }
}
