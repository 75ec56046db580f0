/*
 * One click listener class that serves two cases, chosen by kind, which is fixed by the
 * constructor used. Kind 0, from the adapter constructor, reports the click to the adapter's
 * itemClickListener with the view and the holder's current adapter position. Kind 1, from the
 * TagGroupView constructor, removes the clicked tag from its group. owner and target are stored as
 * Object and are cast back according to kind.
 */
package app.ui.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.MainUI$Item;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.TagGroupView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.TagView;

import adapter.ItemAdapter;

public final class TagClickListener implements View.OnClickListener {

    public final Object owner;
    public final Object target;
    /**
     * 0 means an adapter row click and 1 means tag removal; any other value makes onClick do
     * nothing.
     */
    public final int kind;

    public TagClickListener(ItemAdapter adapter,
                            MainUI$Item.ViewHolder viewHolder) {
        this.kind = 0;
        this.owner = adapter;
        this.target = viewHolder;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ItemAdapter owner = (ItemAdapter) this.owner;
                RecyclerView.ViewHolder vh = (MainUI$Item.ViewHolder) this.target;
                owner.itemClickListener.onItemClick(owner, v, vh.getAdapterPosition());
                break;
            }
            case 1: {
                TagGroupView tagGroupView = (TagGroupView) this.owner;
                TagView tagView = (TagView) this.target;
                int defaultItemTextColor = TagGroupView.DEFAULT_VALUE;
                tagGroupView.removeView(tagView);
            }
        }
    }

    public TagClickListener(TagGroupView tagGroupView, TagView tagView) {
        this.kind = 1;
        this.owner = tagGroupView;
        this.target = tagView;
    }
}
