/*
 * A configuration screen for a home-screen widget, of which only one instance is allowed. It reads
 * the new widget id from the launching intent. If the id stored earlier still belongs to a widget
 * that is added, it shows an error toast and closes. Otherwise it stores the new id, schedules
 * widget updates, and loads diary entries from the past week on an IO thread. Those entries are
 * handed, together with the widget id, to a ShowEmptyStateConsumer on the view model.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.widget.home;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import activity.BaseActivity;
import app.callbacks.LifecycleObserverCallback;
import app.callbacks2.ShowEmptyStateConsumer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.screen.BindScreen;
import io.reactivex.internal.operators.single.SingleObserveOn;
import app.diary.support.ThrowableConsumer;
import app.diary.support.WidgetAlarmScheduler;
import prefs.PreferenceHelper;
import utils.ToastUtils;
import ui.viewmodel.ColorFontViewModel;
import widget.WidgetHelper;

import java.util.Calendar;

@BindScreen(layout = R.layout.activity_home_widget, viewModel = ColorFontViewModel.class)
public class HomeWidgetActivity extends BaseActivity<ColorFontViewModel> {

    /**
     * The stored-id default is the invalid id, so on first use no existing widget is found.
     */
    public static final int DEFAULT_APP_WIDGET_ID =
            AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    public void observeViewModel() {
        // The activity observes the view model's results through its own lifecycle.
        viewModel.results.observe(this, new LifecycleObserverCallback(this));
    }

    @Override
    public void setupWidget(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The id stays invalid when there is no intent or the extra is missing.
        int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        if (intent != null) {
            appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        int oldId = PreferenceHelper.get(
                "prefHomeWidget",
                DEFAULT_APP_WIDGET_ID, Integer.class);
        // The new id is not stored on this path, so the earlier widget keeps its slot.
        if (WidgetHelper.isWidgetAdded(oldId)) {
            ToastUtils.show(HomeWidgetActivity.this, getString(R.string.error));
            finish();
        } else {
            PreferenceHelper.put("prefHomeWidget", appWidgetId);
            WidgetAlarmScheduler.scheduleWidgetUpdate();
            ColorFontViewModel viewModel = this.viewModel;
            // Load the entries of the last seven days for the new widget.
            Calendar weekAgo = Calendar.getInstance();
            weekAgo.add(Calendar.DATE, -7);
            // The window runs from now minus seven days to now; the query is subscribed on the IO
            // scheduler.
            Single source = viewModel.repository.getDiariesBetween(weekAgo.getTimeInMillis(), System.currentTimeMillis()).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            ShowEmptyStateConsumer onSuccess = new ShowEmptyStateConsumer(viewModel, appWidgetId);
            ThrowableConsumer onError = ThrowableConsumer.firstLogger;
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            // Results are delivered on the main thread.
            try {
                // The NullPointerException is rethrown as is, and throwIfFatal rethrows fatal
                // errors. Any other throwable is wrapped in a NullPointerException with the
                // original as its cause.
                source.observeOn(mainThread).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
            // The observer is added to the view model's disposables, so the subscription can be
            // disposed along with them.
            viewModel.getDisposables().add(observer);
        }
    }
}
