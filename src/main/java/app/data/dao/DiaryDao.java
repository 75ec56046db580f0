/*
 * Declares the abstract operations on Diary entries, with no bodies here. They are one insert
 * returning a long, deletes by entity or by a long key, and a count. List queries take no
 * arguments, a pair of long bounds or a pair of int paging values. Single-entry lookups take a
 * long key. Two methods return long maxima, and searches match a mood, title or content string.
 */
package app.data.dao;

import app.diary.model.Diary;

import java.util.List;

public abstract class DiaryDao {

    public abstract long insertAndReturnId(Diary entry);

    public abstract void deleteEntry(Diary entry);

    public abstract int countEntries();

    public abstract List<Diary> getAllEntries();

    public abstract List<Diary> getAllEntriesAscending();

    public abstract List<Diary> getInRangeAscending(long start, long end);

    public abstract List<Diary> getByRangeDesc(long start, long end);

    public abstract List<Diary> getBetween(long start, long end);

    public abstract List<Diary> getPageByMood(int createdDate, int offset);

    public abstract List<Diary> getPageByTag(int createdDate, int offset);

    public abstract List<Diary> getPage(int limit, int offset);

    public abstract List<Diary> getPageDesc(int limit, int offset);

    public abstract Diary getByTimestamp(long createdDate);

    public abstract Diary getById(long id);

    public abstract long getLatestId();

    public abstract long getMaxTimestamp();

    public abstract Diary getFirstAfter(long timestamp);

    public abstract Diary getLastBefore(long timestamp);

    public abstract int countByMood(String mood, long start);

    public abstract void deleteById(long createdDate);

    public abstract List<Diary> getByTitle(String title);

    public abstract List<Diary> getByContent(String content);

}
