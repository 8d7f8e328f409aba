/*
 * The dependency component of the app's screens: every screen's entry point.
 */
package unnamed;

public final class FragmentComponentImpl implements
        AboutSyncInjector,
        AdvancedSettingsFragmentInjector,
        BlockDialogInjector,
        CloudSettingsFragmentInjector,
        CoffeeDialogInjector,
        CustomPermissionsEntryPoint,
        DiscountDialogEntryPoint,
        DriveAccessInjector,
        EssentialPermissionsEntryPoint,
        FilterDialogEntryPoint,
        HelpFragmentEntryPoint,
        HomeFragmentEntryPoint,
        InfoEntryPoint,
        LoginEntryPoint,
        MainSettingsFragmentInjector,
        NotificationsSettingsFragmentInjector,
        OptionalPermissionsDialogInjector,
        ReportFragmentInjector,
        ReportsSettingsInjector,
        SubscriptionPlansInjector,
        SubscriptionStatusInjector,
        TutorialEntryPoint,
        ZoomEntryPoint {
}
