/*
 * RxJava Action that ends a DiaryViewModel's loading state by posting false to its loading
 * LiveData, whatever type code it was built with. postValue allows this to run off the main
 * thread.
 */
package app.callbacks;

import io.reactivex.functions.Action;

public final class HideLoadingRunnable implements Action {
    public final int type;
    public final DiaryViewModel viewModel;

    public HideLoadingRunnable(DiaryViewModel diaryViewModel, int i) {
        this.type = i;
        this.viewModel = diaryViewModel;
    }

    @Override
    public final void run() {
        int i = this.type;
        if (i != 0 && i == 1) {
            this.viewModel.loading.postValue(Boolean.FALSE);
        } else {
            this.viewModel.loading.postValue(Boolean.FALSE);
        }
    }
}
