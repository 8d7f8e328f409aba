/*
 * The app's dependency component: made once by the application, it holds the app-wide objects and builds the workers and view models that need them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.preference.PreferenceManager;

import com.dalrilix.data.local.db.ReportDb;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Provider;

public final class AppComponent {

    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<FailedAttemptsRepository> failedAttemptsRepositoryProvider;
    public final WorkerBinding logCleanerWorkerBinding = new WorkerBinding(this, 0);
    public final WorkerBinding syncWorkerBinding = new WorkerBinding(this, 1);
    public final FragmentComponentImpl fragmentComponent = new FragmentComponentImpl();
    public final Set<Class<?>> viewModelKeys = new HashSet<>();
    private final Lazy reportDb;
    public final PremiumState premiumState = new PremiumState(new billing.PlayBilling());

    public AppComponent(Context application) {
        Context context = application.getApplicationContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        contextProvider = () -> context;
        sharedPreferencesProvider = () -> preferences;
        reportDb = new Lazy(() -> ReportDbFactory.create(context));
        AppPreferences appPreferences = new AppPreferences(preferences);
        appPreferencesProvider = () -> appPreferences;
        FailedAttemptsRepository failedAttempts = new FailedAttemptsRepository(appPreferences, adminManager());
        failedAttemptsRepositoryProvider = () -> failedAttempts;
        Logger.context = context;
        viewModelKeys.add(HostViewModel.class);
        viewModelKeys.add(HomeViewModel.class);
        viewModelKeys.add(FilterViewModel.class);
        viewModelKeys.add(MainSettingsViewModel.class);
        viewModelKeys.add(NotificationsSettingsViewModel.class);
        viewModelKeys.add(AdvancedSettingsViewModel.class);
        viewModelKeys.add(ReportsSettingsViewModel.class);
        viewModelKeys.add(CloudSettingsViewModel.class);
        viewModelKeys.add(SubscriptionPlansViewModel.class);
        viewModelKeys.add(SubscriptionStatusViewModel.class);
        viewModelKeys.add(CoffeeViewModel.class);
        viewModelKeys.add(DiscountViewModel.class);
        viewModelKeys.add(BlockViewModel.class);
        viewModelKeys.add(LoginViewModel.class);
        viewModelKeys.add(InfoViewModel.class);
        viewModelKeys.add(HelpViewModel.class);
        viewModelKeys.add(TutorialViewModel.class);
        viewModelKeys.add(ReportViewModel.class);
        viewModelKeys.add(ZoomViewModel.class);
        viewModelKeys.add(EssentialPermissionsViewModel.class);
        viewModelKeys.add(OptionalPermissionsViewModel.class);
        viewModelKeys.add(CustomPermissionsViewModel.class);
        viewModelKeys.add(AboutSyncViewModel.class);
        viewModelKeys.add(DriveAccessViewModel.class);
    }

    /** The component of the application that a context belongs to. */
    public static AppComponent from(Context context) {
        return (AppComponent) ((ComponentManager) context.getApplicationContext()).component();
    }

    public final ReportDb reportDb() {
        return (ReportDb) reportDb.get();
    }

    public final ManageMonitorUseCase manageMonitorUseCase() {
        return new ManageMonitorUseCase(contextProvider.get(), appPreferencesProvider.get());
    }

    public final AdminManager adminManager() {
        return new AdminManager(contextProvider.get());
    }

    /** Builds one of the app's view models; its saved state holds the screen's arguments. */
    public final ViewModel createViewModel(Class<?> modelClass, SavedStateHandle handle) {
        if (modelClass == HostViewModel.class) {
            return new HostViewModel(this);
        }
        if (modelClass == HomeViewModel.class) {
            return new HomeViewModel(this);
        }
        if (modelClass == FilterViewModel.class) {
            return new FilterViewModel(this);
        }
        if (modelClass == MainSettingsViewModel.class) {
            return new MainSettingsViewModel(this);
        }
        if (modelClass == NotificationsSettingsViewModel.class) {
            return new NotificationsSettingsViewModel(this);
        }
        if (modelClass == AdvancedSettingsViewModel.class) {
            return new AdvancedSettingsViewModel(this);
        }
        if (modelClass == ReportsSettingsViewModel.class) {
            return new ReportsSettingsViewModel(this);
        }
        if (modelClass == CloudSettingsViewModel.class) {
            return new CloudSettingsViewModel(this);
        }
        if (modelClass == SubscriptionPlansViewModel.class) return new SubscriptionPlansViewModel(this);
        if (modelClass == SubscriptionStatusViewModel.class) return new SubscriptionStatusViewModel(this);
        if (modelClass == CoffeeViewModel.class) return new CoffeeViewModel(this);
        if (modelClass == DiscountViewModel.class) return new DiscountViewModel(this);
        if (modelClass == BlockViewModel.class) return new BlockViewModel();
        if (modelClass == LoginViewModel.class) {
            return new LoginViewModel(this, handle);
        }
        if (modelClass == InfoViewModel.class) {
            return new InfoViewModel(this);
        }
        if (modelClass == HelpViewModel.class) {
            return new HelpViewModel(this);
        }
        if (modelClass == TutorialViewModel.class) {
            return new TutorialViewModel(this);
        }
        if (modelClass == ReportViewModel.class) {
            return new ReportViewModel(this, handle);
        }
        if (modelClass == ZoomViewModel.class) {
            return new ZoomViewModel(this, handle);
        }
        if (modelClass == EssentialPermissionsViewModel.class) {
            return new EssentialPermissionsViewModel(this);
        }
        if (modelClass == OptionalPermissionsViewModel.class) {
            return new OptionalPermissionsViewModel(this);
        }
        if (modelClass == CustomPermissionsViewModel.class) {
            return new CustomPermissionsViewModel(this);
        }
        if (modelClass == AboutSyncViewModel.class) return new AboutSyncViewModel(contextProvider.get());
        if (modelClass == DriveAccessViewModel.class) return new DriveAccessViewModel(sharedPreferencesProvider.get());
        throw new IllegalArgumentException("No view model " + modelClass);
    }
}
