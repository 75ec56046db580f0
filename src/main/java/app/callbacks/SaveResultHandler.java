package app.callbacks;

import schedule.ScheduleItem;
import app.task.ResultConsumer;

public final class SaveResultHandler implements ResultConsumer {
    public final int type;
    public final AddDiaryViewModel viewModel;

    public SaveResultHandler(AddDiaryViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object schedulItem) {
        switch (type) {
            // Order matters: diary and items are set before loadingDiary clears and onDiaryLoaded
            // runs, so both already see the new content.
            case 0: {
                ScheduleItem item = (ScheduleItem) schedulItem;
                viewModel.diary.setValue(item.diary);
                viewModel.contentItems.setValue(item.items);
                viewModel.loadingDiary.setValue(Boolean.FALSE);
                viewModel.onDiaryLoaded();
                return;
            }
            // Any type other than 0 expects a Throwable: it signals loadError and prints the
            // trace.
            default: {
                Throwable e = (Throwable) schedulItem;
                viewModel.loadError.call();
                e.printStackTrace();
                return;
            }
        }
    }
}
