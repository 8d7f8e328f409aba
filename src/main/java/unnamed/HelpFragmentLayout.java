/*
 * Inflates the help screen's binding through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import kotlin.jvm.functions.Function3;

public final class HelpFragmentLayout implements Function3<LayoutInflater, ViewGroup, Boolean, databinding.FragmentHelpBinding> {

    public static final HelpFragmentLayout INSTANCE = new HelpFragmentLayout();

    @Override
    public final databinding.FragmentHelpBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_help, parent, attach);
    }
}
