/*
 * Inflates the tutorial screen's binding through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.FragmentTutorialBinding;
import kotlin.jvm.functions.Function3;

public final class TutorialBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentTutorialBinding> {

    public static final TutorialBindingInflater INSTANCE = new TutorialBindingInflater();

    @Override
    public final FragmentTutorialBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, parent, attach);
    }
}
