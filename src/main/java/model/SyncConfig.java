package model;

/** configSync.json on Drive: when the data there was last written. */
public class SyncConfig {
    /** -1 when Drive holds no configSync.json yet, so a first sync (prefLastSync 0) still runs. */
    private long lastTime = -1;

    public SyncConfig() {
    }

    public SyncConfig(long lastTime) {
        this.lastTime = lastTime;
    }

    public long getLastTime() {
        return lastTime;
    }
}
