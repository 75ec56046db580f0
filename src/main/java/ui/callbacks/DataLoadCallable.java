/*
 * Runs one of two blocking jobs, chosen by which constructor was used. For the drawing screen it
 * renders the drawing view into a bitmap, writes it as a JPEG attachment and returns the file's
 * absolute path. For the text-format dialog it loads the colour and font lists and marks the
 * entries that match the text's current colour and font. Both branches block, either on file
 * output or on blockingGet, so call() has to run off the main thread.
 */
package ui.callbacks;

import app.data.task.ColorsAndQuotesLoader;
import app.data.task.DiaryRepository;
import app.data.task.MultiTaskCallable;
import app.diary.model.FontItem;
import app.diary.model.TextContent;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.draw.DrawActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.FormatTextDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.FormatTextUI$Color;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.FormatTextUI$Font;

import io.reactivex.Single;

import ui.dialog.BaseDialogFragment;

import util.CoroutineIoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DataLoadCallable implements Callable {
    public final int id;
    public final Object object;
    public DataLoadCallable(FormatTextDialog object) {
        this.id = 1;

        this.object = object;
    }
    public DataLoadCallable(DrawActivity object) {
        this.id = 0;

        this.object = object;
    }

    @Override
    public final Object call() throws FileNotFoundException {
        // -1 means no font in the loaded list matched; the dialog receives it unchanged in that
        // case.
        int selectedFont = -1;
        switch(this.id) {
            case 0: {
                DrawActivity activity = (DrawActivity)this.object;
                // Render the drawing on a white background and save it as a JPEG file
                File file = CoroutineIoUtils.getAttachmentFile(".jpg");
                // The view must already be laid out, because a zero width or height makes
                // createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(activity.drawView.getWidth(), activity.drawView.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // JPEG has no alpha channel, so the canvas is filled white before the drawing goes
                // on top.
                // The drawing goes into a layer of its own, so the eraser clears strokes, not the white.
                paint.setColor(Color.WHITE);
                canvas.drawPaint(paint);
                int layer = canvas.saveLayer(null, null);
                activity.drawView.draw(canvas);
                // Restoring the layer composites the drawing onto the white fill, so erased areas
                // come out white rather than transparent.
                canvas.restoreToCount(layer);
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    // Quality 100 is the highest JPEG setting; the format is still lossy.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                } catch (IOException e) {
                    // call() declares only FileNotFoundException, so write or close failures are
                    // rethrown unchecked and reach whoever subscribes to this job.
                    throw new RuntimeException(e);
                }
                return file.getAbsolutePath();
            }
            default: {
                BaseDialogFragment dialog = (FormatTextDialog)this.object;
                TextContent content = dialog.getArg("data");
                // With no "data" argument the colour defaults to black, and the lookups below then
                // match against these defaults.
                int color = content != null ? content.getColor() : Color.BLACK;
                String font = content != null && content.getFont() != null ? content.getFont() : "";
                ArrayList<FormatTextUI$Color> colors = new ArrayList<>();
                ArrayList<FormatTextUI$Font> fonts = new ArrayList<>();
                // Blocks until the colour loader returns; each entry must be an Integer, or the
                // casts in the loop throw.
                List colorValues = (List) Single.fromCallable(ColorsAndQuotesLoader.colors).blockingGet();
                int fontIndex = 0;
                int selectedColor = -1;
                // selectedColor ends as the last matching index; for example, with colours [red,
                // green, blue] and a green text it becomes 1, and with no match it stays -1.
                for (int index = 0; index < colorValues.size(); index++) {
                    colors.add(new FormatTextUI$Color(((Integer) colorValues.get(index)).intValue()));
                    if (((Integer) colorValues.get(index)).intValue() == color) {
                        selectedColor = index;
                    }
                }
                DiaryRepository repository = App.diaryRepository;
                MultiTaskCallable fontLoader = new MultiTaskCallable(repository);
                List fontValues = (List) Single.fromCallable(fontLoader).blockingGet();
                // Fonts are matched by file path, and as with colours a later duplicate path
                // overrides an earlier match.
                for (; fontIndex < fontValues.size(); fontIndex++) {
                    fonts.add(new FormatTextUI$Font((FontItem) fontValues.get(fontIndex)));
                    if (font.equals(((FontItem) fontValues.get(fontIndex)).getPath())) {
                        selectedFont = fontIndex;
                    }
                }
                // Both selected indexes index into the lists built above, with -1 meaning nothing
                // is preselected.
                return new FormatTextDialog.FormatOptions(colors, fonts, selectedColor, selectedFont);
            }
        }
    }
}
