package app.callbacks;

import schedule.ScheduleItem;

/**
 * Pushes loaded data into the diary view model.
 */
public final class StatsConsumer implements t8.b_2 {
    public final DiaryViewModel viewModel;
    public final long startTime;


    public StatsConsumer(DiaryViewModel viewModel, long startTime) {
        this.viewModel = viewModel;
        this.startTime = startTime;
    }

    @Override
    public void accept(Object o) {
        ScheduleItem ref = (ScheduleItem) o;
        viewModel.workSpec.k(ref.workSpec);
        viewModel.constraints.k(ref.constraints);
        // A startTime of zero or less marks the entry as new. updateState runs only after all
        // three values are set.
        viewModel.newEntry.i(startTime <= 0);
        viewModel.updateState();
    }
}
