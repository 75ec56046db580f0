package delegate;

import android.content.Context;
import android.content.Intent;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.splash.SplashActivity;

import prefs.PreferenceHelper;

/**
 * Handles the taps that the home-screen widgets broadcast to their providers: "actionCreateTask"
 * opens a new entry, "actionClickItem" the entry in "extrasRefreshDiaryId", "actionOpenApp" the
 * app from its start. While the main screen runs the editor opens at once; otherwise the action is left in
 * "prefAction" for the main screen and the app starts through the splash screen.
 */
public class ReceiverDelegate {
    public final int kind;

    public ReceiverDelegate(int kind) {
        this.kind = kind;
    }

    public void handle(Context context, Intent intent) {
        String action = intent.getAction();
        if (context == null || action == null) {
            return;
        }
        switch (action) {
            case "actionCreateTask":
                if (MainActivity.isRunning) {
                    if (!AddDiaryActivity.isActive) {
                        Intent open = new Intent(context, AddDiaryActivity.class);
                        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(open);
                    }
                } else {
                    PreferenceHelper.put("prefAction", "actionCreateTask");
                    SplashActivity.start(context);
                }
                break;
            case "actionClickItem": {
                long diaryId = intent.getLongExtra("extrasRefreshDiaryId", 0);
                if (MainActivity.isRunning) {
                    Intent open = new Intent(context, AddDiaryActivity.class);
                    open.setAction("actionClickItem");
                    open.putExtra("extrasDiaryId", diaryId);
                    open.putExtra("extrasRefreshDiaryId", diaryId);
                    open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(open);
                } else {
                    PreferenceHelper.put("prefAction", "actionClickItem");
                    PreferenceHelper.put("prefActionDiaryId", diaryId);
                    SplashActivity.start(context);
                }
                break;
            }
            case "actionOpenApp":
                SplashActivity.start(context);
                break;
        }
    }
}
