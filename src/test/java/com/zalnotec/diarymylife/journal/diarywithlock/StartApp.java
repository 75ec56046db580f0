/*
 * Drives one launch of the app under Robolectric: start resolves the launcher intent, starts each
 * activity and drains the activities it starts, then hands the last activity's decor view to
 * printTexts, which walks the view tree, and to save, which lays the window out when needed and
 * writes it as a PNG.
 */
package com.zalnotec.diarymylife.journal.diarywithlock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric: the manifest's Application, then its MAIN/LAUNCHER
 * activity, following each screen that a screen opens by itself. Prints the activity reached and
 * the texts it shows, and saves a PNG of its window as target/start-screen.png. Not a test (the
 * name matches no test pattern): run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Null when the package has no launcher activity, in which case the hop loop does not run.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // A screen that opens the next one by itself (the splash after its timeout) is followed.
        for (int hop = 0; intent != null && hop < 8; hop++) {
            // The hop count caps the chain at eight screens, so activities that keep opening one
            // another cannot loop forever.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and visible, so the screen is shown
            // as on a device.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("started: " + type.getName());
            // Advances the main looper's clock by five seconds, running delayed posts such as a
            // splash timeout that starts the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = null;
            // Drains every start request queued during this hop; the last one with a component
            // wins, and intents without one are skipped because Class.forName needs a class name.
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                if (i.getComponent() != null) next = i;
            }
            // Null when nothing was started, which ends the loop.
            intent = next;
        }
        System.out.println("activity reached: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        save(root, activity.getResources().getDisplayMetrics(), new File("target/start-screen.png"));
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("text: " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    private static void save(View root, DisplayMetrics metrics, File file) throws Exception {
        // A window that was never laid out can have zero size; measuring and laying it out at the
        // display's pixel size gives the bitmap real dimensions, since createBitmap rejects a zero
        // width or height.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/ when missing; mkdirs just returns false when it already exists.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window saved: " + file.getPath());
    }
}
