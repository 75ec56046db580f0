package session;

/**
 * The app's session: when the main screen was last opened in this process, and how often.
 */
public final class SessionManager {
    public static final SessionManager instance = new SessionManager();

    public long mainOpenedAt;
    public int mainOpenCount;

    public void onMainOpened() {
        mainOpenedAt = System.currentTimeMillis();
        mainOpenCount++;
    }
}
