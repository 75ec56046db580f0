/*
 * Implements four callback interfaces on behalf of five possible targets. Each constructor stores
 * the target with a kind code, and each interface method casts target to the type it expects. run
 * serves the Action for kinds 2 and 3 by posting to a view-model LiveData. onSliderPageChanged
 * serves the premium screen, and handle passes a Provider on for the app-check token provider. The
 * codes are not in constructor order: the HashTagsViewModel constructor uses 3 and the
 * AndroidAppCheckTokenProvider constructor uses 4.
 */
package app.callbacks;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.premium.PremiumActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.FlexContentView;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.smarteist.autoimageslider.SliderView;
import tags.ui.HashTagsViewModel;

/**
 * Listener and action shared by several screens, selected by {@code kind}.
 */
public final class MultiListener
        implements FlexContentView.ContentListener,
        SliderView.c_2,
        io.reactivex.functions.Action,
        Deferred.DeferredHandler {
    public final int kind;
    public final Object target;

    public MultiListener(AddDiaryActivity target) {
        kind = 0;
        this.target = target;
    }

    public MultiListener(PremiumActivity target) {
        kind = 1;
        this.target = target;
    }

    public MultiListener(StarredViewModel target) {
        kind = 2;
        this.target = target;
    }

    public MultiListener(AndroidAppCheckTokenProvider target) {
        kind = 4;
        this.target = target;
    }

    public MultiListener(HashTagsViewModel target) {
        kind = 3;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 2 marks the starred list as empty, and the default branch serves kind 3 by setting
        // the hash-tag flag to false.
        switch (kind) {
            case 2:
                StarredViewModel starredViewModel = (StarredViewModel) target;
                starredViewModel.showEmpty.postValue(true);
                break;
            default:
                HashTagsViewModel hashTagsViewModel = (HashTagsViewModel) target;
                hashTagsViewModel.flagState.postValue(false);
                break;
        }
    }

    /** Kind 1: the premium slider shows another page, so its feature line is shown under it. */
    @Override
    public void onSliderPageChanged(int position) {
        PremiumActivity activity = (PremiumActivity) target;
        // position indexes premiumFeature directly, so the slider must not have more pages than
        // the array has entries, or an ArrayIndexOutOfBoundsException follows.
        activity.tvFeature.setText(activity.premiumFeature[position]);
    }

    @Override
    public void handle(Provider provider) {
        // This method is meant for kind 4: the target is cast to AndroidAppCheckTokenProvider and
        // passed with the provider to that class's static d method.
        AndroidAppCheckTokenProvider.d((AndroidAppCheckTokenProvider) target, provider);
    }
}
