/*
 * Loads a list of diaries for a time range as a Callable, with kind choosing the source. Kinds 0
 * and 1 run the same code. They return the items already cached under the key in the calendar view
 * model's itemsByRange, or else block on the repository's getDiariesBetween. Kind 2 queries the
 * diary DAO directly and takes the sort order from the ListMode. DiaryListTransformer kinds 0 and
 * 1 store fetched lists into the same itemsByRange map, so a later call with the same key skips
 * the query.
 */
package app.ui.listeners;

import app.diary.model.Diary;

import types.ListMode;

import app.data.dao.DiaryDao;
import app.data.task.DiaryRepository;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarViewModel;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DiaryListLoader implements Callable {
    public final Object owner;
    public final Object key;
    public final long startTime;
    public final long endTime;
    public final int kind;

    /**
     * The caller passes kind 0 or 1 here. The other constructor fixes kind 2 for loads backed by
     * the repository.
     */
    public DiaryListLoader(CalendarViewModel viewModel, String key, long startTime, long endTime, int kind) {
        this.kind = kind;
        this.owner = viewModel;
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    public DiaryListLoader(DiaryRepository repository, ListMode listMode, long startTime, long endTime) {
        this.kind = 2;
        this.owner = repository;
        this.key = listMode;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                CalendarViewModel viewModel = (CalendarViewModel) owner;
                String key = (String) this.key;
                long startTime = this.startTime;
                long endTime = this.endTime;
                // reuse the cached range when it was already loaded
                if (viewModel.itemsByRange.containsKey(key)) {
                    return viewModel.itemsByRange.get(key).items;
                } else {
                    // blockingGet holds the calling thread until the repository's Single
                    // completes, then returns its list.
                    return viewModel.repository.getDiariesBetween(startTime, endTime).blockingGet();
                }
            }
            case 1: {
                CalendarViewModel viewModel = (CalendarViewModel) owner;
                String key = (String) this.key;
                long startTime = this.startTime;
                long endTime = this.endTime;
                if (viewModel.itemsByRange.containsKey(key)) {
                    return viewModel.itemsByRange.get(key).items;
                } else {
                    return viewModel.repository.getDiariesBetween(startTime, endTime).blockingGet();
                }
            }
            default: {
                DiaryRepository repository = (DiaryRepository) owner;
                ListMode listMode = (ListMode) this.key;
                long startTime = this.startTime;
                long endTime = this.endTime;
                Objects.requireNonNull(repository);
                // Only ordinal 1 gives ascending order over the range. Every other ListMode
                // ordinal falls to the descending query.
                int ordinal = listMode.ordinal();
                DiaryDao dao = repository.database.diaryDao();
                List<Diary> list;
                switch (ordinal) {
                    case 1: {
                        list = dao.getInRangeAscending(startTime, endTime);
                        break;
                    }
                    default:
                        list = dao.getByRangeDesc(startTime, endTime);
                        break;
                }
                return list;
            }
        }
    }
}
