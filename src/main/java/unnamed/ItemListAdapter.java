/*
 * A list of items: tag 1 the apps launched during a report (item_app), with the app's icon and
 * name from the package manager (the package name when it is not installed) and the launch time.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.database.entity.Report;

import java.util.Date;

import databinding.ItemAppBinding;

public final class ItemListAdapter extends ListAdapter<Object, ItemListAdapter.Holder> {

    public final byte tag;

    public ItemListAdapter(DiffUtil.ItemCallback<Object> diffCallback, byte tag) {
        super(diffCallback);
        this.tag = tag;
    }

    @NonNull
    @Override
    public final Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_app, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull Holder holder, int position) {
        Report.App app = (Report.App) getItem(position);
        Context context = holder.itemView.getContext();
        PackageManager packages = context.getPackageManager();
        try {
            ApplicationInfo info = packages.getApplicationInfo(app.packageName, 0);
            holder.binding.name.setText(packages.getApplicationLabel(info));
            holder.binding.icon.setImageDrawable(packages.getApplicationIcon(info));
        } catch (PackageManager.NameNotFoundException uninstalled) {
            holder.binding.name.setText(app.packageName);
            holder.binding.icon.setImageDrawable(packages.getDefaultActivityIcon());
        }
        holder.binding.time.setText(DateFormat.getTimeFormat(context).format(new Date(app.time)));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ItemAppBinding binding;

        Holder(ItemAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
