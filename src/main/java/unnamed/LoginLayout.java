/*
 * Inflates the PIN screen's binding through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.FragmentLoginBinding;
import kotlin.jvm.functions.Function3;

public final class LoginLayout implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentLoginBinding> {

    public static final LoginLayout INSTANCE = new LoginLayout();

    @Override
    public final FragmentLoginBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login, parent, attach);
    }
}
