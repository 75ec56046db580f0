package state;

/** Payload telling a list row that only its selection changed. */
public enum SelectionState {
    SELECTED,
    UN_SELECTED
}
