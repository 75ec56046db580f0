/*
 * Declares two abstract operations: reading every DeletedItem and deleting them all.
 */
package app.data.dao;

import app.diary.model.DeletedItem;

import java.util.List;

public abstract class DeletedDiaryDao {

    public abstract List<DeletedItem> getAll();

    public abstract void deleteAll();

}
