/*
 * Inflates the Drive access dialog's binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

public final class DriveAccessLayout implements Function3<LayoutInflater, ViewGroup, Boolean, DriveAccessBinding> {

    public static final DriveAccessLayout INSTANCE = new DriveAccessLayout();

    @Override
    public DriveAccessBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DriveAccessBinding.inflate(inflater, parent, attach);
    }
}
