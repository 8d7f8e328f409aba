/*
 * Inflates the info screen's binding through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import kotlin.jvm.functions.Function3;

public final class InfoLayout implements Function3<LayoutInflater, ViewGroup, Boolean, databinding.FragmentInfoBinding> {

    public static final InfoLayout INSTANCE = new InfoLayout();

    @Override
    public final databinding.FragmentInfoBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_info, parent, attach);
    }
}
