/*
 * Carries a list of DiaryTag through a Parcel. It writes the list as a typed list and rebuilds it
 * with DiaryTag.CREATOR.
 */
package app.tags;

import app.diary.model.DiaryTag;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ItemListParcelable implements Parcelable {
    /**
     * Android reads Parcelables back through this static CREATOR field. newArray only allocates an
     * empty array.
     */
    public static final Parcelable.Creator<ItemListParcelable> CREATOR = new Parcelable.Creator<ItemListParcelable>() {
        @Override
        public ItemListParcelable createFromParcel(Parcel parcel) {
            return new ItemListParcelable(parcel);
        }

        @Override
        public ItemListParcelable[] newArray(int size) {
            return new ItemListParcelable[size];
        }
    };
    public List<DiaryTag> items;

    @Override
    public int describeContents() {
        return 0;
    }

    public ItemListParcelable(List<DiaryTag> list) {
        this.items = list;
    }

    public ItemListParcelable(Parcel parcel) {
        // Reads what writeToParcel wrote. A null list, written by writeTypedList as a length of
        // -1, comes back as null.
        this.items = parcel.createTypedArrayList(DiaryTag.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The list is the only thing written, so this single call and the single read in the
        // Parcel constructor must stay matched.
        parcel.writeTypedList(this.items);
    }
}
