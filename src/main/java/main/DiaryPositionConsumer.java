package main;

import io.reactivex.functions.Consumer;

import tagdetail.TagDetailViewModel;

/**
 * Takes the list position found for a changed diary and hands it to the screen's view model.
 */
public final class DiaryPositionConsumer implements Consumer<Integer> {
    public final Object target;

    public DiaryPositionConsumer(TagDetailViewModel viewModel) {
        this.target = viewModel;
    }

    @Override
    public void accept(Integer position) {
        ((TagDetailViewModel) target).pageNumber.setValue(position);
    }
}
