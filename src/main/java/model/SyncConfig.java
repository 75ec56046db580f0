package model;

/** configSync.json on Drive: when the data there was last written. */
public class SyncConfig {
    private long lastTime;

    public SyncConfig() {
    }

    public SyncConfig(long lastTime) {
        this.lastTime = lastTime;
    }

    public long getLastTime() {
        return lastTime;
    }
}
