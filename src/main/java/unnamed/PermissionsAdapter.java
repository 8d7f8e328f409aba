/*
 * The rows of the essential permissions list: each permission's name and whether it is granted.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilix.svdsoftware.R;

public final class PermissionsAdapter extends ListAdapter<PermissionItem, PermissionsAdapter.Holder> {

    public final byte tag;

    public PermissionsAdapter(PermissionItemFactory diffCallback, byte tag) {
        super(diffCallback);
        this.tag = tag;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PermissionItem item = getItem(position);
        holder.title.setText(item.titleRes);
        holder.state.setText(item.granted ? R.string.permission_granted : R.string.permission_required);
    }

    public static final class Holder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView state;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.permission_title);
            state = view.findViewById(R.id.permission_state);
        }
    }
}
