/*
 * The base of the app's dialogs that their screens name BaseDialogFragment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

public abstract class BaseDialogFragment extends BaseDialog {

    public BaseDialogFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ?> bindingInflater) {
        super(bindingInflater);
    }
}
