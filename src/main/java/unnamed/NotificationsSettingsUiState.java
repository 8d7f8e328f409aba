/*
 * What the notification settings show: whether each of the two channels reaches the user, and the
 * channels' names.
 */
package unnamed;

public final class NotificationsSettingsUiState {

    public final boolean serviceEnabled;
    public final CharSequence serviceChannelName;
    public final CharSequence unlockChannelName;
    public final boolean unlockEnabled;

    public NotificationsSettingsUiState(boolean serviceEnabled, CharSequence serviceChannelName,
            CharSequence unlockChannelName, boolean unlockEnabled) {
        this.serviceEnabled = serviceEnabled;
        this.serviceChannelName = serviceChannelName;
        this.unlockChannelName = unlockChannelName;
        this.unlockEnabled = unlockEnabled;
    }

    /** A copy with new values; bit i of mask keeps property i of state instead. */
    public static NotificationsSettingsUiState copy(NotificationsSettingsUiState state, boolean serviceEnabled,
            Object serviceChannelName, Object unlockChannelName, boolean unlockEnabled, int mask) {
        return new NotificationsSettingsUiState(
                (mask & 1) != 0 ? state.serviceEnabled : serviceEnabled,
                (mask & 2) != 0 ? state.serviceChannelName : (CharSequence) serviceChannelName,
                (mask & 4) != 0 ? state.unlockChannelName : (CharSequence) unlockChannelName,
                (mask & 8) != 0 ? state.unlockEnabled : unlockEnabled);
    }
}
