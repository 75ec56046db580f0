package tasks;

import app.data.dao.DiaryDaoImpl;
import app.data.task.DiaryRepository;
import app.diary.model.Diary;
import io.reactivex.functions.Action;

/** Writes a diary entry back as it is (INSERT OR REPLACE), e.g. after its star was toggled. */
public final class DiaryUpdateTask implements Action {
    public final DiaryRepository repository;
    public final Diary entry;

    public DiaryUpdateTask(DiaryRepository repository, Diary entry) {
        this.repository = repository;
        this.entry = entry;
    }

    @Override
    public void run() {
        ((DiaryDaoImpl) repository.database.diaryDao()).insertAndReturnId(entry);
    }
}
