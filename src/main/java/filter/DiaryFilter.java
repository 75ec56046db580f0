package filter;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

/** The period a report covers. */
public enum DiaryFilter {
    LAST_7(R.string.range_last_7_days),
    LAST_30(R.string.range_last_30_days),
    LAST_90(R.string.range_last_90_days);

    /** String resource of the period's name. */
    public final int title;

    DiaryFilter(int title) {
        this.title = title;
    }
}
