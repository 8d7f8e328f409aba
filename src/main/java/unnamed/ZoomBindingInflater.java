/*
 * Inflates the zoom screen's binding through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.FragmentZoomBinding;
import kotlin.jvm.functions.Function3;

public final class ZoomBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentZoomBinding> {

    public static final ZoomBindingInflater INSTANCE = new ZoomBindingInflater();

    @Override
    public final FragmentZoomBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_zoom, parent, attach);
    }
}
