package types;

/** Which entries a search looks through. */
public enum SearchType {
    ALL,
    STARRED
}
