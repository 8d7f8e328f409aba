/*
 * The PIN screen's clicks: tag 0 the toolbar's back button, tags 1 to 12 the keypad's keys.
 */
package unnamed;

import android.view.View;

import com.dalrilix.ui.login.LoginFragment;

public final class LoginClickListener implements View.OnClickListener {

    public final LoginFragment fragment;
    public final byte tag;

    public LoginClickListener(LoginFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        if (tag == 0) {
            fragment.getViewModel().back();
        } else {
            fragment.getViewModel().onKey(tag);
        }
    }
}
