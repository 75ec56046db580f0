package types;

/** Order of a diary list by date. */
public enum ListMode {
    NEWEST,
    OLDEST
}
