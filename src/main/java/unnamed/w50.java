/*
 * The snap helper of the report carousel: snaps the carousel to its keylines.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselSnapHelper;

public final class w50 extends CarouselSnapHelper {

    public final void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
