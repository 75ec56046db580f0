package base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

/**
 * Holds the splash screen's views and settings: the logo with a text above and below it, how long
 * it stays, and which screen follows.
 */
public class SplashHelper {
    public final Activity activity;
    public final View contentView;
    public final View backgroundView;
    public TextView beforeLogoTextView;
    public TextView afterLogoTextView;
    public int logoResId;
    public long timeOut;
    public Class<? extends Activity> nextActivityClass;

    public SplashHelper(Activity activity) {
        this.activity = activity;
        this.contentView = LayoutInflater.from(activity).inflate(R.layout.layout_splash, null);
        this.backgroundView = contentView.findViewById(R.id.splash_background);
        this.beforeLogoTextView = contentView.findViewById(R.id.before_logo_tv);
        this.afterLogoTextView = contentView.findViewById(R.id.after_logo_tv);
    }
}
