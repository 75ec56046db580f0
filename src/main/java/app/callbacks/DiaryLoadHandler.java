package app.callbacks;

import app.task.ResultConsumer;

/**
 * Type 0 expects a Throwable: it signals loadError and prints the trace. Any other type ignores
 * its argument and only sets loading to true.
 */
public final class DiaryLoadHandler implements ResultConsumer {
    public final int type;
    public final AddDiaryViewModel viewModel;

    public DiaryLoadHandler(AddDiaryViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0: {
                Throwable e = (Throwable) obj;
                viewModel.loadError.call();
                e.printStackTrace();
                return;
            }
            default:
                viewModel.loading.postValue(Boolean.TRUE);
                return;
        }
    }
}
