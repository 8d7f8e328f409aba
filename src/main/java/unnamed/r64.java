/*
 * A fragment's context wrapper, under the name its callers use.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class r64 extends FragmentContextWrapper {

    public r64(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public r64(LayoutInflater inflater, Fragment fragment) {
        super(inflater, fragment);
    }
}
