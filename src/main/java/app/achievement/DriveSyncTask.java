/*
 * Runs a two-way sync between the local diary database and a Drive folder, and also serves as the
 * first-diary achievement condition. run first reads configSync.json and compares its time with
 * the local prefLastSync. It continues only when they differ: it downloads dataSync.json, applies
 * remote deletion records to local diaries and tags, then merges remote tags and diaries by
 * creation time and downloads media for new or changed entries. Finally it uploads the merged
 * local data as dataSync.json and a fresh configSync.json. The local snapshot backupData2 is
 * edited in place as entries are matched, and the downloaded media paths are collected for
 * SyncManager.importMissingFiles.
 */
package app.achievement;

import android.util.Log;
import android.util.Pair;

import com.zalnotec.diarymylife.journal.diarywithlock.App;

import achievement.AchievementTracker;
import ads.AppUtils;
import app.data.dao.DiaryDaoImpl;
import app.data.dao.DiaryTagDaoImpl;
import app.data.dao.TagsManagerDaoImpl;
import app.diary.support.DriveHelper;
import app.diary.support.GsonHelper;
import app.diary.support.SyncManager;
import json.JsonMapper;
import app.diary.model.BackupData;
import app.diary.model.ContentAudioItem;
import app.diary.model.ContentItem;
import app.diary.model.ContentPhotoItem;
import app.diary.model.ContentVideoItem;
import app.diary.model.DeletedItem;
import app.diary.model.Diary;
import app.diary.model.DiaryTag;
import model.SyncConfig;
import app.diary.model.Tag;
import app.diary.model.TextContent;
import prefs.PreferenceHelper;
import app.data.task.DiaryRepository;
import sync.SyncAction;
import io.reactivex.functions.Action;
import util.CoroutineIoUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DriveSyncTask implements FeatureAchievement.AchievementCondition, Action {
    public static final DriveSyncTask VARIANT_0 = new DriveSyncTask(0);
    public static final DriveSyncTask VARIANT_1 = new DriveSyncTask(1);

    /**
     * The id is not stored, so both variants behave the same; as a condition it passes once
     * prefCountCreateDiary is above 0.
     */
    public DriveSyncTask(int id) {
    }

    @Override
    public boolean isSatisfied(AchievementTracker achievementTracker) {
        return FeatureAchievement.hasCreatedDiary(achievementTracker);
    }

    @Override
    public void run() {
        SyncConfig configSync;
        String keyPref;
        String to;

        try {
            // prefFolderId names the Drive folder that holds both sync files; it defaults to an
            // empty string when none has been stored.
            keyPref = PreferenceHelper.getPreference("prefFolderId", "", String.class);
            InputStream downloadFile = DriveHelper.instance.downloadFile("configSync.json", keyPref);
            // A missing remote config gives a default SyncConfig. A read or parse error also falls
            // back to the default after printing the error, so the sync still goes on to the
            // comparison below.
            configSync = downloadFile != null
                    ? JsonMapper.mapper.fromJson(CoroutineIoUtils.readText(downloadFile), SyncConfig.class)
                    : new SyncConfig();
        } catch (Exception e) {
            e.printStackTrace();
            configSync = new SyncConfig();
        }

        // Merge only when the remote config differs from the last local sync
        if (!(configSync.getLastTime() == PreferenceHelper.getPreference("prefLastSync", 0L, Long.class))) {
            BackupData backup;

            // A missing file falls back to an empty BackupData, so the merge still runs and local
            // data is uploaded unchanged. A failed download or parse ends the sync as failed, so the
            // remote file is not replaced by local data alone.
            try {
                String keyPref2 = PreferenceHelper.getPreference("prefFolderId", "", String.class);
                InputStream downloadFile2 = DriveHelper.instance.downloadFile("dataSync.json", keyPref2);
                if (downloadFile2 != null) {
                    String readText = CoroutineIoUtils.readText(downloadFile2);
                    // gsonWithTypes is built lazily the first time it is used; the same check is
                    // repeated before the upload.
                    if (GsonHelper.gsonWithTypes == null) {
                        GsonHelper.initGson();
                    }
                    backup = GsonHelper.gsonWithTypes.fromJson(readText, BackupData.class);
                } else {
                    backup = new BackupData();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2);
            }
            // Local diaries and tags as they are now. Matched entries are removed from these lists
            // as the merge proceeds, so whatever is left counts as not yet matched.
            BackupData backupData2 = App.diaryRepository.loadHomeData();
            // Holds the paths of media files that were downloaded successfully during this run.
            ArrayList arrayList = new ArrayList();
            // Remote deletion records. A record is removed as soon as it matches, so each one
            // deletes at most one diary or tag, and a record used by a diary is not tried again
            // against tags.
            List<DeletedItem> deletedItems = backup.getDeletedItems();
            if (!AppUtils.isListEmpty(deletedItems)) {
                if (AppUtils.isListNotEmpty(backupData2.getDiaries())) {
                    ArrayList arrayList1 = new ArrayList();
                    // Walks from the end so that removing the entry at the current index does not
                    // shift entries still to be visited. A diary matches when a record's
                    // getTypeCreatedTime equals its createdAt; for example, a record holding 1000
                    // matches the diary created at 1000.
                    for (int length = backupData2.getDiaries().size() - 1; length >= 0; length--) {
                        Diary diary = backupData2.getDiaries().get(length);
                        int i = 0;
                        boolean flag = false;
                        while (true) {
                            int length3 = deletedItems.size();
                            if (i >= length3) {
                                break;
                            }
                            if (deletedItems.get(i).getTypeCreatedTime() == diary.getCreatedAt()) {
                                deletedItems.remove(i);
                                flag = true;
                                break;
                            }
                            i = i + 1;
                        }
                        if (flag) {
                            // The diary also leaves the snapshot, so the remote-diary merge below
                            // sees it as absent and can insert it again if the remote data still
                            // contains it.
                            arrayList1.add(backupData2.getDiaries().remove(length));
                        }
                    }
                    DiaryRepository diaryRepository = App.diaryRepository;
                    // Throws a NullPointerException when no repository is set, before anything is
                    // deleted.
                    Objects.requireNonNull(diaryRepository);
                    Iterator it = arrayList1.iterator();
                    while (it.hasNext()) {
                        Diary diary2 = (Diary) it.next();
                        // Each matched diary loses its row, then the file of every content item,
                        // then its diary-tag links.
                        diaryRepository.database.diaryDao().deleteById(diary2.getCreatedAt());
                        if (diary2.getContents() != null) {
                            Iterator it2 = diary2.getContents().iterator();
                            while (it2.hasNext()) {
                                CoroutineIoUtils.deleteFile((ContentItem) it2.next());
                            }
                        }
                        diaryRepository.database.diaryTagDao().deleteByDiaryCreated(diary2.getCreatedAt());
                    }
                }
                if (AppUtils.isListNotEmpty(backupData2.getTags())) {
                    List<Tag> tags = backupData2.getTags();
                    ArrayList arrayList2 = new ArrayList();
                    // Same reverse walk for tags, with records matched against each tag's
                    // createdDate.
                    for (int length4 = tags.size() - 1; length4 >= 0; length4--) {
                        Tag tag = tags.get(length4);
                        int i2 = 0;
                        boolean flag2 = false;
                        while (true) {
                            int length5 = deletedItems.size();
                            if (i2 >= length5) {
                                break;
                            }
                            if (deletedItems.get(i2).getTypeCreatedTime() == tag.getCreatedDate()) {
                                deletedItems.remove(i2);
                                flag2 = true;
                                break;
                            }
                            i2 = i2 + 1;
                        }
                        if (flag2) {
                            arrayList2.add(tags.remove(length4));
                        }
                    }
                    DiaryRepository diaryRepository2 = App.diaryRepository;
                    Objects.requireNonNull(diaryRepository2);
                    Iterator it3 = arrayList2.iterator();
                    while (it3.hasNext()) {
                        Tag tag2 = (Tag) it3.next();
                        // Links are removed before the tag row itself, so no diary-tag row is left
                        // pointing at a deleted tag.
                        diaryRepository2.database.diaryTagDao().deleteByTagCreated(tag2.getCreatedDate());
                        diaryRepository2.database.tagsManagerDao().deleteByCreatedDate(tag2.getCreatedDate());
                    }
                }
            }
            // Each remote tag is compared with the local tags left after deletions. The first
            // local tag in list order that shares its title under another id, or shares its id,
            // decides the action; if none does, the remote tag is inserted. The remapped diaryTags
            // are used later when links are written for merged diaries.
            List<Tag> tags2 = backup.getTags();
            List<DiaryTag> diaryTags = backup.getDiaryTags();
            if (!AppUtils.isListEmpty(tags2)) {
                Iterator it4 = tags2.iterator();
                while (it4.hasNext()) {
                    Tag tag3 = (Tag) it4.next();
                    List<Tag> tags3 = backupData2.getTags();
                    Pair create = null;
                    if (AppUtils.isListNotEmpty(tags3)) {
                        Iterator it5 = tags3.iterator();
                        while (true) {
                            Tag tag4;
                            if (!it5.hasNext()) {
                                break;
                            }
                            tag4 = (Tag) it5.next();
                            if (tag4.getCreatedDate() != tag3.getCreatedDate()) {
                                // Titles are compared ignoring case. For example, remote tag 5
                                // "Work" against local tag 9 "work": remote links to 5 are moved
                                // to 9 and no new tag is added.
                                if (tag4.getTitle().equalsIgnoreCase(tag3.getTitle())) {
                                    // Same title under another id: point the remote diary tags at the local tag
                                    Iterator<DiaryTag> it6 = diaryTags.iterator();
                                    while (it6.hasNext()) {
                                        DiaryTag next = it6.next();
                                        if (next.getTagCreated() == tag3.getCreatedDate()) {
                                            next.setTagCreated(tag4.getCreatedDate());
                                        }
                                    }
                                    // create is still null at this point, so the pair carries no
                                    // tag.
                                    create = new Pair(SyncAction.NONE, create);
                                    break;
                                }
                            } else if (tag4.getLastUpdated() <= tag3.getLastUpdated()) {
                                create = new Pair(SyncAction.UPDATE, tag3);
                                break;
                            } else {
                                create = new Pair(SyncAction.NONE, create);
                                break;
                            }
                        }
                        if (create == null) {
                            create = new Pair(SyncAction.INSERT, create);
                        }
                    }
                    else {
                        create = new Pair(SyncAction.INSERT, create);
                    }

                    switch ((SyncAction) create.first) {
                        case INSERT: {
                            DiaryRepository diaryRepository3 = App.diaryRepository;
                            // The inserted tag keeps the remote creation time as its id, so remote
                            // links to it stay valid, but its lastUpdated is the current time.
                            Tag tag5 = new Tag();
                            tag5.setCreatedDate(tag3.getCreatedDate());
                            tag5.setLastUpdated(System.currentTimeMillis());
                            tag5.setTitle(tag3.getTitle());
                            ((TagsManagerDaoImpl) diaryRepository3.database.tagsManagerDao()).insert(tag5);
                            break;
                        }

                        case UPDATE: {
                            ((Tag) create.second).setTitle(tag3.getTitle());
                            TagsManagerDaoImpl tagsManagerDao2 = (TagsManagerDaoImpl) App.diaryRepository.database.tagsManagerDao();
                            Objects.requireNonNull(tagsManagerDao2);
                            // Room rejects the update on the main thread or inside a suspending
                            // transaction, so run must be called off the main thread.
                            tagsManagerDao2.__db.assertNotSuspendingTransaction();
                            tagsManagerDao2.__db.assertNotMainThread();
                            tagsManagerDao2.__db.beginTransaction();
                            try {
                                tagsManagerDao2.__updateAdapterOfTag.executeUpdateDelete(tag3);
                                tagsManagerDao2.__db.setTransactionSuccessful();
                            }
                            finally {
                                // endTransaction runs whether or not the update throws;
                                // setTransactionSuccessful is reached only if it returns normally.
                                tagsManagerDao2.__db.endTransaction();
                            }
                            break;
                        }

                        default:
                            break;
                    }
                }
            }
            // Remote diaries are matched to local ones by createdAt. With no match the diary is
            // inserted. A match is removed from the local snapshot and updated only when the
            // remote lastUpdate is strictly greater; otherwise nothing is done.
            if (!AppUtils.isListEmpty(backup.getDiaries())) {
                Iterator it7 = backup.getDiaries().iterator();
                while (it7.hasNext()) {
                    Diary diary3 = (Diary) it7.next();
                    List<Diary> diaries = backupData2.getDiaries();
                    int i3 = 0;
                    Pair pair;
                    while (true) {
                        int length6 = diaries.size();
                        if (i3 >= length6) {
                            pair = new Pair(SyncAction.INSERT, null);
                            break;
                        }
                        if (diary3.getCreatedAt() == diaries.get(i3).getCreatedAt()) {
                            // For example, remote lastUpdate 200 against local 150 gives UPDATE;
                            // 150 against 150 gives NONE. Tags, by contrast, also update when the
                            // values are equal.
                            pair = Pair.create(diary3.getLastUpdate() > diaries.get(i3).getLastUpdate() ? SyncAction.UPDATE : SyncAction.NONE, diaries.remove(i3));
                            break;
                        }
                        i3 = i3 + 1;
                    }
                    Diary diary5;
                    switch ((SyncAction) pair.first) {
                        case INSERT:
                            // prefSubFolderId names the Drive folder that holds the media. Each
                            // file is fetched by its local file name and written to the path the
                            // remote item gives.
                            String keyPref4 = PreferenceHelper.getPreference("prefSubFolderId", "", String.class);
                            // Only photo, audio and video items have files; every other content
                            // type is skipped here.
                            for (ContentItem contentItem : diary3.getContents()) {
                                if (contentItem instanceof ContentPhotoItem) {
                                    to = ((ContentPhotoItem) contentItem).getPath();
                                }
                                else if (contentItem instanceof ContentAudioItem) {
                                    to = ((ContentAudioItem) contentItem).getPath();
                                }
                                else if (contentItem instanceof ContentVideoItem) {
                                    to = ((ContentVideoItem) contentItem).getPath();
                                }
                                else {
                                    continue;
                                }
                                // When createFile returns null the item is skipped. A failed
                                // download is logged and the diary is still saved with that item
                                // in its contents.
                                File createFile = CoroutineIoUtils.createFile(to);
                                if (createFile != null) {
                                    try {
                                        InputStream downloadFile3 = DriveHelper.instance.downloadFile(createFile.getName(), keyPref4);
                                        CoroutineIoUtils.copyToFile(downloadFile3, createFile);
                                        // Only paths whose download completed without an exception
                                        // are recorded.
                                        arrayList.add(to);
                                    }
                                    catch (Exception e3) {
                                        Log.e("Error downloadFile:", to);
                                    }
                                }
                            }
                            // A fresh Diary is built from the remote fields, but lastUpdate is set
                            // to the current time rather than copied.
                            diary5 = new Diary();
                            diary5.setMood(diary3.getMood());
                            diary5.setCreatedAt(diary3.getCreatedAt());
                            diary5.setLastUpdate(System.currentTimeMillis());
                            diary5.setTitle(diary3.getTitle());
                            diary5.setRawTitle(diary3.getRawTitle());
                            diary5.setStared(diary3.isStared());
                            Calendar date;
                            // A remote diary without a date gets the current time.
                            if (diary3.getDate() != null) {
                                date = diary3.getDate();
                            }
                            else {
                                date = Calendar.getInstance();
                            }
                            diary5.setDate(date);
                            diary5.setContents(diary3.getContents());
                            break;
                        case UPDATE:
                            // This is the local diary removed from the snapshot; its content list
                            // is edited in place to work out which media is already present.
                            diary5 = (Diary) pair.second;
                            String keyPref5 = PreferenceHelper.getPreference("prefSubFolderId", "", String.class);
                            List<ContentItem> contents = diary5.getContents();
                            for (ContentItem contentItem2 : diary3.getContents()) {
                                if (contentItem2 instanceof ContentPhotoItem) {
                                    to = ((ContentPhotoItem) contentItem2).getPath();
                                }
                                else if (contentItem2 instanceof ContentAudioItem) {
                                    to = ((ContentAudioItem) contentItem2).getPath();
                                }
                                else if (contentItem2 instanceof ContentVideoItem) {
                                    to = ((ContentVideoItem) contentItem2).getPath();
                                }
                                else {
                                    continue;
                                }
                                // Drops text items and the matching local media item; media left over gets deleted below
                                boolean flag4 = false;
                                // The scan stops at the first media item whose path equals the
                                // remote path, ignoring case. Only text items passed before that
                                // point are removed. flag4 set means the file already exists
                                // locally, so it is not downloaded again.
                                int i4 = contents.size() - 1;
                                while (true) {
                                    if (i4 < 0) {
                                        break;
                                    }
                                    ContentItem contentItem3 = contents.get(i4);
                                    if (contentItem3 instanceof TextContent) {
                                        contents.remove(i4);
                                        i4--;
                                    }
                                    else if ((contentItem3 instanceof ContentPhotoItem && ((ContentPhotoItem) contentItem3).getPath().equalsIgnoreCase(to))
                                            || ((contentItem3 instanceof ContentAudioItem && ((ContentAudioItem) contentItem3).getPath().equalsIgnoreCase(to))
                                            || (contentItem3 instanceof ContentVideoItem && ((ContentVideoItem) contentItem3).getPath().equalsIgnoreCase(to)))) {
                                        contents.remove(i4);
                                        flag4 = true;
                                        break;
                                    }
                                    else {
                                        i4--;
                                    }
                                }
                                // Remote media with no local match is downloaded the same way as
                                // for an inserted diary.
                                if (!flag4) {
                                    File createFile2 = CoroutineIoUtils.createFile(to);
                                    if (createFile2 != null) {
                                        try {
                                            InputStream downloadFile4 = DriveHelper.instance.downloadFile(createFile2.getName(), keyPref5);
                                            CoroutineIoUtils.copyToFile(downloadFile4, createFile2);
                                            arrayList.add(to);
                                        }
                                        catch (Exception e4) {
                                            Log.e("Error downloadFile:", to);
                                        }
                                    }
                                }
                            }
                            // Every item still in the local list is passed to deleteFile. For
                            // example, local [a.jpg, b.jpg] with remote [a.jpg] leaves b.jpg,
                            // whose file is deleted.
                            if (AppUtils.isListNotEmpty(contents)) {
                                Iterator<ContentItem> it8 = contents.iterator();
                                while (it8.hasNext()) {
                                    CoroutineIoUtils.deleteFile(it8.next());
                                }
                            }
                            diary5.setTitle(diary3.getTitle());
                            Calendar date2;
                            if (diary3.getDate() != null) {
                                date2 = diary3.getDate();
                            }
                            else {
                                date2 = Calendar.getInstance();
                            }
                            diary5.setDate(date2);
                            diary5.setLastUpdate(System.currentTimeMillis());
                            diary5.setMood(diary3.getMood());
                            diary5.setStared(diary3.isStared());
                            // Contents are replaced wholesale by the remote list, after the local
                            // list has been used for matching.
                            diary5.setContents(diary3.getContents());
                            diary5.setRawTitle(diary3.getRawTitle());
                            break;
                        
                        default:
                            // NONE writes nothing, so the local diary and its links stay
                            // unchanged.
                            diary5 = null;
                            break;
                    }
                    if (diary5 != null) {
                        DiaryRepository diaryRepository4 = App.diaryRepository;
                        // Links for this diary are taken from the remote list by diaryCreated,
                        // walking from the end. Each taken link is removed from that list and
                        // copied into a new DiaryTag that has only the two ids set, so any tag
                        // remapping done during the tag merge carries over.
                        long createdAt = diary3.getCreatedAt();
                        List<DiaryTag> diaryTags2 = backup.getDiaryTags();
                        ArrayList arrayList3 = new ArrayList();
                        int position = diaryTags2.size();
                        while (true) {
                            --position;
                            if (position < 0) {
                                break;
                            }
                            if (createdAt == diaryTags2.get(position).getDiaryCreated()) {
                                DiaryTag diaryTag1 = diaryTags2.remove(position);
                                DiaryTag diaryTag2 = new DiaryTag();
                                diaryTag2.setDiaryCreated(createdAt);
                                diaryTag2.setTagCreated(diaryTag1.getTagCreated());
                                arrayList3.add(diaryTag2);
                            }
                        }
                        ((DiaryDaoImpl) diaryRepository4.database.diaryDao()).insertAndReturnId(diary5);
                        // Existing links for the diary are cleared after the row is written and
                        // before the remote set is inserted, so links that exist only locally are
                        // dropped.
                        diaryRepository4.database.diaryTagDao().deleteByDiaryCreated(diary5.getCreatedAt());
                        ((DiaryTagDaoImpl) diaryRepository4.database.diaryTagDao()).insertAll(arrayList3);
                    }
                }
            }
            try {
                String keyPref6 = PreferenceHelper.getPreference("prefFolderId", "", String.class);
                // The data is reloaded after the merge, so the upload includes every insert,
                // update and delete made above.
                BackupData loadHomeData = App.diaryRepository.loadHomeData();
                // Receives the merged diaries together with the paths downloaded in this run.
                SyncManager.importMissingFiles(loadHomeData.getDiaries(), arrayList);
                if (GsonHelper.gsonWithTypes == null) {
                    GsonHelper.initGson();
                }
                String json = GsonHelper.gsonWithTypes.toJson(loadHomeData);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
                // Any existing dataSync.json is deleted before the new one is uploaded, so the
                // folder holds a single copy.
                com.google.api.services.drive.model.File findFile = DriveHelper.instance.findFile("dataSync.json", keyPref6);
                if (findFile != null) {
                    DriveHelper driveHelper3 = DriveHelper.instance;
                    String id = findFile.getId();
                    driveHelper3.driveService.files().delete(id).execute();
                }
                com.google.api.services.drive.model.File uploadFile = DriveHelper.instance.uploadFile(byteArrayInputStream, "dataSync.json", "", keyPref6);
                // Local deletion records are cleared only after uploadFile returns; if the upload
                // throws they remain in the database.
                App.diaryRepository.database.deletedDiaryDao().deleteAll();
                Log.e("Syc........", "OnUpdate data" + uploadFile);
            }
            catch (Exception e5) {
                e5.printStackTrace();
                // A failed upload ends the sync as failed, so it is not reported as a backup.
                throw new RuntimeException(e5);
            }
            // configSync.json is written last, once the data is uploaded. Its time is what the next
            // run compares with prefLastSync.
            try {
                // The new config carries the current time. A failure here is printed only, so the
                // data upload above still stands.
                String keyPref7 = PreferenceHelper.getPreference("prefFolderId", "", String.class);
                SyncConfig config = new SyncConfig(System.currentTimeMillis());
                String json2 = JsonMapper.mapper.toJson(config);
                ByteArrayInputStream byteArrayInputStream2 = new ByteArrayInputStream(json2.getBytes(StandardCharsets.UTF_8));
                // Same delete-then-upload step as for the data file.
                com.google.api.services.drive.model.File findFile2 = DriveHelper.instance.findFile("configSync.json", keyPref7);
                if (findFile2 != null) {
                    DriveHelper driveHelper2 = DriveHelper.instance;
                    driveHelper2.driveService.files().delete(findFile2.getId()).execute();
                }
                com.google.api.services.drive.model.File uploadFile2 = DriveHelper.instance.uploadFile(byteArrayInputStream2, "configSync.json", "", keyPref7);
                Log.e("Syc........", "OnUpdate Config" + uploadFile2);
            }
            catch (Exception e6) {
                e6.printStackTrace();
            }
        }
    }
}
