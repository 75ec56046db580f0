package app.data.task;

import app.data.dao.DiaryDao;
import types.SearchType;

import java.util.List;
import java.util.concurrent.Callable;

public final class SearchCallable implements Callable
{
    public final DiaryRepository repository;
    public final SearchType filterType;
    public final String query;

    public SearchCallable(DiaryRepository repository, SearchType filterType, String query) {
        this.repository = repository;
        this.filterType = filterType;
        this.query = query;
    }

    @Override
    public final Object call()
    {
        // Branches on the enum ordinal, so reordering SearchType constants changes which search
        // runs. Ordinal 1 (STARRED) searches starred entries; every other value searches all entries.
        int type = this.filterType.ordinal();
        DiaryDao dao = this.repository.database.diaryDao();
        List list;
        // the query is wrapped for a LIKE match
        switch (type) {
            case 1:
                list = dao.getByContent("%" + this.query + "%");
                break;
            default:
                list = dao.getByTitle("%" + this.query + "%");
                break;
        }
        return list;
    }
}
