/*
 * Lets the user pick a date range preset, a sort order and explicit start and end dates, then
 * export entries as text or PDF once storage permission is granted. All screen state lives in
 * fields of the bound ExportViewModel: onInit seeds defaults into them, and observeViewModel
 * attaches one observer object per field, each constructed with this activity. Clicks from the
 * bound views arrive in onViewClicked. It opens a dialog carrying the current value and a listener
 * built around this activity, or hands an export runnable to runWithStoragePermission. That method
 * subscribes to a permission request and parks the subscription in the view model's disposables.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.export;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ChangeDateRangeDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ChangeOrderDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.PickSingleDateDialog;

import ads.AdHelper;

import achievement.DispatchConsumer;

import app.callbacks.ActivityEventObserver;
import app.callbacks.ActivityStateObserver;
import app.callbacks.ActivityUpdateObserver;
import app.callbacks.ScreenUpdateObserver;
import app.callbacks.ScreenUpdateObserver2;
import app.callbacks.ShareAndNavObserver;

import app.handlers.ChangeDateRangeListener;
import app.handlers.ChangeOrderListener;
import app.handlers.ExportViewModel;
import app.handlers.PermissionResultCallback;
import app.handlers.PickSingleDateListener;
import app.handlers.ViewClickHandler;

import app.screen.BindScreen;

import support.ExportPdfRunnable;
import support.ExportTxtRunnable;

import app.ui.listeners.ActivityObserver;

import enums.DateRangeOption;
import types.ListMode;

import util.DateFormatter;

import activity.BaseActivity;

import helper.DrawHelper;

import permission.PermissionRequester;

import ui.dialog.BaseDialogFragment;

import premium.AdGate;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.Calendar;
import java.util.List;

/**
 * The layout and view model class named here are what the BaseActivity machinery uses to inflate
 * the screen and supply the viewModel field read throughout this class.
 */
@BindScreen(layout = R.layout.activity_export, viewModel = ExportViewModel.class)
public class ExportActivity extends BaseActivity<ExportViewModel> {
    public static final int NONE = 0;

    /**
     * Filled in by ExportActivity_ViewBinding from the inflated layout and set back to null by its
     * unbind, so these are only usable between binding and unbinding.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvDateRange)
    public TextView tvDateRange;
    @BindView(R.id.buttonStartDate)
    public View buttonStartDate;
    @BindView(R.id.tvStartDate)
    public TextView tvStartDate;
    @BindView(R.id.buttonEndDate)
    public View buttonEndDate;
    @BindView(R.id.tvEndDate)
    public TextView tvEndDate;
    @BindView(R.id.tvOrder)
    public TextView tvOrder;
    @BindView(R.id.adsGroup)
    public FrameLayout adsGroup;
    @BindView(R.id.adsContainer)
    public FrameLayout adsContainer;

    public DrawHelper loadingDialog;

    @Override
    public void observeViewModel() {
        // Each view model field gets its own observer instance, with this activity passed both as
        // the observe owner and to the observer's constructor.
        viewModel.loading.observe(this, new ScreenUpdateObserver(this));
        viewModel.dateRange.observe(this, new ScreenUpdateObserver2(this));
        viewModel.order.observe(this, new ActivityStateObserver(this));
        viewModel.startDate.observe(this, new ActivityUpdateObserver(this));
        viewModel.endDate.observe(this, new ActivityEventObserver(this));
        viewModel.errorMessage.observe(this, new ShareAndNavObserver(this));
        viewModel.openUri.observe(this, new ActivityObserver(this));
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The banner is requested unconditionally here; onTagsLoaded later hides the whole ad
        // group when ads are removed.
        AdHelper.showBanner(this, adsContainer, adsGroup);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's action bar only because setSupportActionBar
        // ran on the line before; swapping these two lines would dereference null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ViewClickHandler(this));

        // Two separate calendars are offset from DateFormatter.now(): if now yields March 10,
        // start becomes March 3 and end becomes March 11, one day past today.
        Calendar startDate = DateFormatter.now(), endDate = DateFormatter.now();
        startDate.add(Calendar.DAY_OF_MONTH, -7);
        endDate.add(Calendar.DAY_OF_MONTH, 1);

        // The LAST_7 preset is set alongside the dates computed above so that the range label and
        // the explicit dates agree at startup.
        viewModel.dateRange.setValue(DateRangeOption.LAST_7);
        viewModel.order.setValue(ListMode.NEWEST);
        viewModel.startDate.setValue(startDate);
        viewModel.endDate.setValue(endDate);
    }

    @Override
    public void onTagsLoaded(List<String> tags) {
        // The tags argument is not read; this callback only hides adsGroup, using GONE so it also
        // gives up its layout space, when AdGate reports ads removed.
        if (AdGate.isAdsRemoved()) {
            adsGroup.setVisibility(View.GONE);
        }
    }

    /**
     * When a date has no value yet, Calendar.getInstance() stands in, so the dialog always
     * receives a non-null calendar. The chosen one goes to the dialog under "keyCalendar", and the
     * listener gets the flag plus both dates.
     */
    public final void showDatePicker(boolean isStartDate) {
        Calendar startDate = viewModel.startDate.getValueOrDefault(Calendar.getInstance());
        Calendar endDate = viewModel.endDate.getValueOrDefault(Calendar.getInstance());
        Calendar cal = isStartDate ? startDate : endDate;

        BaseDialogFragment dialog = new PickSingleDateDialog();
        dialog.putArg("keyCalendar", cal);
        dialog.putArg("callback", new PickSingleDateListener(this, isStartDate, endDate, startDate));
        dialog.showIfAbsent(getSupportFragmentManager());
    }

