/*
 * Forwards a long press on a list row to the adapter's item long-click listener, passing the row's
 * adapter position at press time. It always returns true, so the press is reported as consumed
 * even when no listener is set.
 */
package app.ui.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.MainUI$Item;

import adapter.ItemAdapter;
import listeners.OnItemLongClickListener;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final ItemAdapter adapter;
    public final MainUI$Item.ViewHolder holder;

    public ItemLongClickListener(ItemAdapter adapter,
                                 MainUI$Item.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        ItemAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        OnItemLongClickListener itemLongClickListener = adapter.itemLongClickListener;
        if (itemLongClickListener != null) {
            // The position is read at press time, so it follows moves since binding and can be
            // RecyclerView.NO_POSITION.
            itemLongClickListener.onItemLongClick(adapter, holder.getAdapterPosition());
        }
        return true;
    }
}
