/*
 * Inflates fragment_home into its binding through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.FragmentHomeBinding;
import kotlin.jvm.functions.Function3;

public final class HomeFragmentLayout implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentHomeBinding> {

    public static final HomeFragmentLayout INSTANCE = new HomeFragmentLayout();

    @Override
    public final FragmentHomeBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, parent, attach);
    }
}
