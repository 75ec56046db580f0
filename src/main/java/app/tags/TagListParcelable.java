/*
 * Carries a list of Tag through a Parcel. It writes the list as a typed list and rebuilds it with
 * Tag.CREATOR.
 */
package app.tags;

import app.diary.model.Tag;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TagListParcelable implements Parcelable {
    /**
     * Android reads Parcelables back through this static CREATOR field. newArray only allocates an
     * empty array.
     */
    public static final Parcelable.Creator<TagListParcelable> CREATOR = new Parcelable.Creator<TagListParcelable>() {
        @Override
        public TagListParcelable createFromParcel(Parcel parcel) {
            return new TagListParcelable(parcel);
        }

        @Override
        public TagListParcelable[] newArray(int size) {
            return new TagListParcelable[size];
        }
    };
    public List<Tag> items;

    @Override
    public int describeContents() {
        return 0;
    }

    public TagListParcelable(List<Tag> list) {
        this.items = list;
    }

    public TagListParcelable(Parcel parcel) {
        // Must read exactly what writeToParcel wrote. A null list comes back as null.
        this.items = parcel.createTypedArrayList(Tag.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(this.items);
    }
}
