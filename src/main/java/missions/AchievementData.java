/*
 * Carries a list of achievements and a completion flag between screens as a Parcelable. Each
 * achievement is written as a Serializable, so every element must implement Serializable or the
 * cast fails.
 */
package missions;

import android.os.Parcel;
import android.os.Parcelable;

import achievement.Achievement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Achievements handed to the completion screen, and whether they were just completed. */
public class AchievementData implements Parcelable {
    public final List<Achievement> achievements;
    public final boolean isComplete;

    public AchievementData(List achievements, boolean isComplete) {
        this.achievements = achievements;
        this.isComplete = isComplete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count goes first so createFromParcel knows how many objects to read back.
        dest.writeInt(achievements.size());
        for (Achievement achievement : achievements) {
            dest.writeSerializable((Serializable) achievement);
        }
        // The flag is written after the list as one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (isComplete ? 1 : 0));
    }

    public static final Creator<AchievementData> CREATOR = new Creator<AchievementData>() {
        @Override
        public AchievementData createFromParcel(Parcel in) {
            int size = in.readInt();
            List<Achievement> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add((Achievement) in.readSerializable());
            }
            // Reads follow the write order: count, achievements, then the flag, which comes last
            // as the constructor's second argument.
            return new AchievementData(list, in.readByte() != 0);
        }

        @Override
        public AchievementData[] newArray(int size) {
            return new AchievementData[size];
        }
    };
}
