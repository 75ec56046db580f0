/*
 * Runs the diary entry screen, where one diary is viewed or edited. initViews reads a diary id and
 * a time from the launching intent and asks the view model to load them, and observeViewModel
 * connects each of the view model's observable values to a wrapper that updates the views. User
 * actions either change the Diary instance held in viewModel.diary or start RxJava chains. Each of
 * those chains works on the io scheduler, delivers on the main thread, and is added to the view
 * model's disposables. Child screens report back through onActivityResult under request codes
 * 1003, 1005, 1006 and 1012. The editMode value decides which menu is shown and whether pressing
 * back offers to save.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.draw.DrawActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.recording.RecordingActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.AddImageDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ConfirmDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ExportDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.FormatTextDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.PickSingleDateDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.MoodUI$Item;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI$TagDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.ContentTextView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.ContentTitleDateView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.ContentVoiceView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.FlexContentView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.MoodView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.TagGroupView;

import app.screen.BindScreen;

import activity.BaseActivity;

import app.callbacks.ActivityClickListener;
import app.callbacks.ActivityDataObserver;
import app.callbacks.ActivityEventObserver;
import app.callbacks.ActivityStateObserver;
import app.callbacks.ActivityUpdateObserver;
import app.callbacks.DatePickListener;
import app.callbacks.DiaryLoadHandler;
import adddiary.DiaryScreen;
import app.callbacks.DiaryScreenObserver;
import app.callbacks.DiaryViewModel;
import app.callbacks.DisplayErrorConsumer;
import app.callbacks.EntryLoadMapper;
import app.callbacks.ExportDialogListener;
import app.callbacks.FileCleanupTask;
import app.callbacks.FormatTextListener;
import app.callbacks.HideLoadingRunnable;
import app.callbacks.ImageUrlListener;
import app.callbacks.ItemResultHandler;
import app.callbacks.LifecycleObserverCallback;
import app.callbacks.MultiCallback;
import app.callbacks.MultiListener;
import app.callbacks.PrintingErrorConsumer;
import app.callbacks.SaveConsumer;
import app.callbacks.SaveResultHandler;
import app.callbacks.ScreenUpdateObserver;
import app.callbacks.ScreenUpdateObserver2;
import app.callbacks.ShareAndNavObserver;
import app.callbacks.ShowLoadingHandler;
import app.callbacks.StackTraceConsumer;
import adddiary.TagChangeListener;
import app.callbacks.ListOrErrorHandler;
import app.diary.support.ThrowableConsumer;
import app.callbacks.ViewUpdateObserver;

import app.diary.support.ActionConsumer;
import app.diary.support.ActionConsumer2;
import app.diary.support.AudioPlayer;
import app.callbacks.ErrorConsumer;
import app.diary.support.ExportCallable;
import app.diary.support.SyncListenerAdapter;
import app.diary.support.SyncTask;

import tasks.DiaryUpdateTask;
import app.callbacks.DeferredCallback;
import app.achievement.AppStartupHook;

import app.diary.model.ContentVideoItem;
import app.diary.model.ContentItem;
import model.ContentMediaItem;
import app.diary.model.ContentPhotoItem;
import app.diary.model.Diary;
import app.diary.model.DiaryTag;
import app.diary.model.TextContent;

import model.Mood;

import app.tags.TagListParcelable;

import app.data.task.DiaryRangeTask;
import app.data.task.DiaryRepository;
import app.data.task.DiaryLoadTask;
import app.data.task.TagListTask;

import achievement.ResultConsumer;

import ads.InterstitialAds;
import ads.AdHelper;
import ads.AppUtils;
import premium.AdGate;
import common.ShareHelper;
import utils.ToastUtils;
import ui.dialog.BaseBottomSheetDialog;
import ui.dialog.BaseDialogFragment;
import adapter.ItemAdapter;
import helper.DrawHelper;
import popup.MoodPicker;
import popup.MoreMoodListener;
import popup.MoodSelectListener;
import popup.TagSelectListener;
import tags.TagAddListener;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The annotation pairs the layout with DiaryViewModel, and BaseActivity is typed on the same
 * class, so the viewModel field used in every method below is a DiaryViewModel.
 */
