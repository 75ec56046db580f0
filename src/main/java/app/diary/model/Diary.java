/*
 * Models one diary entry: an ordered list of content items, a title TextContent, a mood, a star
 * flag, a calendar date and two millisecond timestamps, each bound to a JSON key by
 * SerializedName. createDefault builds a blank entry for a chosen day. Two lookup methods scan the
 * content list in order and return the first text block and the first media path.
 */
package app.diary.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import ads.AppUtils;
import model.Mood;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Diary {

    /**
     * The order of this list matters, because the first-match lookups below return the earliest
     * matching item.
     */
    @SerializedName("content")
    private List<ContentItem> contents;

    @SerializedName("created_at")
    private long createdAt;

    @SerializedName("date")
    private Calendar date;

    @SerializedName("id")
    private long id;

    @SerializedName("is_stared")
    private boolean isStared;

    @SerializedName("last_update")
    private long lastUpdate;

    @SerializedName("mood")
    private Mood mood;

    @SerializedName("rawTitle")
    private String rawTitle;

    @SerializedName("title")
    private TextContent title;

    /**
     * Builds an entry with id 0, a default bold title, empty content and NORMAL mood. The
     * timestamp argument sets only the calendar date, while createdAt and lastUpdate take the
     * current clock time. An entry made now for yesterday therefore gets yesterday's date but
     * today's creation time.
     */
    public static Diary createDefault(Context context, long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        Diary diary = new Diary();
        diary.setId(0L);
        diary.setTitle(TextContent.newDefaultTitle(context));
        diary.setCreatedAt(System.currentTimeMillis());
        diary.setLastUpdate(System.currentTimeMillis());
        diary.setDate(calendar);
        diary.setContents(new ArrayList<>());
        diary.setMood(Mood.NORMAL);

        return diary;
    }

    public List<ContentItem> getContents() {
        return contents;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public Calendar getDate() {
        return date;
    }

    /**
     * Returns the first TextContent in the list, or null when it holds no text block or
     * AppUtils.isListNotEmpty reports it empty.
     */
    public TextContent getFirstDesc() {
        if (AppUtils.isListNotEmpty(contents)) {
            for (ContentItem contentItem : contents) {
                if (contentItem instanceof TextContent) {
                    return (TextContent) contentItem;
                }
            }
        }
        return null;
    }

    /**
     * Photo and audio items are checked in one pass, so whichever comes first wins: a list of
     * [text, audio, photo] yields the audio path. Other content types are skipped, and null is
     * returned when nothing matches.
     */
    public String getFirstImagePath() {
        if (AppUtils.isListNotEmpty(contents)) {
            for (ContentItem contentItem : contents) {
                if (contentItem instanceof ContentPhotoItem) {
                    return ((ContentPhotoItem) contentItem).getPath();
                } else if (contentItem instanceof ContentAudioItem) {
                    return ((ContentAudioItem) contentItem).getPath();
                }
            }
        }
        return null;
    }

    public long getId() {
        return id;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public Mood getMood() {
        return mood;
    }

    public String getRawTitle() {
        return rawTitle;
    }

    public TextContent getTitle() {
        return title;
    }

    public boolean isStared() {
        return isStared;
    }

    public void setContents(List<ContentItem> contents) {
        this.contents = contents;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setMood(Mood mood) {
        this.mood = mood;
    }

    public void setRawTitle(String rawTitle) {
        this.rawTitle = rawTitle;
    }

    public void setStared(boolean stared) {
        isStared = stared;
    }

    public void setTitle(TextContent title) {
        this.title = title;
    }
}
