/*
 * Declares listing every tag, single-tag lookups by created date or title, and deletion by created
 * date.
 */
package app.data.dao;

import app.diary.model.Tag;

import java.util.List;

public abstract class TagsManagerDao {

    public abstract List<Tag> getAll();

    public abstract void deleteByCreatedDate(long createdDate);

    public abstract Tag getByCreatedDate(long createdDate);

    public abstract Tag getByTitle(String title);

}
