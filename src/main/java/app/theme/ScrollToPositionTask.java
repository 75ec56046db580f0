/*
 * Runnable that, when run, smoothly scrolls the activity's recyclerView to a position fixed at
 * construction, so the scroll can happen later than it was requested.
 */
package app.theme;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.theme.ThemeActivity;

public final class ScrollToPositionTask
  implements Runnable
{

    public ScrollToPositionTask(ThemeActivity themeactivity, int i)
    {
        activity = themeactivity;
        position = i;
    }

    public final void run()
    {
        ThemeActivity themeactivity = activity;
        int i = position;
        themeactivity.recyclerView.smoothScrollToPosition(i);
    }

    public final ThemeActivity activity;
    public final int position;
}
