/*
 * The tutorial's fixed pages (item_tutorial): a picture, a title and a text each.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilix.svdsoftware.R;

import databinding.ItemTutorialBinding;

public final class TutorialPagerAdapter extends RecyclerView.Adapter<TutorialPagerAdapter.Holder> {

    private static final int[] TITLES = {R.string.tutorial_title_1, R.string.tutorial_title_2, R.string.tutorial_title_3};
    private static final int[] TEXTS = {R.string.tutorial_text_1, R.string.tutorial_text_2, R.string.tutorial_text_3};

    @NonNull
    @Override
    public final Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_tutorial, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.image.setImageResource(R.drawable.tutorial_art);
        holder.binding.title.setText(TITLES[position]);
        holder.binding.text.setText(TEXTS[position]);
    }

    @Override
    public final int getItemCount() {
        return TITLES.length;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ItemTutorialBinding binding;

        Holder(ItemTutorialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