    /**
     * The permission request yields an Observable of Boolean. PermissionResultCallback gets each
     * emitted result together with the runnable, and DispatchConsumer receives any error.
     * Completion and onSubscribe are no-ops.
     */
    public final void runWithStoragePermission(Runnable runnable) {
        Observable<Boolean> request = PermissionRequester.forActivity(this).request("android.permission.WRITE_EXTERNAL_STORAGE");
        LambdaObserver<Boolean> observer = new LambdaObserver<>(new PermissionResultCallback(this, runnable), new DispatchConsumer(this),
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
        request.subscribe(observer);
        // Registering the observer, which is itself a Disposable, with the view model's
        // disposables lets the pending request be disposed together with the view model's other
        // subscriptions.
        viewModel.getDisposables().add(observer);
    }

    /**
     * A single handler for all six buttons; the binding class attaches a debouncing listener to
     * each that forwards the clicked view here, and the switch picks the action by view id.
     */
    @OnClick({R.id.buttonDateRange, R.id.buttonOrder, R.id.buttonStartDate, R.id.buttonEndDate,
            R.id.buttonExportTxT, R.id.buttonExportPDF})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonDateRange:
                // LAST_7 is the fallback when no range is set yet, the same preset onInit seeds.
                DateRangeOption dateRange = viewModel.dateRange.getValueOrDefault(DateRangeOption.LAST_7);
                BaseDialogFragment rangeDialog = new ChangeDateRangeDialog();
                rangeDialog.putArg("range", dateRange);
                rangeDialog.putArg("callback", new ChangeDateRangeListener(this));
                rangeDialog.showIfAbsent(getSupportFragmentManager());
                break;

            case R.id.buttonOrder:
                // NEWEST is the fallback when no order is set yet, matching the value seeded in
                // onInit.
                ListMode sort = viewModel.order.getValueOrDefault(ListMode.NEWEST);
                BaseDialogFragment orderDialog = new ChangeOrderDialog();
                orderDialog.putArg("sort", sort);
                orderDialog.putArg("callback", new ChangeOrderListener(this));
                orderDialog.showIfAbsent(getSupportFragmentManager());
                break;

            case R.id.buttonStartDate:
                showDatePicker(true);
                break;

            case R.id.buttonEndDate:
                showDatePicker(false);
                break;

            // Both export actions go through the same permission gate; only the runnable built
            // around this activity differs.
            case R.id.buttonExportTxT:
                runWithStoragePermission(new ExportTxtRunnable(this));
                break;

            case R.id.buttonExportPDF:
                runWithStoragePermission(new ExportPdfRunnable(this));
                break;
        }
    }
}
