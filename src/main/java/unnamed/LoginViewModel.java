/*
 * The PIN screen: the digits entered on the keypad, checked against "pin_hash" once "pin_len" digits are in. The hash
 * has the form the older PIN screen used and BootAndUpdateReceiver carries over: md5(pin + salt) + salt, the salt's
 * last digit giving how many characters precede it. A right PIN goes back to where the user was; a wrong one is
 * refused and cleared, and every fifth wrong one shuts the keypad for 30 s. With the argument "newPin" the screen
 * sets a PIN instead: typed twice (at least four digits, OK ends the first), then stored.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import com.dalrilix.svdsoftware.LoginActivity;
import com.dalrilix.svdsoftware.R;

import java.security.SecureRandom;

public final class LoginViewModel extends BaseViewModel {

    /** What the screen shows: a title, a dot per digit and whether the keypad takes keys; message is a toast. */
    public static final class State {
        public final int title;
        public final String dots;
        public final boolean enabled;
        public final Event message;

        State(int title, String dots, boolean enabled, Event message) {
            this.title = title;
            this.dots = dots;
            this.enabled = enabled;
            this.message = message;
        }
    }

    public final LiveData<State> events = new LiveData<>();
    public final boolean newPin;
    private final SharedPreferences preferences;
    private final StringBuilder entered = new StringBuilder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The new PIN typed the first time, waiting to be repeated. */
    private String firstPin;
    private int wrongCount;
    private boolean enabled = true;

    public LoginViewModel(AppComponent component, SavedStateHandle handle) {
        preferences = component.sharedPreferencesProvider.get();
        newPin = Boolean.TRUE.equals(handle.get("newPin"));
        show(0);
    }

    /** Keys 1 to 9 are those digits, 10 is OK, 11 is zero and 12 deletes the last digit. */
    public final void onKey(int key) {
        if (!enabled) {
            return;
        }
        if (key == 12) {
            if (entered.length() > 0) {
                entered.setLength(entered.length() - 1);
            }
            show(0);
        } else if (key == 10) {
            submit();
        } else if (entered.length() < 8) {
            entered.append(key % 11);
            show(0);
            if (entered.length() == length()) {
                submit();
            }
        }
    }

    /** Setting a PIN goes back; the lock is left by leaving the app, so it stays. */
    public final boolean back() {
        if (newPin) {
            finish();
        } else {
            startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return true;
    }

    /** The number of digits that completes the entry, 0 while a new PIN is typed the first time. */
    private int length() {
        if (!newPin) {
            return preferences.getInt("pin_len", 4);
        }
        return firstPin == null ? 0 : firstPin.length();
    }

    private void submit() {
        if (newPin && firstPin == null && entered.length() < 4) {
            return;
        }
        String pin = entered.toString();
        entered.setLength(0);
        if (newPin && firstPin == null) {
            firstPin = pin;
            show(0);
        } else if (newPin && pin.equals(firstPin)) {
            StringBuilder salt = new StringBuilder();
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 8; i++) {
                salt.append(Character.forDigit(random.nextInt(Character.MAX_RADIX), Character.MAX_RADIX));
            }
            salt.append(8);
            preferences.edit().putString("pin_hash", hash(pin, salt.toString())).putInt("pin_len", pin.length()).apply();
            enabled = false;
            show(R.string.pin_set);
            finish();
        } else if (newPin) {
            firstPin = null;
            show(R.string.pin_mismatch);
        } else if (matches(pin)) {
            enabled = false;
            show(0);
            finish();
        } else if (++wrongCount % 5 == 0) {
            enabled = false;
            show(R.string.pin_lockout);
            handler.postDelayed(() -> {
                enabled = true;
                show(0);
            }, 30000);
        } else {
            show(R.string.wrong_pass);
        }
    }

    private boolean matches(String pin) {
        String saved = preferences.getString("pin_hash", "");
        int saltLength = saved.isEmpty() ? -1 : Character.digit(saved.charAt(saved.length() - 1), 10);
        return saltLength >= 0 && saved.length() > saltLength
                && saved.equals(hash(pin, saved.substring(saved.length() - saltLength - 1)));
    }

    private static String hash(String pin, String salt) {
        return LoginActivity.md5Custom(pin + salt) + salt;
    }

    private void show(int message) {
        int title = !newPin ? R.string.login_title : firstPin == null ? R.string.pin_new : R.string.pin_repeat;
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < Math.max(entered.length(), length()); i++) {
            dots.append(i < entered.length() ? '\u25CF' : '\u25CB');
        }
        events.setValue(new State(title, dots.toString(), enabled, message == 0 ? null : new Event(message)));
    }

    @Override
    protected void onCleared() {
        handler.removeCallbacksAndMessages(null);
    }
}
