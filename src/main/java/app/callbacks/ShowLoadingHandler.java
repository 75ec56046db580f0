/*
 * Posts loading as true to the diary view model whenever it receives a value; both branches do the
 * same, so the type passed in does not change the result, and the argument is ignored.
 */
package app.callbacks;

import io.reactivex.functions.Consumer;

public final class ShowLoadingHandler implements Consumer {
    public final int type;
    public final DiaryViewModel viewModel;

    public ShowLoadingHandler(DiaryViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                viewModel.loading.postValue(Boolean.TRUE);
                return;
            default:
                viewModel.loading.postValue(Boolean.TRUE);
                return;
        }
    }
}
