/*
 * The report's photos in a carousel (item_photo); a photo click opens it in the zoom screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.report.ReportFragment;

import databinding.ItemPhotoBinding;

public final class ReportCarouselAdapter extends ListAdapter<Object, ReportCarouselAdapter.Holder> {

    public final ReportFragment fragment;

    public ReportCarouselAdapter(ReportFragment fragment) {
        super(new ZoomPageProvider((byte) 6));
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public final Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_photo, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                fragment.getViewModel().openPhoto(position);
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.image.setImageBitmap(ZoomPagerAdapter.decode((String) getItem(position),
                holder.itemView.getResources().getDisplayMetrics().widthPixels));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ItemPhotoBinding binding;

        Holder(ItemPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
