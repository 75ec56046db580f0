/*
 * Loads every tag and sets on each the count of diary links that reference it. Links are matched
 * by the tag's creation date, and the tags are updated in place.
 */
package app.data.task;

import app.diary.model.Tag;

import ads.AppUtils;

import java.util.List;
import java.util.concurrent.Callable;

public final class TaskListLoader implements Callable
{
    public final DiaryRepository repository;

    public TaskListLoader(DiaryRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call()
    {
        List<Tag> list = this.repository.database.tagsManagerDao().getAll();
        // When this check fails, the list is returned untouched and no count queries run.
        if (AppUtils.isListNotEmpty(list)) {
            for (Tag tag : list) {
                tag.setCountOfTask(this.repository.database.diaryTagDao().countByTagCreated(tag.getCreatedDate()));
            }
        }
        return list;
    }
}
