package app.callbacks;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Type 0 expects a List for tags. Every other type expects a Throwable, prints it and
 * posts the generic error string resource.
 */
public final class ListOrErrorHandler implements Consumer {
    public final int type;
    public final DiaryViewModel viewModel;

    public ListOrErrorHandler(DiaryViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                viewModel.tags.updateValue((List) obj);
                return;
            default: {
                Throwable e = (Throwable) obj;
                e.printStackTrace();
                viewModel.errorMessage.postValue(R.string.error);
                return;
            }
        }
    }
}
