/*
 * A toolbar's menu item listener (Toolbar.OnMenuItemClickListener), under the name its callers use.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public interface MenuItemClickListener extends Toolbar.OnMenuItemClickListener {
}