@BindScreen(layout = R.layout.activity_add_diary, viewModel = DiaryViewModel.class)
public class AddDiaryActivity extends BaseActivity<DiaryViewModel> {

    // Set while an instance of this screen is alive.
    public static boolean isActive;

    @BindView(R.id.adsGroup)
    public FrameLayout adsGroup;
    @BindView(R.id.adsContainer)
    public View adsContainer;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Supplies the title as a TextContent: save refuses to run while its text is empty, and the
     * add-text button passes the same object to FormatTextDialog.
     */
    @BindView(R.id.editTitle)
    public ContentTextView editTitle;
    /**
     * Holds the body items; save reads getData and getDeletedItems from it, and canAddAttr reads
     * its attachment count.
     */
    @BindView(R.id.flexContent)
    public FlexContentView flexContent;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    /**
     * Serves both as the anchor of the mood popup and as the display of the diary's mood. It is
     * refreshed after a pick and after a RESULT_OK for request 1012.
     */
    @BindView(R.id.imageMood)
    public MoodView imageMood;
    /**
     * The current tags are read from here by save and by the tag popup, rather than from the
     * diary.
     */
    @BindView(R.id.tagGroup)
    public TagGroupView tagGroup;
    /**
     * Its displayed text becomes the first line of shared text, and a click on it opens the date
     * dialog.
     */
    @BindView(R.id.tvDate)
    public ContentTitleDateView tvDate;
    @BindView(R.id.buttonPrevious)
    public View buttonPrevious;
    @BindView(R.id.buttonNext)
    public View buttonNext;
    @BindView(R.id.llNavigationPage)
    public View llNavigationPage;
    @BindView(R.id.llAction)
    public View llAction;
    @BindView(R.id.buttonSave)
    public View buttonSave;
    @BindView(R.id.buttonAddTag)
    public View buttonAddTag;

    /**
     * Created in initViews; closeDialog hides it.
     */
    public DrawHelper loadingHelper;
    public boolean moodSelectionShown;
    public ContentVoiceView voiceView;
    public boolean hasChanges = false;
    /**
     * Built in initViews around a PlayerCallback that holds this activity.
     */
    public AudioPlayer itemCallbacks;

    /**
     * Sets only extrasDiaryId, so initViews falls back to the current time for extrasTime. For
     * example, start(ctx, 42) ends in viewModel.load(this, 42, now).
     */
    public static void start(Context context, long diaryId) {
        Intent intent = new Intent(context, AddDiaryActivity.class);
        intent.putExtra("extrasDiaryId", diaryId);
        context.startActivity(intent);
    }

