/*
 * Hands a click to ReportActivity.onBackPressed, so the clicked view acts like the system back
 * button.
 */
package app.report;

import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportActivity;

public final class BackClickListener implements View.OnClickListener {

    public final ReportActivity activity;

    public BackClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final ReportActivity current = activity;
        final int state = ReportActivity.DEFAULT_INDEX;

        current.onBackPressed();
    }
}
