/*
 * The photos of the old report screen as thumbnails; a tap opens the photo.
 */
package com.dalrilix.svdsoftware.ui.view;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReportPartsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> parts = new ArrayList<>();
    private ReportViewModel viewModel;

    /** The binding adapter of the parts list. */
    public static void setParts(RecyclerView view, List<String> parts, ReportViewModel viewModel) {
        ReportPartsAdapter adapter = (ReportPartsAdapter) view.getAdapter();
        adapter.viewModel = viewModel;
        adapter.parts.clear();
        adapter.parts.addAll(parts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int size = (int) (160 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String path = parts.get(position);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(path, options));
        holder.itemView.setOnClickListener(view -> viewModel.onPartClicked(path));
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }
}
