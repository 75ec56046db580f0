/*
 * Defines a list item type for a progress row. createViewHolder inflates item_main_progress
 * without attaching it to the parent and wraps it in a ProgressViewHolder with clicks left
 * enabled. getLayoutRes reports the same layout.
 */
package app.ui.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import viewholder.BaseViewHolder;
import adapter.ItemAdapter;
import ui.adapter.AbstractSelectableItem;

import java.util.List;

public class ProgressItemDelegate extends AbstractSelectableItem {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter adapter) {
        return new ProgressViewHolder(ViewInflater.inflateView(parent, R.layout.item_main_progress, parent, false), adapter, false);
    }

    /**
     * Left empty: every position and payload shows the layout exactly as inflated.
     */
    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_main_progress;
    }

    /**
     * Adds nothing to BaseViewHolder; it only gives the progress row its own holder type.
     */
    public static class ProgressViewHolder extends BaseViewHolder {
        public ProgressViewHolder(View itemView, ItemAdapter<?> adapter, boolean isClickDisabled) {
            super(itemView, adapter, isClickDisabled);
        }
    }
}
