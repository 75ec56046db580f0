/*
 * Runs one of four blocking jobs chosen by the constructor. The jobs are parsing the bundled fonts
 * JSON, copying a picked image into a new attachment file and measuring it, building the report
 * screen's summary, or returning DisplayCallbacksImpl.a for a completion source. Each constructor
 * stores its argument in payload and fixes mode, and call() casts payload back by mode. The
 * branches do disk, database or preference work on the calling thread, and the report branch waits
 * on a repository query.
 */
package app.data.task;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Size;
import android.webkit.MimeTypeMap;

import app.achievement.FeatureAchievement;
import achievement.AchievementManager;
import app.application.App2;
import prefs.PreferenceHelper;
import app.diary.model.ContentPhotoItem;
import app.diary.support.GsonHelper;
import util.CoroutineIoUtils;
import util.DateFormatter;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.*;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportViewModel;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.gson.Gson;

import ads.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

public final class MultiTaskCallable implements Callable
{
    public final int mode;
    public final Object payload;

    public MultiTaskCallable(DiaryRepository repository) {
        this.mode = 0;
        this.payload = repository;
    }

    public MultiTaskCallable(String src) {
        this.mode = 1;
        this.payload = src;
    }

    public MultiTaskCallable(ReportViewModel viewModel) {
        this.mode = 2;
        this.payload = viewModel;
    }

    public MultiTaskCallable(TaskCompletionSource taskCompletionSource) {
        this.mode = 3;
        this.payload = taskCompletionSource;
    }

    @Override
    public final Object call() throws IOException
    {
        switch (this.mode) {
            case 0: {
                DiaryRepository repository = (DiaryRepository)this.payload;
                String content = AppUtils.readAssetText(App.instance, "json/fonts.json");
                Type type = new DiaryTagTypeToken(repository).getType();
                Gson gson = GsonHelper.gson;
                // Stays null if Gson throws. The error is printed and swallowed, so callers
                // receive null rather than an exception for a malformed fonts file.
                Object fonts = null;
                try {
                    fonts = gson.fromJson(content, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return (List)fonts;
            }
            case 1: {
                String src = (String)this.payload;

                Uri srcUri = Uri.parse(src);
                String mimeType;
                if (ContentResolver.SCHEME_CONTENT.equals(srcUri.getScheme())) {
                    ContentResolver cr = App2.appContext.getContentResolver();
                    mimeType = cr.getType(srcUri);
                } else {
                    String fileExtension = MimeTypeMap.getFileExtensionFromUrl(srcUri.toString());
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
                }

                String fileName = "";
                // A null type, or one matching none of the three checks, leaves the suffix empty,
                // so the attachment file gets no extension. For example, image/jpeg becomes .jpg.
                if (!TextUtils.isEmpty(mimeType)) {
                    if (mimeType.contains("jpeg") || mimeType.contains("jpg")) {
                        fileName = ".jpg";
                    }
                    else if (mimeType.contains("png")) {
                        fileName = ".png";
                    }
                    else if (mimeType.contains("gif")) {
                        fileName = ".gif";
                    }
                }

                // copy the source into a new attachment file
                File dstFile = CoroutineIoUtils.getAttachmentFile(fileName);
                try (InputStream inputStream = App2.appContext.getContentResolver().openInputStream(srcUri);
                     OutputStream outputStream = new FileOutputStream(dstFile)) {

                    byte[] buffer = new byte[1024];
                    int length;
                    // read returns -1 at end of stream, which ends the loop. Each pass writes only
                    // the bytes read into the reused 1024-byte buffer.
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                }

                // The size is measured on the copied file, not the source, so it describes what
                // was actually stored.
                Size imageSize = AppUtils.getImageSize(dstFile.getAbsolutePath());
                return new ContentPhotoItem(dstFile.getPath(), imageSize.getWidth(), imageSize.getHeight());
            }
            case 2: {
                ReportViewModel viewModel = (ReportViewModel)this.payload;

                ReportViewModel.ReportSummary summary = new ReportViewModel.ReportSummary();
                Integer defaultCount = Integer.valueOf(0);
                // Both counters come from preferences, with 0 as the default when the key is
                // absent. The diary count between them is a live database count.
                summary.writeDayCount = PreferenceHelper.getPreference("prefCountDaysCreateDiary", defaultCount, Integer.class);
                summary.diaryCount = viewModel.repository.database.diaryDao().countEntries();
                summary.achievementCount = PreferenceHelper.getPreference("prefCountAchievements", defaultCount, Integer.class);

                Calendar cal = Calendar.getInstance();
                // Mood statistics start exactly seven days before now, at the current time of day.
                // The week window below is aligned to midnight instead.
                cal.add(Calendar.DATE, -7);
                summary.moodStats = viewModel.buildMoodStats(cal.getTimeInMillis());

                // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. On a Wednesday (4), the step
                // below adds 1 - 4 = -3 days to reach Sunday, and the later add of 7 - 1 = 6 days
                // reaches Saturday.
                Calendar calendar = DateFormatter.getCalendar();

                // the current week, Sunday to Saturday 23:59:59
                calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // The start is pinned to 00:00:00 on Sunday. The end is pinned to 23:59:59, and
                // its milliseconds stay at zero.
                long startTime = calendar.getTimeInMillis();
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                // This mutates the same Calendar, so startTime has to be read before the move.
                calendar.add(Calendar.DATE, Calendar.SATURDAY - Calendar.SUNDAY);
                long endTime = calendar.getTimeInMillis();

                // Waits on the calling thread until the repository query yields its list.
                List entries = (List)viewModel.repository.getDiariesBetween(startTime, endTime).blockingGet();
                summary.weekItems = viewModel.buildWeekItems(entries);
                summary.weekLabel = viewModel.formatDateRange(startTime, endTime);
                summary.startTime = startTime;
                summary.endTime = endTime;

                // Exactly three achievement tiles are built, in fixed order. Each completion flag
                // is read from AchievementManager at call time, and the last argument is always
                // null.
                ArrayList<ReportUI$ItemAchievement> achievements = new ArrayList<ReportUI$ItemAchievement>();
                achievements.add(new ReportUI$ItemAchievement(
                        R.drawable.achievement_dayone,
                        R.string.achiement_dayone,
                        AchievementManager.getInstance().isCompleted(FeatureAchievement.DAY_ONE),
                        null));
                achievements.add(new ReportUI$ItemAchievement(
                        R.drawable.achievement_guader,
                        R.string.achiement_guader,
                        AchievementManager.getInstance().isCompleted(FeatureAchievement.GUADER),
                        null));
                achievements.add(new ReportUI$ItemAchievement(
                        R.drawable.achievement_pro,
                        R.string.achiement_pro,
                        AchievementManager.getInstance().isCompleted(FeatureAchievement.PHILANTHROPIST),
                        null));
                summary.achievements = achievements;

                return summary;
            }
            default: {
                // Mode 3, from the TaskCompletionSource constructor, lands here. The source is
                // passed to DisplayCallbacksImpl.a, and its return value becomes the result.
                TaskCompletionSource completionSource = (TaskCompletionSource)this.payload;

                return DisplayCallbacksImpl.a(completionSource);
            }
        }
    }
}
