/*
 * Runs the tag screens and the export screen under Robolectric, driving them with clicks on
 * activity views and on views inside dialog fragments. Dialogs are looked up by their class name
 * as fragment tag and clicked through click(), which idles the main looper after each click;
 * waiting, row lookup and diary setup come from ScreensJobsTest's waitFor, row and save. Results
 * are checked in the shared Room database reached through App, in adapters and toolbars, in toasts
 * and started intents, and in the export files written under the app's files directory. Each test
 * saves its own diaries or tags first and only then builds the activity.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalnotec.diarymylife.journal.diarywithlock.ui.search.ScreensJobsTest.row;
import static com.zalnotec.diarymylife.journal.diarywithlock.ui.search.ScreensJobsTest.save;
import static com.zalnotec.diarymylife.journal.diarywithlock.ui.search.ScreensJobsTest.waitFor;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.data.room.AppDatabase;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ActionTagDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.AddTagDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ChangeDateRangeDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ConfirmDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.search.ScreensJobsTest;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.detail.TagDetailActivity;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import app.data.dao.DiaryTagDaoImpl;
import app.data.dao.TagsManagerDaoImpl;
import app.diary.model.DeletedType;
import app.diary.model.Diary;
import app.diary.model.DiaryTag;
import app.diary.model.Tag;
import enums.DateRangeOption;

/** Export a date range, manage tags, entries of one tag. */
@RunWith(RobolectricTestRunner.class)
public class TagsExportJobsTest {
    /**
     * The Robolectric application: its shadow records the activities started by the screens and
     * holds the storage permissions granted before each export.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void enableClicks() throws Exception {
        // Runs ScreensJobsTest's enableClicks on a new instance before each test, so both test
        // classes share one click setup.
        new ScreensJobsTest().enableClicks();
    }

    private static AppDatabase db() {
        return App.diaryRepository.database;
    }

    /**
     * Waits until the fragment manager holds a fragment tagged with the dialog class's full name,
     * then returns it cast to that class; a dialog shown under any other tag would never be found
     * and the wait would fail.
     */
    private static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(type.getName()) != null);
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /**
     * Clicks a view inside the dialog's window and then idles the main looper, so the work that
     * click posts runs before the test checks anything.
     */
    private static void click(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens AddTagDialog from buttonAdd, types the title and confirms; it does not wait for the
     * tag to be stored, so each caller waits or checks for that itself.
     */
    private void addTag(HashTagsActivity activity, String title) throws InterruptedException {
        activity.findViewById(R.id.buttonAdd).performClick();
        AddTagDialog add = dialog(activity, AddTagDialog.class);
        add.edit.setText(title);
        click(add, R.id.buttonConfirm);
    }

    @Test
    public void addsRefusesDuplicateRenamesAndDeletesTags() throws Exception {
        HashTagsActivity activity = Robolectric.buildActivity(HashTagsActivity.class).setup().get();
        addTag(activity, "work");
        waitFor(() -> activity.adapter.getItemCount() == 1);
        assertEquals("work", db().tagsManagerDao().getAll().get(0).getTitle());

        // A second tag named work is refused with the error_exists_tag toast and the table keeps
        // one row; the dialog stays open, so it is cancelled before the next step.
        addTag(activity, "work");
        assertEquals(activity.getString(R.string.error_exists_tag), ShadowToast.getTextOfLatestToast());
        assertEquals(1, db().tagsManagerDao().getAll().size());
        click(dialog(activity, AddTagDialog.class), R.id.buttonCancel);

        // A long click on the row opens ActionTagDialog, whose edit button opens AddTagDialog
        // already filled with the current title.
        row(activity.recyclerView, 0).performLongClick();
        click(dialog(activity, ActionTagDialog.class), R.id.buttonEdit);
        AddTagDialog edit = dialog(activity, AddTagDialog.class);
        assertEquals("work", edit.edit.getText().toString());
        edit.edit.setText("job");
        click(edit, R.id.buttonConfirm);
        waitFor(() -> "job".equals(db().tagsManagerDao().getAll().get(0).getTitle()));
        // One row after the rename shows the edit changed the tag in place instead of adding
        // another.
        assertEquals(1, db().tagsManagerDao().getAll().size());

        row(activity.recyclerView, 0).performLongClick();
        click(dialog(activity, ActionTagDialog.class), R.id.buttonDelete);
        click(dialog(activity, ConfirmDialog.class), R.id.buttonConfirm);
        // Deletion needs the extra ConfirmDialog step, after which the adapter is empty and the
        // deletion is recorded with type TAG.
        waitFor(() -> db().tagsManagerDao().getAll().isEmpty());
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(DeletedType.TAG, db().deletedDiaryDao().getAll().get(0).getType());
    }

    @Test
    public void tagRowOpensItsEntries() throws Exception {
        // The tag and the link are tied by 500 on both sides (createdDate and tagCreated), and the
        // link's diaryCreated is the createdAt of Mountains; Office is saved unlinked, so the
        // detail list must show one entry out of two diaries.
        Tag tag = new Tag();
        tag.setTitle("trip");
        tag.setCreatedDate(500L);
        ((TagsManagerDaoImpl) db().tagsManagerDao()).insert(tag);
        Diary tagged = save("Mountains", false, 1000L);
        save("Office", false, 2000L);
        DiaryTag link = new DiaryTag();
        link.setTagCreated(500L);
        link.setDiaryCreated(tagged.getCreatedAt());
        ((DiaryTagDaoImpl) db().diaryTagDao()).insertAll(Collections.singletonList(link));

        HashTagsActivity tags = Robolectric.buildActivity(HashTagsActivity.class).setup().get();
        waitFor(() -> tags.adapter.getItemCount() == 1);
        row(tags.recyclerView, 0).performClick();
        // The intent the row click started is used to build TagDetailActivity, so whatever the row
        // put in it is what the detail screen receives.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TagDetailActivity.class.getName(), intent.getComponent().getClassName());

        TagDetailActivity detail = Robolectric.buildActivity(TagDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.itemAdapter.getItemCount() == 1);
        // The toolbar title is the format_tag string with the tag's title.
        assertEquals(detail.getString(R.string.format_tag, "trip"), detail.toolbar.getTitle().toString());
    }

    @Test
    public void exportsLastWeekToTxtAndOffersToOpenIt() throws Exception {
        // 86_400_000 ms is one day: the entry from one day ago must be in the exported text, while
        // the one from 30 days ago, outside the range the screen starts with, must be left out.
        save("Lake walk", false, System.currentTimeMillis() - 86_400_000L);
        save("Old news", false, System.currentTimeMillis() - 30 * 86_400_000L);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class).setup().get();
        activity.findViewById(R.id.buttonExportTxT).performClick();

        // The export file is read only after the finish ConfirmDialog has appeared.
        ConfirmDialog done = dialog(activity, ConfirmDialog.class);
        String text = new String(Files.readAllBytes(new File(app.getFilesDir(), "temp_export").toPath()));
        assertTrue(text.contains("Lake walk"));
        assertTrue(!text.contains("Old news"));
        // Confirming the finish dialog starts an ACTION_VIEW intent for the exported file.
        click(done, R.id.buttonConfirm);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
    }

    @Test
    public void exportsLastWeekToPdf() throws Exception {
        save("Lake walk", false, System.currentTimeMillis() - 86_400_000L);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class).setup().get();
        activity.findViewById(R.id.buttonExportPDF).performClick();
        dialog(activity, ConfirmDialog.class); // "Export finished", offering to open the file
        // No toast at all means no error message was shown during the PDF export.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The PDF goes under Exported in the files directory, unlike the text export; PDFBox must
        // be able to load it and find at least one page.
        try (PDDocument pdf = Loader.loadPDF(new File(app.getFilesDir(), "Exported/temp_export.pdf"))) {
            assertTrue(pdf.getNumberOfPages() >= 1); // one entry exported
        }
    }

    @Test
    public void exportsAllOfLastWeekWhereWeeksStartOnMonday() throws Exception {
        // The body receives a Sunday timestamp from the helper; the entry saved at that time must
        // still be exported when LAST_WEEK is chosen while weeks start on Monday.
        ScreensJobsTest.whereWeeksStartOnMonday(1, sunday -> {
            save("Early Sunday", false, sunday);
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ExportActivity activity = Robolectric.buildActivity(ExportActivity.class).setup().get();
            activity.findViewById(R.id.buttonDateRange).performClick();
            // The row is picked by LAST_WEEK's ordinal, so the dialog's rows must stay in
            // DateRangeOption's declaration order.
            row(dialog(activity, ChangeDateRangeDialog.class).recyclerView, DateRangeOption.LAST_WEEK.ordinal()).performClick();
            activity.findViewById(R.id.buttonExportTxT).performClick();
            dialog(activity, ConfirmDialog.class);
            String text = new String(Files.readAllBytes(new File(app.getFilesDir(), "temp_export").toPath()));
            assertTrue(text.contains("Early Sunday"));
        });
    }

    @Test
    public void exportOfEmptyRangeShowsEmptyMessage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class).setup().get();
        activity.findViewById(R.id.buttonExportTxT).performClick();
        // With no diaries saved, the export ends with the empty_diary toast.
        waitFor(() -> activity.getString(R.string.empty_diary).equals(ShadowToast.getTextOfLatestToast()));
    }
}
