/*
 * Declares the link-table queries: lookups, a count and deletes keyed on a diary or tag long
 * value, plus reading every link.
 */
package app.data.dao;

import app.diary.model.DiaryTag;

import java.util.List;

public abstract class DiaryTagDao {

    public abstract List<DiaryTag> getByDiaryCreated(long diaryCreated);

    public abstract List<Long> getDiaryCreatedByTag(long tagCreated);

    public abstract int countByTagCreated(long tagCreated);

    public abstract void deleteByDiaryCreated(long createdDate);

    public abstract List<DiaryTag> getAll();

    public abstract void deleteByTagCreated(long createdDate);

}
