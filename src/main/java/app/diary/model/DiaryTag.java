/*
 * Links a diary to a tag through two creation timestamps, plus its own id and an embedded Tag
 * object. It implements Parcelable so it can be passed between Android components. writeToParcel
 * writes id, tagCreated, diaryCreated and then the Tag, and the Parcel constructor reads them back
 * in that same order.
 */
package app.diary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DiaryTag implements Parcelable {

    @SerializedName("id")
    private long id;

    @SerializedName("tag_created")
    private long tagCreated;

    @SerializedName("diary_created")
    private long diaryCreated;

    private Tag tag;

    public DiaryTag() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; reordering one side
     * without the other misaligns every later value.
     */
    public DiaryTag(Parcel in) {
        id = in.readLong();
        tagCreated = in.readLong();
        diaryCreated = in.readLong();
        // Tag's class loader lets the nested Parcelable be rebuilt as a Tag.
        tag = in.readParcelable(Tag.class.getClassLoader());
    }

    /**
     * The Parcelable contract requires this static field, and Android uses it to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Creator<DiaryTag> CREATOR = new Creator<DiaryTag>() {
        @Override
        public DiaryTag createFromParcel(Parcel in) {
            return new DiaryTag(in);
        }

        @Override
        public DiaryTag[] newArray(int size) {
            return new DiaryTag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public long getDiaryCreated() {
        return diaryCreated;
    }

    public long getId() {
        return id;
    }

    public Tag getTag() {
        return tag;
    }

    public long getTagCreated() {
        return tagCreated;
    }

    public void setDiaryCreated(long diaryCreated) {
        this.diaryCreated = diaryCreated;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public void setTagCreated(long tagCreated) {
        this.tagCreated = tagCreated;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(tagCreated);
        dest.writeLong(diaryCreated);
        // A null tag is written as a null marker, and readParcelable turns it back into null.
        dest.writeParcelable(tag, flags);
    }
}
