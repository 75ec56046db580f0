/*
 * Feeds a pager of full-size feature pictures: each page is one ImageView, filled with the
 * drawable at the same index of slides.
 */
package premium;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

/**
 * The premium screen's feature slides, one picture per line of R.array.premium_feature (the screen
 * shows the line of the page on view).
 */
public class PremiumSliderAdapter extends RecyclerView.Adapter<PremiumSliderAdapter.SlideHolder> {
    /**
     * The order must match the lines of R.array.premium_feature, because the same page index picks
     * both the picture and the line.
     */
    public static final int[] slides = {
            R.drawable.bg_premium_slide_1,
            R.drawable.bg_premium_slide_2,
            R.drawable.bg_premium_slide_3,
            R.drawable.bg_premium_slide_4
    };

    @NonNull
    @Override
    public SlideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each page is built in code with no layout file. FIT_XY stretches the drawable to fill
        // the page and ignores its aspect ratio.
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        return new SlideHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull SlideHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(slides[position]);
    }

    @Override
    public int getItemCount() {
        // The page count follows this array, so adding a drawable here adds a page.
        return slides.length;
    }

    public static class SlideHolder extends RecyclerView.ViewHolder {
        public SlideHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