    /**
     * The toolbar navigation and the content view's listener are set first. Then each observable
     * value on the view model gets its own wrapper object, and every wrapper is given this
     * activity so it can reach the views.
     */
    @Override
    public void observeViewModel() {
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this));
        flexContent.setListener(new MultiListener(this));

        viewModel.loading.observe(this, new LifecycleObserverCallback(this));
        viewModel.editMode.observe(this, new DiaryScreenObserver(this));
        viewModel.tags.observe(this, new ActivityDataObserver(this));
        viewModel.diary.observe(this, new ViewUpdateObserver(this));
        viewModel.navigationEnabled.observe(this, new ScreenUpdateObserver(this));
        viewModel.attachments.observe(this, new ScreenUpdateObserver2(this));
        viewModel.closeEvent.observe(this, new ActivityStateObserver(this));
        viewModel.errorMessage.observe(this, new ActivityUpdateObserver(this));
        viewModel.exportUri.observe(this, new ActivityEventObserver(this));
        viewModel.uriListEvent.observe(this, new ShareAndNavObserver(this));
    }

    /**
     * The interstitial is preloaded only when AdGate reports the app is not ad-free, while the
     * banner is requested in every case. viewModel.load is called last, after the loading helper,
     * the player and the toolbar exist.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (!AdGate.isAdFree()) {
            InterstitialAds.load(this, null);
        }
        AdHelper.showBanner(this, adsContainer, adsGroup);
        isActive = true;
        loadingHelper = new DrawHelper();
        editTitle.setShowDelete(false);
        itemCallbacks = new AudioPlayer(new PlayerCallback(this));
        setupToolbar(toolbar);
        // Each extra has its own fallback: id 0 and the current time. An intent carrying only
        // extrasDiaryId = 7 therefore leads to load(this, 7, System.currentTimeMillis()).
        viewModel.load(this,
            getIntent() != null ? getIntent().getLongExtra("extrasDiaryId", 0) : 0,
            getIntent() != null ? getIntent().getLongExtra("extrasTime", System.currentTimeMillis()) : System.currentTimeMillis());
    }

    /**
     * Returns without showing anything while no diary is loaded. A selected mood is set on the
     * Diary instance held by viewModel.diary and shown on imageMood. Nothing in this method writes
     * it to storage.
     */
    public final void showMoodPicker() {
        Diary diary = viewModel.diary.getValue();
        if (null == diary) {
            return;
        }
        MoodPicker pick = new MoodPicker(imageMood, new MoodPicker.Callback() {
            @Override
            public void onMoodSelected(Mood mood) {
                diary.setMood(mood);
                imageMood.setData(mood);
            }
        });
        View content = LayoutInflater.from(imageMood.getContext()).inflate(R.layout.layout_mood, null);
        content.findViewById(R.id.buttonMore).setOnClickListener(new MoreMoodListener(pick));
        final RecyclerView recyclerView = content.findViewById(R.id.recyclerView);
        // One list row per Mood constant, in declaration order, each wrapped as a MoodUI$Item. The
        // row listener and the "more" button both receive the same picker.
        List moodList = new ArrayList<>();
        for (Mood mood : Mood.values()) {
            moodList.add(new MoodUI$Item(mood));
        }
        ItemAdapter adapter = new ItemAdapter<>(moodList, false);
        adapter.addListener(new MoodSelectListener(pick));
        recyclerView.setAdapter(adapter);
        // The tooltip's arrow takes the theme's iconColor and anchors at imageMood through
        // pick.anchor. dismissOnInsideTouch is false, so touches inside the content do not close
        // it. The built popup is stored on pick, the object every listener was given.
        tooltip.overlay.Tooltip.Builder builder = new tooltip.overlay.Tooltip.Builder(pick.anchor.getContext());
        builder.arrowColor = AppUtils.resolveThemeAttr(pick.anchor.getContext(), R.attr.iconColor);
        builder.anchorView = pick.anchor;
        builder.contentView = content;
        builder.overlayOffset = 0;
        builder.dismissOnInsideTouch = false;
        pick.popup = builder.build();
        pick.popup.show();
    }

    /**
     * backToHome is true from the back-press dialog and false from the save button. The title
     * check comes before the diary check, so an empty title shows its toast even when no diary is
     * loaded.
     */
    public final void save(boolean backToHome) {
        TextContent title = editTitle.getData();
        if (TextUtils.isEmpty(title.getText())) {
            ToastUtils.show(AddDiaryActivity.this, getString(R.string.error_title_empty));
            return;
        }
        List<ContentItem> items = flexContent.getData();
        List<DiaryTag> tags = tagGroup.getData();
        List<String> deletes = flexContent.getDeletedItems();
        DiaryViewModel viewModel1 = this.viewModel;
        Diary diary =viewModel1.diary.getValue();
        if(diary == null) return ;
        // The entry counts as new when its id is zero or negative. For example, id 0 gives isNew
        // true and id 15 gives false. The flag goes to both EntryLoadMapper and SaveConsumer.
        boolean isNew = diary.getId() <= 0;
        // FileCleanupTask gets the deleted paths together with the diary, title and items. Its
        // result is flat-mapped through EntryLoadMapper with the tags. ActionConsumer2 runs on
        // subscribe, SyncTask runs on completion or failure, and SaveConsumer receives the outcome
        // on the main thread.
        Disposable result = Single.fromCallable(new FileCleanupTask(deletes, diary, title, items))
            .flatMap(new EntryLoadMapper(viewModel1, tags, isNew))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(new ActionConsumer2(viewModel1))
            .doFinally(new SyncTask(viewModel1))
            .subscribe(new SaveConsumer(viewModel1, backToHome, diary, isNew), DisplayErrorConsumer.PRINT_ONLY_A);
        // Stored with the view model's other disposables, so the save chain's lifetime is tied to
        // that container.
        viewModel1.getDisposables().add(result);
    }

    /**
     * The text is the date line, a newline, the title label joined directly to the title text, and
     * then each TextContent on its own line. For example, date "Mon 3", title "Trip" and texts "a"
     * and "b" give "Mon 3\n" + label + "Trip\na\nb".
     */
    public final void share() {
        Diary diary = viewModel.diary.getValue();
        if (null == diary) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(tvDate.getText().toString());
        stringBuilder.append("\n");
        stringBuilder.append(getString(R.string.title));
        stringBuilder.append(diary.getTitle().getText());
        List<String> paths = new ArrayList<>();
        if (AppUtils.isListNotEmpty(diary.getContents())) {
            for (ContentItem item : diary.getContents()) {
                if (item instanceof TextContent) {
                    stringBuilder.append("\n");
                    stringBuilder.append(((TextContent) item).getText());
                } else if (item instanceof ContentPhotoItem || item instanceof ContentMediaItem) {
                    String path = "";
                    if (item instanceof ContentPhotoItem) {
                        path = ((ContentPhotoItem) item).getPath();
                    } else if (item instanceof ContentMediaItem) {
                        path = ((ContentMediaItem) item).getPath();
                    }
                    paths.add(path);
                }
            }
        }
        // With no attachment paths the text is shared at once. Otherwise ExportCallable(paths,
        // this, 1) runs on io, and the text travels with the result into the ResultConsumer from
        // app.callbacks.
        if (paths.isEmpty()) {
            ShareHelper.share(this, stringBuilder.toString(), getString(R.string.app_name), "");
        } else {
            DiaryViewModel viewModel1 = this.viewModel;
            String text = stringBuilder.toString();
            Disposable result = Single.fromCallable(new ExportCallable(paths, this, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.callbacks.ResultConsumer(viewModel1, text), PrintingErrorConsumer.PRINT_ONLY_A);
            viewModel1.getDisposables().add(result);
        }
    }

    /**
     * With update false, the method only redraws the star from the diary's current flag;
     * onCreateOptionsMenu calls it that way. With true, it first flips the flag on the held diary
     * and then writes that diary through DiaryUpdateTask.
     */
    public final void updateStar(MenuItem star, boolean update) {
        Diary diary  = viewModel.diary.getValue();
        if(diary == null ) return;
        if(update){
            diary.setStared(!diary.isStared());
            DiaryViewModel viewModel1 = this.viewModel;
            Diary current = viewModel1.diary.getValue();
            if (current != null) {
                DiaryRepository repository = viewModel1.repository;
                // doOnComplete sits before subscribeOn, so AppStartupHook.VARIANT_1 runs on the io
                // thread right after the update. The loading show and hide handlers bracket the
                // chain, and DeferredCallback gets the completion on the main thread.
                Disposable result = Completable.fromAction(new DiaryUpdateTask(repository, current))
                    .doOnComplete(AppStartupHook.VARIANT_1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new ShowLoadingHandler(viewModel1, 0))
                    .doFinally(new HideLoadingRunnable(viewModel1, 0))
                    .subscribe(new DeferredCallback(viewModel1), StackTraceConsumer.PRINT_TRACE);
                viewModel1.getDisposables().add(result);
            }
        }
        // The icon follows the already flipped flag, so it changes at once, before the background
        // write finishes. It is then tinted with the toolbar icon color.
        star.setIcon(diary.isStared() ? R.drawable.ic_star_checked : R.drawable.ic_star);
        Drawable drawableStared = star.getIcon();
        AppUtils.tintDrawables(AppUtils.resolveThemeAttr(this, R.attr.toolbarIconColor), drawableStared);
    }

    /**
     * Guards the image, voice and drawing buttons; adding text is not counted. Seven attachments
     * pass. At eight, a toast built with the value 8 is shown and the method returns false.
     */
    public final boolean canAddAttr() {
        if (flexContent.getCountOfAttr() >= 8) {
            ToastUtils.show(this, getString(R.string.error_max_attr, 8));
            return false;
        }
        return true;
    }

    /**
     * Hides the loading dialog.
     */
    public final void closeDialog() {
        loadingHelper.hide();
    }

    /**
     * Results that are not RESULT_OK, or that carry an unmatched request code, are ignored. Every
     * branch except 1012 also needs non-null data, because it reads its payload from the "data"
     * extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tag result: the TagListParcelable is converted by TagListTask on io and handed to
        // ListOrErrorHandler with mode 0.
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                DiaryViewModel viewModel1 = this.viewModel;
                TagListParcelable list = data.getParcelableExtra("data");
                Disposable result = Single.fromCallable(new TagListTask(list))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ListOrErrorHandler(viewModel1, 0), ErrorConsumer.PRINT_ERROR);
                viewModel1.getDisposables().add(result);
            }
        } else if (requestCode == 1006) {
            // result of DrawActivity
            if (resultCode == Activity.RESULT_OK && data != null) {
                DiaryViewModel viewModel1 = this.viewModel;
                String path = data.getStringExtra("data");
                // The drawing's file path goes through DiaryRangeTask, and the result reaches
                // ItemResultHandler with mode 0.
                Disposable result = Single.fromCallable(new DiaryRangeTask(path))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ItemResultHandler(viewModel1, 0), ThrowableConsumer.firstLogger);
                viewModel1.getDisposables().add(result);
            }
        } else if (requestCode == 1012) {
            // Needs no data: only the mood view is redrawn from the diary currently held.
            if (resultCode == Activity.RESULT_OK) {
                Diary diary = viewModel.diary.getValue();
                if (diary != null) {
                    imageMood.setData(diary.getMood());
                }
            }
        } else if (requestCode == 1005) {
            // result of RecordingActivity
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The recording path is wrapped as a ContentVideoItem and pushed to attachments,
                // where the observer registered in observeViewModel receives it.
                viewModel.attachments.setValue(new ContentVideoItem(data.getStringExtra("data")));
            }
        }
    }

    /**
     * super.onBackPressed is never called, so the screen closes only through the finish calls
     * below. In edit mode, treated as false when unset, a dialog offers to save: cancel finishes
     * without saving, and confirm saves with backToHome true. Outside edit mode, an interstitial
     * is offered first, and the screen finishes whether the ad closes or fails.
     */
    @Override
    public void onBackPressed() {
        if (viewModel.editMode.getValueOrDefault(false)) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(AddDiaryActivity.this);
            builder.message = getString(R.string.confirm_save_diary);
            builder.confirmText = getString(R.string.save);
            builder.callback = new ConfirmDialog.ConfirmCallback() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm() {
                    save(true);
                }
            };
            builder.build().showIfAbsent(getSupportFragmentManager());
        } else {
            AdHelper.showInterstitial(AddDiaryActivity.this, false, new InterstitialAds.Callback() {
                @Override
                public void onAdClosed() {
                    finish();
                }

                @Override
                public void onAdFailed() {
                    finish();
                }
            });
        }
    }

    /**
     * A null editMode counts as view mode. Edit mode inflates non_menu. View mode inflates
     * view_menu, tints the icon of its first item, and draws the star without toggling it, which
     * requires view_menu to contain menuStar and an item with an icon at index 0.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Boolean edit = viewModel.editMode.getValue();
        if (null == edit) {
            edit = false;
        }
        getMenuInflater().inflate(edit ? R.menu.non_menu : R.menu.view_menu, menu);
        if (!edit) {
            Drawable back = menu.getItem(0).getIcon();
            AppUtils.tintDrawables(AppUtils.resolveThemeAttr(this, R.attr.toolbarIconColor), back);
            updateStar(menu.findItem(R.id.menuStar), false);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy; initViews sets it.
        isActive = false;
        super.onDestroy();
    }

    /**
     * Only the action "actionClickItem" is handled: it reloads with extrasRefreshDiaryId, or 0
     * when that extra is missing, and the current time. Intents with no action or another action
     * are ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case "actionClickItem":
                    long diaryId = intent.getLongExtra("extrasRefreshDiaryId", 0);
                    viewModel.load(this, diaryId, System.currentTimeMillis());
                    break;
            }
        }
    }

    /**
     * Every case falls through to super, and its return value is what this method returns. Edit
     * only sets editMode to TRUE and leaves the menu and views to its observers. Delete confirms
     * through a DiaryScreen callback built on this activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuDelete: {
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(AddDiaryActivity.this);
                builder.message = getString(R.string.confirm_delete_diary);
                builder.confirmText = getString(R.string.delete);
                builder.callback = new DiaryScreen(this);
                builder.build().showIfAbsent(getSupportFragmentManager());
                break;
            }
            case R.id.menuEdit:
                viewModel.editMode.setValue(Boolean.TRUE);
                break;
            case R.id.menuShare:
                share();
                break;
            case R.id.menuStar:
                updateStar(item, true);
                break;
            case R.id.menuExport:
                BaseDialogFragment exportDialog = new ExportDialog();
                exportDialog.putArg("callback", new ExportDialogListener(this));
                exportDialog.showIfAbsent(getSupportFragmentManager());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches on the clicked view's id. Branches that need a diary return early when none is
     * loaded.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageMood:
                showMoodPicker();
                break;
            // Reuses MoodPicker with the tag list and a TagChangeListener. Rows are built from
            // pick.tags, not from diaryTags directly, each wrapped as a TagUI$TagDialog. The
            // add-tag button, the row listener and the popup all share that one picker.
            case R.id.buttonAddTag: {
                List<DiaryTag> diaryTags = tagGroup.getData();
                MoodPicker pick = new MoodPicker(buttonAddTag, diaryTags, new TagChangeListener(this));
                View content = LayoutInflater.from(buttonAddTag.getContext()).inflate(R.layout.dialog_action_tags, null);
                final RecyclerView recyclerView = content.findViewById(R.id.recyclerView);
                List items = new ArrayList<>();
                for (DiaryTag tag : pick.tags) {
                    items.add(new TagUI$TagDialog(tag));
                }
                ItemAdapter adapter = new ItemAdapter<>(items, false);
                adapter.addListener(new TagSelectListener(pick));
                recyclerView.setAdapter(adapter);
                content.findViewById(R.id.buttonAddtag).setOnClickListener(new TagAddListener(pick));
                tooltip.overlay.Tooltip.Builder builder = new tooltip.overlay.Tooltip.Builder(pick.anchor.getContext());
                builder.arrowColor = AppUtils.resolveThemeAttr(pick.anchor.getContext(), R.attr.iconColor);
                builder.anchorView = pick.anchor;
                builder.gravity = 48;
                builder.contentView = content;
                builder.overlayOffset = 0;
                builder.dismissOnInsideTouch = false;
                pick.popup = builder.build();
                pick.popup.show();
                break;
            }
            // Checks the attachment limit before AddImageDialog opens; the chosen image comes back
            // through ImageUrlListener.
            case R.id.buttonAddImage:
                if (!canAddAttr()) {
                    return;
                }
                BaseBottomSheetDialog addImageDialog = new AddImageDialog();
                addImageDialog.putArg("callback", new ImageUrlListener(this));
                addImageDialog.showIfAbsent(getSupportFragmentManager());
                break;
            case R.id.tvDate: {
                // The date dialog is seeded with a copy of the diary's Calendar, and DatePickListener is
                // handed the same diary.
                Diary diary = viewModel.diary.getValue();
                if (null == diary) {
                    return;
                }
                // Because of the clone, changes the dialog makes to its calendar never reach
                // diary.getDate() directly. A new date can only arrive through DatePickListener.
                Calendar calendar = (Calendar) diary.getDate().clone();
                BaseDialogFragment dateDialog = new PickSingleDateDialog();
                dateDialog.putArg("keyCalendar", calendar);
                dateDialog.putArg("callback", new DatePickListener(this, diary));
                dateDialog.showIfAbsent(getSupportFragmentManager());
                break;
            }
            // Navigation is based on the current diary's date. Next passes 2 to DiaryLoadTask and
            // Previous passes 1.
            case R.id.buttonNext:{
                Diary diary = viewModel.diary.getValue();
                if(null ==  diary) return;
                DiaryRepository repository = viewModel.repository;
                // The reference point is the current diary's date in milliseconds, so repeated
                // presses step from whichever diary was loaded last.
                long timeInMillis = diary.getDate().getTimeInMillis();
                // ActionConsumer runs on subscribe and SyncListenerAdapter runs at the end.
                // SaveResultHandler with mode 0 takes the found diary, and DiaryLoadHandler with
                // mode 0 takes errors.
                Disposable result = Single.fromCallable(new DiaryLoadTask(repository, timeInMillis, 2))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new ActionConsumer(viewModel))
                        .doFinally(new SyncListenerAdapter(viewModel))
                        .subscribe(new SaveResultHandler(viewModel, 0), new DiaryLoadHandler(viewModel, 0));
                viewModel.getDisposables().add(result);
                break;
            }
            case R.id.buttonPrevious:{
                Diary diary = viewModel.diary.getValue();
                if(null ==  diary) return;
                DiaryRepository repository = viewModel.repository;
                long timeInMillis = diary.getDate().getTimeInMillis();
                // This direction uses different helpers from Next: ItemResultHandler with mode 1
                // on subscribe, MultiCallback at the end, the ResultConsumer imported from the
                // achievement package for the result, and SaveResultHandler with mode 1 for
                // errors. A change to one direction's handling does not carry over to the other.
                Disposable result = Single.fromCallable(new DiaryLoadTask(repository, timeInMillis, 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new ItemResultHandler(viewModel, 1))
                    .doFinally(new MultiCallback(viewModel))
                    .subscribe(new ResultConsumer(viewModel), new SaveResultHandler(viewModel, 1));
                viewModel.getDisposables().add(result);
                break;
            }

            // The view scrolls to the top before the dialog opens. The dialog receives the title's
            // TextContent, and its callback is a FormatTextListener on this activity. No
            // attachment limit is checked here.
            case R.id.buttonAddText:
                nestedScrollView.scrollTo(0, 0);
                TextContent content = editTitle.getData();
                BaseDialogFragment addTextDialog = new FormatTextDialog();
                addTextDialog.putArg("data", content);
                addTextDialog.putArg("callback", new FormatTextListener(this));
                addTextDialog.showIfAbsent(getSupportFragmentManager());
                break;
            case R.id.buttonAddVoice:
                if (!canAddAttr()) {
                    return;
                }
                // Request code 1005 matches the recording branch of onActivityResult.
                startActivityForResult(new Intent(this, RecordingActivity.class), 1005);
                break;
            case R.id.buttonAddDraw:
                if (!canAddAttr()) {
                    return;
                }
                // Request code 1006 matches the drawing branch of onActivityResult.
                startActivityForResult(new Intent(this, DrawActivity.class), 1006);
                break;
            case R.id.buttonSave:
                // Passes backToHome false, whereas confirming the back-press dialog passes true.
                save(false);
                break;
            default:
                break;
        }
    }

    /**
     * The editor's voice player listener: the player and its progress ticks reach the playing
     * voice view through this$0.
     */
    public static class PlayerCallback implements AudioPlayer.PlayerListener {
        public final AddDiaryActivity this$0;

        /**
         * Created once in initViews and handed to the AudioPlayer, so the player holds a reference
         * to this activity for as long as it keeps the callback.
         */
        public PlayerCallback(AddDiaryActivity activity) {
            this.this$0 = activity;
        }
    }
}
