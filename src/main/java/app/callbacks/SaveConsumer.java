/*
 * Consumer for the result of saving a diary entry, which emits a Pair whose first element is the
 * stored Diary. When isNew is set it only fires closeEvent. Otherwise it copies the stored id
 * back, passes on the optional second element, leaves edit mode and refreshes the state. Either
 * way it records a create or update action and posts an AchievementEvent.
 */
package app.callbacks;

import android.util.Pair;

import action.ActionType;
import achievement.AchievementManager;
import diary.model.AchievementEvent;
import app.diary.model.Diary;
import bus.EventBus;

/**
 * Handles the result of saving a diary entry.
 */
public final class SaveConsumer implements io.reactivex.functions.Consumer {
    public final DiaryViewModel viewModel;
    public final boolean isNew;
    public final Diary entry;
    public final boolean isCreate;

    public SaveConsumer(DiaryViewModel viewModel, boolean isNew, Diary entry, boolean isCreate) {
        this.viewModel = viewModel;
        this.isNew = isNew;
        this.entry = entry;
        this.isCreate = isCreate;
    }

    @Override
    public void accept(Object o) {
        Pair pair = (Pair) o;
        if (isNew) {
            viewModel.closeEvent.call();
        } else {
            // The id comes from the saved Diary in the pair, so this entry object carries it from
            // this point on.
            this.entry.setId(((Diary) pair.first).getId());
            Object second = pair.second;
            // A null second element leaves idBounds unchanged.
            if (second != null) {
                viewModel.idBounds.setValue((Pair) second);
            }
            viewModel.editMode.setValue(Boolean.FALSE);
            viewModel.updateState();
        }
        // The action type follows isCreate rather than isNew, so the two flags are read
        // separately.
        AchievementManager.getInstance().trackAction(isCreate ? ActionType.CREATE_NEW_DIARY : ActionType.UPDATE_DIARY);
        EventBus.post(new AchievementEvent());
    }
}
