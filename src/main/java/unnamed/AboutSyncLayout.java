/*
 * Inflates the about-sync dialog's binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.DialogAboutSyncBinding;
import kotlin.jvm.functions.Function3;

public final class AboutSyncLayout implements Function3<LayoutInflater, ViewGroup, Boolean, DialogAboutSyncBinding> {

    public static final AboutSyncLayout INSTANCE = new AboutSyncLayout();

    @Override
    public DialogAboutSyncBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_about_sync, parent, attach);
    }
}
