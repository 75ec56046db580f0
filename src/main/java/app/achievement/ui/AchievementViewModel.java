/*
 * Holds the achievements screen state: a relay for the row list and a value relay for whether an
 * achievement was unlocked.
 */
package app.achievement.ui;

import java.util.List;

import viewmodel.BaseViewModel;
import relay.Relay;
import relay.ValueRelay;
import ui.adapter.AbstractSelectableItem;

public class AchievementViewModel extends BaseViewModel {
    public Relay<List<AbstractSelectableItem<?>>> achievements = Relay.create();
    public ValueRelay<Boolean> achievementUnlocked = new ValueRelay<>();
}
