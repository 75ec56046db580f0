/*
 * Callback that receives a batch of unlocked achievements as one list.
 */
package achievement;

import java.util.List;

public interface AchievementListener {

    void onAchievementsUnlocked(List<Achievement> achievements);
}
