/*
 * Mutable holder for one diary id, set by the constructor and writable afterward.
 */
package diary.model;

public class DiaryRef {

    public long diaryId;

    public DiaryRef(long diaryId) {
        this.diaryId = diaryId;
    }
}
