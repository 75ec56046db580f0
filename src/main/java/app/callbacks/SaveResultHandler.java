/*
 * Applies a loaded diary and its tags to the view model: type 0 reads a ScheduleItem whose
 * workSpec holds the diary and constraints the tags, while any other type treats the argument as a
 * Throwable.
 */
package app.callbacks;

import schedule.ScheduleItem;
import io.reactivex.functions.Consumer;

public final class SaveResultHandler implements Consumer {
    public final int type;
    public final DiaryViewModel viewModel;

    public SaveResultHandler(DiaryViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object schedulItem) {
        switch (type) {
            case 0: {
                ScheduleItem item = (ScheduleItem) schedulItem;
                // setValue, unlike postValue, must run on the main thread; diary and tags are set
                // before loading is cleared and updateState runs, so both see the new values.
                viewModel.diary.setValue(item.workSpec);
                viewModel.tags.setValue(item.constraints);
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.updateState();
                return;
            }
            default: {
                Throwable e = (Throwable) schedulItem;
                viewModel.loadError.call();
                e.printStackTrace();
                return;
            }
        }
    }
}
