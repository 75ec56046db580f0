package enums;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

/** The range of dates an export covers. */
public enum DateRangeOption {
    LAST_7(R.string.range_last_7_days),
    LAST_30(R.string.range_last_30_days),
    LAST_WEEK(R.string.range_last_week),
    LAST_MONTH(R.string.range_last_month),
    CUSTOM(R.string.range_custom),
    ALL_TIME(R.string.range_all_time);

    /** String resource of the range's name. */
    public final int title;

    DateRangeOption(int title) {
        this.title = title;
    }
}
