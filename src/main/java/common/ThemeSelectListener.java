package common;

import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.theme.ThemeActivity;

import adapter.ItemAdapter;
import listeners.OnItemClickListener;

/** A tapped colour becomes the selected one and its preview page is shown. */
public final class ThemeSelectListener implements OnItemClickListener {
    public final ThemeActivity activity;

    public ThemeSelectListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(ItemAdapter adapter, View view, int position) {
        activity.colorAdapter.selectPosition(position);
        activity.viewPager.setCurrentItem(position);
        return true;
    }
}
