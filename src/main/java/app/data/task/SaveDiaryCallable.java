/*
 * Inserts a diary entry and writes the generated id back into it. Every DiaryTag is then stamped
 * with the entry's creation timestamp, old links with that timestamp are deleted, and the new ones
 * are inserted. The same entry object, now mutated, is returned.
 */
package app.data.task;

import app.data.dao.DiaryDaoImpl;
import app.data.dao.DiaryTagDaoImpl;
import app.diary.model.Diary;
import app.diary.model.DiaryTag;

import java.util.List;
import java.util.concurrent.Callable;

public final class SaveDiaryCallable implements Callable
{
    public final DiaryRepository repository;
    public final Diary entry;
    public final List attachments;

    public SaveDiaryCallable(DiaryRepository repository, Diary entry, List attachments) {
        this.repository = repository;
        this.entry = entry;
        this.attachments = attachments;
    }

    @Override
    public final Object call()
    {
        this.entry.setId(((DiaryDaoImpl)this.repository.database.diaryDao()).insertAndReturnId(this.entry));

        List<DiaryTag> associateList = (List<DiaryTag>)this.attachments;
        for (DiaryTag associate : associateList) {
            // Stamping has to come before insertAll so the new rows carry the key that links them
            // to this entry.
            associate.setDiaryCreated(this.entry.getCreatedAt());
        }

        // replace the diary's tag links with the new ones
        this.repository.database.diaryTagDao().deleteByDiaryCreated(this.entry.getCreatedAt());
        ((DiaryTagDaoImpl)this.repository.database.diaryTagDao()).insertAll(this.attachments);

        return this.entry;
    }
}
