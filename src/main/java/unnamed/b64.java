/*
 * A screen's view binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

public interface b64 extends ViewBinding {
}
