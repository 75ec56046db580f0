package diary.model;

/** Bus event: an achievement may have been reached, so screens check again. */
public class AchievementEvent {
}
