package app.content;

import java.io.File;

import app.diary.model.ContentItem;
import model.ContentMediaItem;

/** Deletes the file of a deleted entry's photo, drawing or voice block; text has none. */
public final class ContentItemHandler {
    private ContentItemHandler() {
    }

    public static void handle(ContentItem item) {
        if (item instanceof ContentMediaItem && ((ContentMediaItem) item).getPath() != null) {
            new File(((ContentMediaItem) item).getPath()).delete();
        }
    }
}
