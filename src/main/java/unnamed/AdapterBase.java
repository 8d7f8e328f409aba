/*
 * A RecyclerView adapter, under the name its callers use.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
