package app.diary.model;

/** What a deleted record was, kept so that sync can delete it elsewhere too. */
public enum DeletedType {
    DIARY,
    TAG
}
