/*
 * Consumer that unpacks a loaded ScheduleItem into the diary view model: workSpec becomes the
 * diary and constraints become the tags.
 */
package app.callbacks;

import schedule.ScheduleItem;

/**
 * Pushes loaded data into the diary view model.
 */
public final class StatsConsumer implements io.reactivex.functions.Consumer {
    public final DiaryViewModel viewModel;
    public final long startTime;


    public StatsConsumer(DiaryViewModel viewModel, long startTime) {
        this.viewModel = viewModel;
        this.startTime = startTime;
    }

    @Override
    public void accept(Object o) {
        ScheduleItem ref = (ScheduleItem) o;
        viewModel.diary.setValue(ref.workSpec);
        viewModel.tags.setValue(ref.constraints);
        // Edit mode is on only when startTime is zero or negative, so 0 gives true and any
        // positive value gives false.
        viewModel.editMode.setValue(startTime <= 0);
        viewModel.updateState();
    }
}
