package app.callbacks;

import app.diary.model.ContentItem;
import io.reactivex.functions.Consumer;

/**
 * Type 0 expects a ContentItem and posts it as the new attachment. Every other type ignores its argument and
 * sets loading to true.
 */
public final class ItemResultHandler implements Consumer {
    public final int type;
    public final DiaryViewModel viewModel;

    public ItemResultHandler(DiaryViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                viewModel.attachments.postValue((ContentItem) obj);
                return;
            default:
                viewModel.loading.postValue(Boolean.TRUE);
                return;
        }
    }
}
