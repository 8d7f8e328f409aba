/*
 * The notification settings: the state of the monitoring service's channel and of the
 * failed-unlock channel. The system owns the channels, so a switch turned against its channel's
 * state opens that channel's system settings, as do the channel buttons.
 */
package unnamed;

import android.app.NotificationChannel;

public final class NotificationsSettingsViewModel extends BaseViewModel {

    public static final String SERVICE_CHANNEL = "foreground_service_channel";
    public static final String UNLOCK_CHANNEL = "failed_unlock_channel";

    public final NotificationHelper notificationHelper;
    public final NotificationChecker notificationChecker;
    public final MutableStateFlow<NotificationsSettingsUiState> uiState;
    /** One-time events, each holding the id of a channel whose system settings to open. */
    public final LiveData<Event> events = new LiveData<>();

    public NotificationsSettingsViewModel(AppComponent component) {
        notificationHelper = new NotificationHelper(component.contextProvider.get());
        notificationChecker = new NotificationChecker(notificationHelper, (byte) 7);
        uiState = new MutableStateFlow<>(new NotificationsSettingsUiState(notificationChecker.isChannelEnabled(SERVICE_CHANNEL),
                channelName(SERVICE_CHANNEL), channelName(UNLOCK_CHANNEL), notificationChecker.isChannelEnabled(UNLOCK_CHANNEL)));
    }

    public final void onSwitchChanged(String channelId, boolean checked) {
        if (checked != notificationChecker.isChannelEnabled(channelId)) {
            openChannel(channelId);
        }
    }

    public final void openChannel(String channelId) {
        events.setValue(new Event(channelId));
    }

    private CharSequence channelName(String channelId) {
        NotificationChannel channel = notificationHelper.getNotificationChannel(channelId);
        return channel != null ? channel.getName() : null;
    }
}
