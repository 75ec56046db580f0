/*
 * Represents a tag with an id, a title, creation and last-update timestamps and an int count. It
 * implements Parcelable so it can travel inside a DiaryTag or between Android components.
 * writeToParcel writes the five fields in declaration order, and the Parcel constructor reads them
 * back in the same order.
 */
package app.diary.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Tag implements Parcelable {

    private long id;
    private String title;
    private long createdDate;
    private long lastUpdated;
    private int countOfTask;

    public Tag() {
    }

    /**
     * The read order must match writeToParcel exactly (long, String, long, long, int); any
     * mismatch shifts every later field.
     */
    public Tag(Parcel in) {
        id = in.readLong();
        title = in.readString();
        createdDate = in.readLong();
        lastUpdated = in.readLong();
        countOfTask = in.readInt();
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    /**
     * Returns 0 because a tag carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // writeString accepts null, so a tag with no title keeps a null title through the round
        // trip.
        dest.writeString(title);
        dest.writeLong(createdDate);
        dest.writeLong(lastUpdated);
        dest.writeInt(countOfTask);
    }

    public int getCountOfTask() {
        return countOfTask;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public long getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getTitle() {
        return title;
    }

    public void setCountOfTask(int countOfTask) {
        this.countOfTask = countOfTask;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
