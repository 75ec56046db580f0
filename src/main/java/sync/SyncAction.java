package sync;

/** What a sync does with a remote item against the local one. */
public enum SyncAction {
    NONE, INSERT, UPDATE
}
