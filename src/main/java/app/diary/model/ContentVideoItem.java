package app.diary.model;

import model.ContentMediaItem;

/** A voice note in the entry (its recording file). */
public class ContentVideoItem extends ContentMediaItem {

    public ContentVideoItem(String path) {
        super(path);
    }
}
