/*
 * Declares the Room database with its four DAO accessors and two schema migrations that rewrite
 * the JSON held in the diary table's content column. Each migration walks the diary rows through a
 * cursor and parses content as a JSON array. It stamps each object item with a type chosen from
 * which key the item holds, drops object items that match none of them, and writes the array back
 * into the same row. Rows whose content is not a parseable array are deleted, and rows with null
 * or empty content are left untouched. The concrete subclass supplies the DAO instances and the
 * table schema.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.data.room;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomDatabase;

import app.data.dao.DeletedDiaryDao;
import app.data.dao.DiaryDao;
import app.data.dao.DiaryTagDao;
import app.data.dao.TagsManagerDao;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Iterator;

/**
 * Abstract so that Room's generated AppDatabase_Impl can supply the open helper, the invalidation
 * tracker and the DAO objects; callers reach stored data through the four accessors below.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * The subclass implements each accessor with a lazily created, cached DAO, so repeated calls
     * on one database return the same object.
     */
    public abstract DeletedDiaryDao deletedDiaryDao();

    public abstract DiaryDao diaryDao();

    public abstract DiaryTagDao diaryTagDao();

    public abstract TagsManagerDao tagsManagerDao();

    // Sets each content item's "type" from the fields it carries; rows whose content can't be parsed are deleted.
    public static class Migration1To2 extends androidx.room.migration.Migration {
        /**
         * Registers this step for upgrades from schema version 1 to 2; Room picks a migration by
         * these two numbers, not by the class name.
         */
        public Migration1To2() {
            super(1, 2);
        }

        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // Selects all columns, but only id and content are read; each row is updated or
            // deleted by id while this cursor is still being walked.
            Cursor cursor = database.query("select * from diary");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow sits outside the try, so a table lacking id or content
                    // aborts the whole migration instead of deleting a row.
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                    String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                    // TextUtils.isEmpty is true for both null and "", so such rows are neither
                    // rewritten nor deleted.
                    if (!TextUtils.isEmpty(content)) {
                        try {

                            // Throws when content is not valid JSON, or is valid JSON but not an
                            // array (a bare object, for example), which sends the row to the
                            // delete branch.
                            JsonArray contentArray = JsonParser.parseString(content).getAsJsonArray();
                            Iterator<JsonElement> iterator = contentArray.iterator();
                            while (iterator.hasNext()) {
                                JsonElement element = iterator.next();
                                // Array items that are not JSON objects, such as strings or
                                // numbers, are kept unchanged and never removed.
                                if (element instanceof JsonObject) {
                                    JsonObject object = (JsonObject) element;
                                    // Keys are tested in the order color, height, path, so an item
                                    // holding both color and height becomes ContentText;
                                    // [{"color":1},{"path":"a"},{"x":2}] becomes
                                    // [{"color":1,"type":"ContentText"},{"path":"a","type":"ContentVoice"}].
                                    if (object.has("color")) {
                                        object.remove("type");
                                        object.addProperty("type", "ContentText");
                                    } else if (object.has("height")) {
                                        object.remove("type");
                                        object.addProperty("type", "ContentImage");
                                    } else if (object.has("path")) {
                                        object.remove("type");
                                        object.addProperty("type", "ContentVoice");
                                    } else {
                                        // Removing through the iterator keeps the walk valid while
                                        // the array shrinks.
                                        iterator.remove();
                                    }
                                }
                            }
                            ContentValues values = new ContentValues();
                            values.put("content", contentArray.toString());
                            // Writes the whole rewritten array back for this id; 5 is the
                            // conflict-algorithm argument, SQLiteDatabase.CONFLICT_REPLACE. An
                            // array emptied by removals is still stored, as [].
                            database.update("diary", 5, values, "id=?", new String[]{id + ""});
                        } catch (Exception e) {
                            // Any exception while parsing or updating removes the row, so its
                            // entry is lost.
                            database.delete("diary", "id=?", new String[]{id + ""});
                        }
                    }
                }
                cursor.close();
            }
        }
    }

    // Sets each content item's "type" from the fields it carries; rows whose content can't be parsed are deleted.
    public static class Migration2To3 extends androidx.room.migration.Migration {
        public Migration2To3() {
            // Performs the same rewrite as Migration1To2; on content already migrated it sets each
            // matched type to the value it already has, since objects lacking all three keys were
            // dropped earlier.
            super(2, 3);
        }

        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            Cursor cursor = database.query("select * from diary");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                    String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                    if (!TextUtils.isEmpty(content)) {
                        try {

                            JsonArray contentArray = JsonParser.parseString(content).getAsJsonArray();
                            Iterator<JsonElement> iterator = contentArray.iterator();
                            while (iterator.hasNext()) {
                                JsonElement element = iterator.next();
                                if (element instanceof JsonObject) {
                                    JsonObject object = (JsonObject) element;
                                    if (object.has("color")) {
                                        object.remove("type");
                                        object.addProperty("type", "ContentText");
                                    } else if (object.has("height")) {
                                        object.remove("type");
                                        object.addProperty("type", "ContentImage");
                                    } else if (object.has("path")) {
                                        object.remove("type");
                                        object.addProperty("type", "ContentVoice");
                                    } else {
                                        iterator.remove();
                                    }
                                }
                            }
                            ContentValues values = new ContentValues();
                            values.put("content", contentArray.toString());
                            database.update("diary", 5, values, "id=?", new String[]{id + ""});
                        } catch (Exception e) {
                            database.delete("diary", "id=?", new String[]{id + ""});
                        }
                    }
                }
                cursor.close();
            }
        }
    }
}
