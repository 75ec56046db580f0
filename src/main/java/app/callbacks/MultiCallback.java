/*
 * Adapts several callback interfaces in one object: an RxJava Action and Predicate, a Crashlytics
 * BreadcrumbSource and a Play services OnSuccessListener. The constructor chooses a type code from
 * 0 to 5. test, registerBreadcrumbHandler and onSuccess each cast the target to one fixed class
 * and pass it to a static method. run instead switches on the code: 0 and 1 post false to the
 * loading LiveData of the diary or report view model, and every other code posts the int id of
 * R.string.sucess to the hashtag view model's selectedPosition.
 */
package app.callbacks;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportViewModel;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;
import tags.ui.HashTagsViewModel;

public final class MultiCallback implements Action, BreadcrumbSource, OnSuccessListener, Predicate {
    /**
     * The codes don't follow constructor order: the hashtag constructor, listed last, sets 2, and
     * codes 3 to 5 belong to the Firebase targets.
     */
    public final int type;
    public final Object target;

    public MultiCallback(DiaryViewModel diaryViewModel) {
        this.type = 0;
        this.target = diaryViewModel;
    }

    public MultiCallback(ReportViewModel reportViewModel) {
        this.type = 1;
        this.target = reportViewModel;
    }

    public MultiCallback(AnalyticsDeferredProxy analyticsDeferredProxy) {
        this.type = 3;
        this.target = analyticsDeferredProxy;
    }

    public MultiCallback(TokenProvider.GetTokenCompletionListener getTokenCompletionListener) {
        this.type = 4;
        this.target = getTokenCompletionListener;
    }

    public MultiCallback(InAppMessageStreamManager inAppMessageStreamManager) {
        this.type = 5;
        this.target = inAppMessageStreamManager;
    }

    public MultiCallback(HashTagsViewModel hashTagsViewModel) {
        this.type = 2;
        this.target = hashTagsViewModel;
    }

    @Override
    public final boolean test(Object obj) {
        // The boolean comes directly from a static on InAppMessageStreamManager, given the target
        // and the emitted campaign content.
        return InAppMessageStreamManager.a((InAppMessageStreamManager) this.target, (CampaignProto.ThickContent) obj);
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.target, breadcrumbHandler);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The emitted value must be an AppCheckTokenResult, and the target must be the completion
        // listener from the code 4 constructor.
        AndroidAppCheckTokenProvider.e((TokenProvider.GetTokenCompletionListener) this.target, (AppCheckTokenResult) obj);
    }

    @Override
    public final void run() {
        // Any code other than 0 or 1 falls to the final else and casts the target to
        // HashTagsViewModel.
        int i = this.type;
        if (i == 0) {
            ((DiaryViewModel) this.target).loading.postValue(Boolean.FALSE);
        } else if (i == 1) {
            ((ReportViewModel) this.target).loadingSubject.postValue(Boolean.FALSE);
        } else {
            ((HashTagsViewModel) this.target).selectedPosition.postValue(R.string.sucess);
        }
    }
}
