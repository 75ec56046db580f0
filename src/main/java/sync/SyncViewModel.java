package sync;

import relay.Relay;
import viewmodel.BaseViewModel;

/** Sync screen: whether a Drive setup or sync is running (the screen shows a loading dialog). */
public class SyncViewModel extends BaseViewModel {
    public final Relay<Boolean> syncing = Relay.create();

    public void setSyncing(boolean syncing) {
        this.syncing.update(syncing);
    }
}
