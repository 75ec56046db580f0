/*
 * Holds one backup snapshot as four lists (diaries, diary-tag links, tags and deletion records),
 * each bound to a JSON key through Gson's SerializedName. The three entity getters replace a null
 * field with an empty list kept in the field, so callers can iterate or add without null checks,
 * while the deletion list is returned as stored.
 */
package app.diary.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BackupData {

    @SerializedName("diaries")
    private List<Diary> diaries;

    @SerializedName("diaryTags")
    private List<DiaryTag> diaryTags;

    @SerializedName("tags")
    private List<Tag> tags;

    @SerializedName("deleted")
    private List<DeletedItem> deletedItems;

    public BackupData() {
    }

    public BackupData(List<Diary> diaries, List<DiaryTag> diaryTags, List<Tag> tags, List<DeletedItem> deletedItems) {
        this.diaries = diaries;
        this.diaryTags = diaryTags;
        this.tags = tags;
        this.deletedItems = deletedItems;
    }

    /**
     * Unlike the other getters, this returns null when no "deleted" list was read or set.
     */
    public List<DeletedItem> getDeletedItems() {
        return deletedItems;
    }

    /**
     * The new empty list is stored in the field, so items added to the returned list become part
     * of this backup.
     */
    public List<Diary> getDiaries() {
        if (diaries == null) {
            diaries = new ArrayList<>();
        }
        return diaries;
    }

    public List<DiaryTag> getDiaryTags() {
        if (diaryTags == null) {
            diaryTags = new ArrayList<>();
        }
        return diaryTags;
    }

    public List<Tag> getTags() {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        return tags;
    }

    public void setDeletedItems(List<DeletedItem> deletedItems) {
        this.deletedItems = deletedItems;
    }

    public void setDiaries(List<Diary> diaries) {
        this.diaries = diaries;
    }

    public void setDiaryTags(List<DiaryTag> diaryTags) {
        this.diaryTags = diaryTags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }
}
