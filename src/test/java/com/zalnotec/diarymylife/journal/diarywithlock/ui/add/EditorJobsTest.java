/*
 * Drives AddDiaryActivity through its content blocks, dialogs and popups under Robolectric,
 * checking each outcome in the Room database shared through App.diaryRepository. Entries are
 * seeded straight through the DAO and opened with open, which waits for the view model's diary and
 * can enter edit mode; they are changed through clicks, through dialogs found by their class name
 * as fragment tag, and through the latest popup window, then saved with save, which waits for edit
 * mode to end. Background work is waited for with await, which turns the main looper between
 * polls; the After hook drains the looper and clears the achievement subscriptions so none reach
 * the next test.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.data.room.AppDatabase;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.recording.RecordingActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.tags.AddTagActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.AddImageDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ConfirmDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ExportDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.FormatTextDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.PickSingleDateDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.search.ScreensJobsTest;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.ContentVoiceView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import achievement.AchievementManager;
import app.data.dao.DiaryDaoImpl;
import app.data.dao.TagsManagerDaoImpl;
import app.diary.model.ContentItem;
import app.diary.model.ContentPhotoItem;
import app.diary.model.ContentVideoItem;
import app.diary.model.Diary;
import app.diary.model.Tag;
import model.Mood;
import style.TextStyle;

/** The diary editor and its content blocks and pickers. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {
    /**
     * The running test's application; its files and cache directories hold attachments and
     * exports.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 1000 times with a 10 ms sleep, about ten seconds, running main-looper tasks
     * between polls so posted results arrive; the final assert fails the test when the condition
     * never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** ButterKnife lets one click through per main-looper turn, so the looper turns around each. */
    @After
    public void idle() {
        // Runs clicks and posts still queued when the test ends.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops achievement work still running, so its completion screen can't open in the next test.
        AchievementManager.getInstance().disposables.clear();
    }

    /**
     * Idling before the click lets the debouncer that an earlier click turned off switch back on;
     * idling after runs what the click posted.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AppDatabase db() {
        // The same database the activity writes, so the assertions see its saves.
        return App.diaryRepository.database;
    }

    private static Diary stored(long id) {
        return db().diaryDao().getById(id);
    }

    /**
     * Builds a default entry for the date, gives it the title and the content blocks, and inserts
     * it; its created time equals the date, which tag links and deletion records key on, and its
     * last update is 0.
     */
    private long seed(long date, String title, ContentItem... contents) {
        Diary diary = Diary.createDefault(app, date);
        diary.getTitle().setText(title);
        diary.setRawTitle(title);
        diary.setCreatedAt(date);
        diary.setLastUpdate(0);
        diary.getContents().addAll(Arrays.asList(contents));
        return ((DiaryDaoImpl) db().diaryDao()).insertAndReturnId(diary);
    }

    private static AddDiaryActivity open(long id, boolean edit) throws InterruptedException {
        Intent intent = new Intent().putExtra("extrasDiaryId", id);
        AddDiaryActivity editor = Robolectric.buildActivity(AddDiaryActivity.class, intent).setup().get();
        // The diary LiveData stays null until the entry has loaded off the main thread; in the
        // first test, id 0 gives a new empty entry.
        await(() -> editor.viewModel.diary.getValue() != null);
        // Edit mode is entered through the menu item, as the toolbar would enter it.
        if (edit) editor.onOptionsItemSelected(new RoboMenuItem(R.id.menuEdit));
        return editor;
    }

    private static <T extends DialogFragment> T dialog(AddDiaryActivity editor, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        // Each dialog is shown with its class name as fragment tag; the result is null when none
        // is showing.
        return type.cast(editor.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    private View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets a popup posted by a click show before the latest popup window is read.
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** The save button; a save that went through leaves edit mode. */
    private static void save(AddDiaryActivity editor) throws InterruptedException {
        click(editor.buttonSave);
        // A save refused by validation stays in edit mode, so this wait fails the test.
        await(() -> !editor.viewModel.editMode.getValue());
    }

    private static View withText(View view, String text) {
        // Depth-first search for the first TextView whose text equals the given text exactly; null
        // when none matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void writesANewEntryOnlyWithATitle() throws Exception {
        AddDiaryActivity editor = open(0, false);
        // A new entry opens the mood popup without being asked.
        assertTrue(popup().findViewById(R.id.recyclerView) != null); // the mood popup opens by itself
        // Saving with an empty title is refused with a toast and writes nothing.
        click(editor.buttonSave);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.error_title_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(db().diaryDao().getAllEntries().isEmpty());

        // The title is typed into the title view's inner EditText.
        editor.editTitle.editText.setText("My day");
        save(editor);
        Diary diary = db().diaryDao().getAllEntries().get(0);
        assertEquals("My day", diary.getTitle().getText());
    }

    @Test
    public void viewsNavigatesStarsAndDeletesEntries() throws Exception {
        // Three entries dated 1000, 2000 and 3000; navigation walks them by date, so the middle
        // one has a neighbour on each side.
        seed(1000, "first");
        long id = seed(2000, "second");
        seed(3000, "third");
        AddDiaryActivity editor = open(id, false);
        assertEquals("second", editor.editTitle.getText());
        // Opened without edit mode, the entry is read-only and the save button is hidden.
        assertEquals(View.GONE, editor.buttonSave.getVisibility());

        // Next moves to the newer entry, here the one dated 3000.
        click(editor.buttonNext);
        await(() -> "third".equals(editor.editTitle.getText()));
        assertFalse(editor.buttonNext.isEnabled()); // the newest entry has no next
        click(editor.buttonPrevious);
        await(() -> "second".equals(editor.editTitle.getText()));

        // Starring writes through to the stored row, which is polled until isStared holds.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menuStar));
        await(() -> stored(id).isStared());

        // Delete asks for confirmation; confirming removes the row, stores a deletion record with
        // created time 2000 and finishes the editor.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menuDelete));
        click(dialog(editor, ConfirmDialog.class).getView().findViewById(R.id.buttonConfirm));
        await(editor::isFinishing);
        assertNull(stored(id));
        assertEquals(2, db().diaryDao().getAllEntries().size());
        assertEquals(2000L, db().deletedDiaryDao().getAll().get(0).getTypeCreatedTime());
    }

    @Test
    public void editsAnEntryWithAtMostEightAttachments() throws Exception {
        // Eight photos fill the attachment limit before the editor opens.
        ContentItem[] photos = new ContentItem[8];
        for (int i = 0; i < 8; i++) photos[i] = new ContentPhotoItem("p" + i + ".png", 10, 10);
        long id = seed(1000, "old", photos);
        AddDiaryActivity editor = open(id, true);
        // A ninth attachment is refused with the limit toast, and no image dialog opens.
        click(editor.findViewById(R.id.buttonAddImage));
        assertEquals(app.getString(R.string.error_max_attr, 8), ShadowToast.getTextOfLatestToast());
        assertNull(dialog(editor, AddImageDialog.class));

        editor.editTitle.editText.setText("new");
        save(editor);
        assertEquals("new", stored(id).getTitle().getText());
        // Saving keeps all eight photos.
        assertEquals(8, stored(id).getContents().size());
    }

    @Test
    public void formatsTheText() throws Exception {
        long id = seed(1000, "plain");
        AddDiaryActivity editor = open(id, true);
        // After italic and centre are picked and confirmed, the stored title is expected to be
        // bold and italic and centred.
        click(editor.findViewById(R.id.buttonAddText));
        View format = dialog(editor, FormatTextDialog.class).getView();
        click(format.findViewById(R.id.buttonItalic));
        click(format.findViewById(R.id.buttonCenter));
        click(format.findViewById(R.id.buttonConfirm));
        save(editor);
        assertEquals(Arrays.asList(TextStyle.BOLD, TextStyle.ITALIC), stored(id).getTitle().getTextStyle());
        assertEquals(Gravity.CENTER, stored(id).getTitle().getGravity());
    }

    @Test
    public void attachesAPhotoFromTheGallery() throws Exception {
        long id = seed(1000, "photo");
        AddDiaryActivity editor = open(id, true);
        // Storage permission is granted up front, so the gallery button goes straight to the
        // system picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(editor.findViewById(R.id.buttonAddImage));
        click(dialog(editor, AddImageDialog.class).getView().findViewById(R.id.buttonPickGallery));
        // The editor asks for content with ACTION_GET_CONTENT; the test answers with the URI of a
        // three-byte file.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked file is copied on a background thread; the attachment count becomes one once
        // that is done.
        await(() -> editor.flexContent.getCountOfAttr() == 1);

        save(editor);
        String path = ((ContentPhotoItem) stored(id).getContents().get(0)).getPath();
        // The stored path points to a copy inside files/attachments holding the three bytes of the
        // pick.
        assertEquals(new File(app.getFilesDir(), "attachments"), new File(path).getParentFile());
        assertEquals(3, new File(path).length());
    }

    @Test
    public void attachesARecordingAndPlaysIt() throws Exception {
        File voice = new File(app.getFilesDir(), "voice.m4a");
        Files.write(voice.toPath(), new byte[]{1});
        // Registers a 60-second duration with no preparation delay for the file, so
        // ShadowMediaPlayer can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(voice)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        long id = seed(1000, "voice");
        AddDiaryActivity editor = open(id, true);
        click(editor.findViewById(R.id.buttonAddVoice));
        // The voice button starts RecordingActivity for a result, and its data extra carries back
        // the file path.
        Intent record = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(RecordingActivity.class.getName(), record.getComponent().getClassName());
        shadowOf(editor).receiveResult(record, Activity.RESULT_OK, new Intent().putExtra("data", voice.getPath()));
        save(editor);
        assertEquals(voice.getPath(), ((ContentVideoItem) stored(id).getContents().get(0)).getPath());
        // The voice block is the first child of the content container.
        ContentVoiceView view = (ContentVoiceView) editor.flexContent.getChildAt(0);
        // The first tap on the action area starts playback and marks the view activated; the
        // second tap stops it.
        click(view.findViewById(R.id.llAction));
        assertTrue(editor.itemCallbacks.player.isPlaying());
        assertTrue(view.isActivated());
        click(view.findViewById(R.id.llAction));
        assertFalse(editor.itemCallbacks.player.isPlaying());
    }

    @Test
    public void picksTheMood() throws Exception {
        long id = seed(1000, "mood");
        AddDiaryActivity editor = open(id, true);
        click(editor.imageMood);
        // The popup's mood list is laid out by hand so view holders exist; adapter position equals
        // the Mood ordinal.
        RecyclerView moods = popup().findViewById(R.id.recyclerView);
        moods.measure(0, 0);
        moods.layout(0, 0, 1000, 1000);
        click(moods.findViewHolderForAdapterPosition(Mood.SAD.ordinal()).itemView);
        save(editor);
        assertEquals(Mood.SAD, stored(id).getMood());
    }

    @Test
    public void tagsTheEntry() throws Exception {
        // A tag stored beforehand makes the picker's list start with one row.
        Tag work = new Tag();
        work.setTitle("work");
        work.setCreatedDate(500L);
        ((TagsManagerDaoImpl) db().tagsManagerDao()).insert(work);
        long id = seed(1000, "tagged");
        AddDiaryActivity editor = open(id, true);
        click(editor.buttonAddTag);
        // The tag popup's add button starts AddTagActivity for a result.
        click(popup().findViewById(R.id.buttonAddtag));
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(AddTagActivity.class.getName(), request.getComponent().getClassName());

        // A name that no tag matches offers the add button, which stores, lists and selects the new tag.
        AddTagActivity picker = Robolectric.buildActivity(AddTagActivity.class, request).setup().get();
        // The picker loads its list off the main thread; the one row is the tag stored above.
        await(() -> picker.adapter != null && picker.adapter.getItemCount() == 1);
        // Typing a name no tag matches reveals the add button.
        picker.edit.setText("trip");
        await(() -> picker.buttonAdd.getVisibility() == View.VISIBLE);
        click(picker.buttonAdd);
        await(() -> picker.adapter.getItemCount() == 2);
        Tag trip = db().tagsManagerDao().getAll().stream().filter(t -> "trip".equals(t.getTitle())).findFirst().get();
        // The new tag is the only selected one.
        assertEquals(Collections.singletonList(trip.getCreatedDate()),
                picker.viewModel.getSelectedEntries().stream().map(Tag::getCreatedDate).collect(Collectors.toList()));
        // Back finishes the picker with its selection as the result, which is handed on to the
        // editor.
        picker.onBackPressed();
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        await(() -> editor.tagGroup.getData().size() == 1);
        save(editor);
        // The saved link ties the new tag to the entry's created time, 1000.
        assertEquals(trip.getCreatedDate(), db().diaryTagDao().getByDiaryCreated(1000L).get(0).getTagCreated());

        // A tap on a tag in the popup takes it off the entry.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menuEdit));
        click(editor.buttonAddTag);
        // The popup list is laid out so its first holder, the attached tag, can be tapped.
        RecyclerView tags = popup().findViewById(R.id.recyclerView);
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 1000);
        click(tags.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(editor.tagGroup.getData().isEmpty());
        save(editor);
        assertTrue(db().diaryTagDao().getByDiaryCreated(1000L).isEmpty());
    }

    @Test
    public void changesTheDate() throws Exception {
        long id = seed(20 * 86_400_000L, "dated"); // 21 January 1970 in any time zone
        AddDiaryActivity editor = open(id, true);
        click(editor.tvDate);
        View picker = dialog(editor, PickSingleDateDialog.class).getView();
        // withText finds the calendar's day cell labelled 10.
        click(withText(picker.findViewById(R.id.calendarView), "10"));
        click(picker.findViewById(R.id.buttonCancel));
        save(editor);
        assertEquals(21, stored(id).getDate().get(Calendar.DAY_OF_MONTH)); // a cancelled pick changes nothing

        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menuEdit));
        click(editor.tvDate);
        picker = dialog(editor, PickSingleDateDialog.class).getView();
        // Saving the pick changes only the day; the month stays January.
        click(withText(picker.findViewById(R.id.calendarView), "15"));
        click(picker.findViewById(R.id.buttonSave));
        save(editor);
        Calendar date = stored(id).getDate();
        assertEquals(15, date.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.JANUARY, date.get(Calendar.MONTH));
    }

    @Test
    public void sharesAnEntryWithItsPhoto() throws Exception {
        // The photo sits under files/attachments, and the share is expected to hand it out through
        // the app's file provider.
        File photo = new File(app.getFilesDir(), "attachments/a.png");
        photo.getParentFile().mkdirs();
        new FileOutputStream(photo).close();
        AddDiaryActivity editor = open(seed(1000, "shared", new ContentPhotoItem(photo.getPath(), 1, 1)), false);
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menuShare));
        // Achievement work may still open its completion screen, so look past it.
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the first non-null start seen.
        await(() -> started[0] != null || (started[0] = ScreensJobsTest.started()) != null);
        Intent send = started[0];
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("shared"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's authority is the package name followed by .provider.
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
    }

    @Test
    public void exportsAnEntryAsText() throws Exception {
        // Write permission is granted, so the export proceeds without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddDiaryActivity editor = open(seed(1000, "exported"), false);
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menuExport));
        click(dialog(editor, ExportDialog.class).getView().findViewById(R.id.buttonTxt));
        // exportUri is set once the text export has written temp_export in the files directory.
        await(() -> editor.viewModel.exportUri.getValue() != null);
        String text = new String(Files.readAllBytes(new File(app.getFilesDir(), "temp_export").toPath()));
        assertTrue(text.contains("exported"));
    }

    @Test
    public void exportsAnEntryAsPdf() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AddDiaryActivity editor = open(seed(1000, "exported"), false);
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menuExport));
        click(dialog(editor, ExportDialog.class).getView().findViewById(R.id.buttonPdf));
        await(() -> dialog(editor, ConfirmDialog.class) != null); // "Export finished", offering to open the file
        // The export ends without any toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        // PDFBox loads the written file, which must have at least one page.
        try (PDDocument pdf = Loader.loadPDF(new File(app.getFilesDir(), "Exported/temp_export.pdf"))) {
            assertTrue(pdf.getNumberOfPages() >= 1);
        }
    }
}
