/*
 * Pages of photos (tag 2, item_zoom): each photo file in a ZoomImageView, decoded at most at
 * twice the screen's larger side.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilix.svdsoftware.R;

import java.io.FileInputStream;
import java.io.IOException;

import databinding.ItemZoomBinding;

public final class ZoomPagerAdapter extends ListAdapter<Object, ZoomPagerAdapter.Holder> {

    public final byte tag;

    public ZoomPagerAdapter(DiffUtil.ItemCallback<Object> diffCallback, byte tag) {
        super(diffCallback);
        this.tag = tag;
    }

    @NonNull
    @Override
    public final Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_zoom, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull Holder holder, int position) {
        android.util.DisplayMetrics screen = holder.itemView.getResources().getDisplayMetrics();
        holder.binding.image.setImageBitmap(decode((String) getItem(position), 2 * Math.max(screen.widthPixels, screen.heightPixels)));
    }

    /** The photo file scaled down by powers of two until neither side exceeds maxSide; null if unreadable. */
    public static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException unreadable) {
            return null;
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ItemZoomBinding binding;

        Holder(ItemZoomBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
