/*
 * Renders one themed screen mock-up in a list: a toolbar, content cards with date, title and
 * description, a mood view, a voice chip, bottom labels and an add button. createViewHolder
 * inflates item_preview_theme into the nested ViewHolder, and the binding class fills its fields.
 * bindViewHolder then reads each colour string from theme.data and applies it to the matching
 * views. Colours are parsed again on every bind, so theme.data must be present and every colour
 * string must be parseable.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.MoodView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ads.AppUtils;

import app.ui.item.ViewInflater;

import model.Mood;
import model.ThemeModel;

import viewholder.BaseViewHolder;

import java.util.List;

import adapter.ItemAdapter;

import ui.adapter.AbstractSelectableItem;

public class ThemeUI$Preview extends AbstractSelectableItem {

    /**
     * Every colour comes from theme.data. Unlike ColorItem, previewColor is not used.
     */
    public ThemeModel theme;

    public ThemeUI$Preview(ThemeModel theme) {
        this.theme = theme;
    }

    @Override
    public boolean isSelected() {
        // Always reports selected. bindViewHolder draws no selection state at all.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_preview_theme;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter adapter) {
        // Must use the same layout id that getLayoutId returns.
        View view = ViewInflater.inflateView(parent, R.layout.item_preview_theme, parent, false);
        return new ViewHolder(view, adapter, false);
    }

    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder holder1 = (ViewHolder) holder;
        // Both content cards share the background colour. parseColor throws
        // IllegalArgumentException on a string that is not like "#FFFFFF", which aborts the bind
        // with the earlier views already recoloured.
        holder1.card.setCardBackgroundColor(Color.parseColor(theme.data.background));
        holder1.card2.setCardBackgroundColor(Color.parseColor(theme.data.background));
        // The toolbar background and title use separate theme fields, so a theme can contrast
        // them.
        holder1.toolbar.setBackgroundColor(Color.parseColor(theme.data.toolbarBackground));
        holder1.toolbar.setTitleTextColor(Color.parseColor(theme.data.toolbarTitleColor));
        // The navigation icon is tinted with the title colour so icon and title text always match.
        AppUtils.tintDrawables(Color.parseColor(theme.data.toolbarTitleColor), holder1.toolbar.getNavigationIcon());
        // The star gets its own starColor rather than the text colour.
        AppUtils.tintImageViews(Color.parseColor(theme.data.starColor), holder1.imageStar);
        // Date, title and description all use the single textColor field.
        holder1.tvDate.setTextColor(Color.parseColor(theme.data.textColor));
        holder1.contentTitle.setTextColor(Color.parseColor(theme.data.textColor));
        holder1.contentDesc.setTextColor(Color.parseColor(theme.data.textColor));
        // The mood is fixed to NORMAL for every theme, so previews differ only in colour.
        holder1.moodView.setData(Mood.NORMAL);
        // The voice chip has three separate colour fields: background, icon and duration text.
        holder1.cardVoice.setCardBackgroundColor(Color.parseColor(theme.data.voiceBackground));
        AppUtils.tintImageViews(Color.parseColor(theme.data.voiceIconColor), holder1.imageVoice);
        holder1.tvDuration.setTextColor(Color.parseColor(theme.data.durationColor));
        // One call tints both bottom icons, and the two bottom labels that follow use the same
        // bottomColor.
        AppUtils.tintImageViews(Color.parseColor(theme.data.bottomColor), holder1.iconBottom, holder1.iconBottom2);
        holder1.textBottom.setTextColor(Color.parseColor(theme.data.bottomColor));
        holder1.textBottom2.setTextColor(Color.parseColor(theme.data.bottomColor));
        // The button background is set through a tint list. ColorStateList.valueOf yields the same
        // colour in every state, so pressed and normal look alike.
        holder1.buttonAdd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(theme.data.buttonBackground)));
        // The icon is tinted separately through the drawable the button currently holds, using
        // buttonIconColor.
        AppUtils.tintDrawables(Color.parseColor(theme.data.buttonIconColor), holder1.buttonAdd.getDrawable());
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.toolbar)
        public Toolbar toolbar;
        @BindView(R.id.card)
        public CardView card;
        @BindView(R.id.card2)
        public CardView card2;
        @BindView(R.id.imageStar)
        public ImageView imageStar;
        @BindView(R.id.tvDate)
        public TextView tvDate;
        @BindView(R.id.contentTitle)
        public TextView contentTitle;
        @BindView(R.id.contentDesc)
        public TextView contentDesc;
        @BindView(R.id.moodView)
        public MoodView moodView;
        @BindView(R.id.cardVoice)
        public CardView cardVoice;
        @BindView(R.id.imageVoice)
        public ImageView imageVoice;
        @BindView(R.id.tvDuration)
        public TextView tvDuration;
        @BindView(R.id.iconBottom)
        public ImageView iconBottom;
        @BindView(R.id.textBottom)
        public TextView textBottom;
        @BindView(R.id.iconBottom2)
        public ImageView iconBottom2;
        @BindView(R.id.textBottom2)
        public TextView textBottom2;
        @BindView(R.id.buttonAdd)
        public FloatingActionButton buttonAdd;

        /**
         * The stickyHeaderView flag is forwarded to BaseViewHolder unchanged. createViewHolder
         * always passes false.
         */
        public ViewHolder(View view, ItemAdapter<?> adapter, boolean stickyHeaderView) {
            super(view, adapter, stickyHeaderView);
        }
    }
}
