/*
 * A selectable list row for one LockList.LockItem. It shows the item's name and, for every Mood
 * constant, a preview image loaded from the app assets in a folder named by the item's id. A
 * checkbox mirrors whether the adapter's selection contains this position. A premium marker is
 * shown only when the flag passed at construction is set.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import app.diary.model.LockList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.MoodView;

import app.ui.item.ViewInflater;

import model.Mood;

import viewholder.BaseViewHolder;

import java.util.List;

import adapter.ItemAdapter;

import ui.adapter.AbstractSelectableItem;

import util.ImageLoader;

public class ChangeMoodUI$Item extends AbstractSelectableItem {
    /**
     * Controls only whether imagePremium is shown; nothing here blocks selecting a premium row.
     */
    public boolean premium;
    public LockList.LockItem mood;

    public ChangeMoodUI$Item(LockList.LockItem mood, boolean premium) {
        this.mood = mood;
        this.premium = premium;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_change_mood;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = ViewInflater.inflateView(parent, R.layout.item_change_mood, parent, false);
        return new ViewHolder(view, adapter, false);
    }

    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder h, int position, List payloads) {
        ChangeMoodUI$Item.ViewHolder holder = (ChangeMoodUI$Item.ViewHolder) h;
        MoodView[] moodViews = holder.moodViews;
        // The loop runs over Mood.values() and reads moodViews at the same index, so Mood must
        // have no more than ten constants or the array access throws.
        Mood[] moods = Mood.values();
        for (int i = 0; i < moods.length; i++) {
            MoodView moodView = moodViews[i];
            Mood mood = moods[i];
            // this.mood is the row's LockItem, while the local mood declared above is the current
            // enum constant; the two share a name.
            String id = this.mood.getId();
            String fileName = mood.name().toLowerCase() + ".png";
            ImageLoader.loadImage(moodView, "file:///android_asset/mood/" + id + "/" + fileName, 0, 0);
        }

        holder.tvTitle.setText(this.mood.getName());

        // set check
        boolean isChecked = adapter.selectedItems.contains(position);
        holder.chk.setChecked(isChecked);

        holder.imagePremium.setVisibility(premium ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.chk)
        public CheckBox chk;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.imagePremium)
        public View imagePremium;

        /**
         * The id order here fixes the array order that bindViewHolder pairs with Mood ordinals.
         */
        @BindViews({
                R.id.moodView1,
                R.id.moodView2,
                R.id.moodView3,
                R.id.moodView4,
                R.id.moodView5,
                R.id.moodView6,
                R.id.moodView7,
                R.id.moodView8,
                R.id.moodView9,
                R.id.moodView10
        })
        public MoodView[] moodViews;

        public ViewHolder(View view, ItemAdapter<?> adapter, boolean isItemClickable) {
            super(view, adapter, isItemClickable);
        }
    }
}
