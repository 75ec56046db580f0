/*
 * Handles one of two RxJava callbacks for a diary view model, picked by the type given at
 * construction: type 0 expects a Throwable, fires loadError and prints it, while any other type
 * ignores its argument and posts loading as true.
 */
package app.callbacks;

import io.reactivex.functions.Consumer;

public final class DiaryLoadHandler implements Consumer {
    public final int type;
    public final DiaryViewModel viewModel;

    public DiaryLoadHandler(DiaryViewModel viewModel, int type) {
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
