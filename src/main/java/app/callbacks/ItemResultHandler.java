package app.callbacks;

import app.diary.model.ContentItem;
import app.task.ResultConsumer;

/**
 * Type 0 expects a ContentItem and posts it as lastItem. Every other type ignores its argument and
 * sets loading to true.
 */
public final class ItemResultHandler implements ResultConsumer {
    public final int type;
    public final AddDiaryViewModel viewModel;

    public ItemResultHandler(AddDiaryViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                viewModel.lastItem.postValue((ContentItem) obj);
                return;
            default:
                viewModel.loading.postValue(Boolean.TRUE);
                return;
        }
    }
}
