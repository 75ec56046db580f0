package common;

import android.app.Activity;
import android.content.Intent;

/** Shares plain text through the system share sheet. */
public final class ShareHelper {
    private ShareHelper() {
    }

    /**
     * Offers text (with subject) to the apps that take ACTION_SEND text; chooserTitle heads the
     * share sheet.
     */
    public static void share(Activity activity, String text, String subject, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
