/*
 * Describes one achievement: its preference key, int name, description and icon values, and a
 * completion test against a tracker.
 */
package achievement;

public interface Achievement {

    String keyPref();

    int getName();

    int getDescription();

    int getIcon();

    boolean checkComplete(AchievementTracker tracker);
}
