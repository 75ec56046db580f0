package app.diary.model;

/**
 * One block of an entry's content: text, photo, drawing or voice note. Stored as JSON whose "type"
 * field names the kind (see GsonHelper).
 */
public interface ContentItem {
}
