/*
 * Home screen of the diary. It wires the entry list to the view model's relays and to event-bus
 * events, pages entries into an endless-scrolling adapter, and sends drawer buttons and toolbar
 * menu items to other screens. At startup, initialize may show a cached interstitial to
 * non-premium users, replays a pending action stored in preferences, refreshes the widgets and
 * reads one remote database node into the user* fields. onBackPressed later uses those fields and
 * a stored flag to choose between a promotion dialog, a rate prompt and finishing at once. The
 * static isRunning flag is true from initialize until onDestroy.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.data.entities.User;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.PassLockActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.premium.PremiumActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.search.SearchActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.SettingsActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.sync.SyncActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.HashTagsActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.theme.ThemeActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import achievement.AchievementManager;
import app.list.ActionModeCallback;
import action.ActionType;
import adapter.ItemAdapter;
import ads.FullScreenCallback;
import ads.InterstitialAds;
import activity.BaseActivity;
import bus.EventBus;
import common.DiaryItemListener;
import helper.DrawHelper;
import common.SortPopup;
import diary.model.AchievementEvent;
import diary.model.DiaryRef;
import app.callbacks2.DismissAndFinishListener;
import app.callbacks2.EmptyViewUpdater;
import app.callbacks2.MainClickListener;
import app.callbacks2.MainAdapterListener;
import app.callbacks2.MainSelectionListener;
import ui.adapter.AbstractSelectableItem;
import ui.callbacks.BackClickListener;
import app.callbacks.ScreenUpdateObserver2;
import app.callbacks.ActivityDataObserver;
import app.callbacks.DiaryScreenObserver;
import app.callbacks.LifecycleObserverCallback;
import app.callbacks.ScreenUpdateObserver;
import app.callbacks.ViewUpdateObserver;
import prefs.PreferenceHelper;
import premium.AdGate;
import app.ui.item.ProgressItemDelegate;
import app.screen.BindScreen;
import session.SessionManager;
import app.handlers.MultiCallback;
import app.diary.support.HomeWidgetUpdater;
import types.ListMode;
import types.SearchType;
import ads.AppUtils;

import java.util.ArrayList;

@BindScreen(layout = R.layout.activity_main,
    viewModel = MainViewModel.class)
public class MainActivity extends BaseActivity<MainViewModel> {

  /**
   * Static and shared by every instance: initialize sets it true and onDestroy sets it false, so
   * with overlapping instances the most recent call wins.
   */
  public static boolean isRunning;

  /**
   * Filled in from the remote node read in initialize and null until that read returns. A back
   * press before then finds userNumber null and takes the rate-prompt path.
   */
  public String userName;
  public String userDes;
  public String userImage;
  public String userScreen;
  public String userLink;
  public Integer userNumber;
  public DrawHelper loadingDialog;
  /**
   * Whether the rate prompt should still be shown on exit. onBackPressed re-reads it from
   * preferences before every use, so the value set here is never the one it acts on.
   */
  public boolean checkFirst = true;
  public boolean isFirstLoad = true;

  @BindView(R.id.drawerLayout)
  public DrawerLayout drawerLayout;
  @BindView(R.id.emptyView)
  public View emptyView;
  @BindView(R.id.tvVersion)
  public TextView tvVersion;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;

  /**
   * Holds both the diary rows and the paging rows. Its mode and paging settings are applied in
   * initialize before it is attached to the RecyclerView.
   */
  public ItemAdapter<AbstractSelectableItem<?>> adapter = new ItemAdapter<>();
  public ActionModeCallback selectionMode;

  /**
   * Each relay gets its own observer, registered with this activity as owner. DiaryRef and
   * AchievementEvent bus events each drive a separate screen-update observer.
   */
  @Override
  public void setupObservers() {
    toolbar.setNavigationOnClickListener(new BackClickListener(this));

    viewModel.isLoading.observe(this, new LifecycleObserverCallback(this));
    viewModel.diaryItems.observe(this, new DiaryScreenObserver(this));
    viewModel.diaryCount.observe(this, new ActivityDataObserver(this));
    viewModel.isEmptyState.observe(this, new ViewUpdateObserver(this));
    EventBus.observe(DiaryRef.class, this, new ScreenUpdateObserver(this));
    EventBus.observe(AchievementEvent.class, this, new ScreenUpdateObserver2(this));
  }

  @Override
  public void initialize(Bundle savedInstanceState) {
    isRunning = true;
    SessionManager.instance.onMainOpened();
    if (!AdGate.isPremium() && PreferenceHelper.get("prefCountOpenApp", 1, Integer.class) % 1 == 0) {
      Application application = App.instance;
      if (!AdGate.isPremium()) {
        Context context = application.getApplicationContext();

        // The ad is looked up by the hash code of the application context, so it only shows if one
        // was stored earlier under that same key.
        InterstitialAd mInterstitialAd = InterstitialAds.adsByContext.get(context.hashCode());
        if (mInterstitialAd != null) {
          // The callback is attached before show, so it is in place for every full-screen event of
          // this display.
          mInterstitialAd.setFullScreenContentCallback(new FullScreenCallback(null, this));

          // The ad is shown only when the guard returns an active activity; otherwise it stays
          // cached and nothing is displayed.
          Activity activity = InterstitialAds.activityGuard.getIfActive(this);
          if (activity != null) {
            mInterstitialAd.show(activity);
          }
        }
      }
    }

    tvVersion.setText("v1.6");
    setSupportActionBar(toolbar);

    adapter.mode = 1;

    // The page size of 20 matches the 20 entries per page that loadDiaries requests from the
    // repository.
    adapter.setEndlessPageSize(20);
    adapter.setEndlessScrollThreshold(5);

    adapter.addListener(new DiaryItemListener(this));
    adapter.addListener(new MainSelectionListener(this));

    adapter.setEndlessScrollListener(new MainAdapterListener(this), new ProgressItemDelegate());

    adapter.addListener(new EmptyViewUpdater(this));

    // The adapter is attached only after all its listeners are registered, so no list event
    // reaches it without them.
    recyclerView.setAdapter(adapter);

    //init action mode
    selectionMode = new ActionModeCallback(this, adapter, R.menu.delete_menu, new app.callbacks2.ActionModeCallback(this));
    selectionMode.selectionMode = 1;
    selectionMode.disableDragOnActionMode = true;

    //init data
    viewModel.loadDiaries(0);

    // A pending action saved in preferences is replayed here. "actionClickItem" opens the stored
    // entry (id 0 if none was stored), and "actionCreateTask" opens an empty editor. Any other
    // value, including the empty default, does nothing.
    String action = PreferenceHelper.get("prefAction", "", String.class);
    switch (action) {
      case "actionClickItem":
        long id = PreferenceHelper.get("prefActionDiaryId", 0L, Long.class);
        AddDiaryActivity.start(this, id);
        break;
      case "actionCreateTask":
        startActivity(new Intent(MainActivity.this, AddDiaryActivity.class));
        break;
    }
    // Clearing the key afterwards makes the stored action run on one launch only.
    PreferenceHelper.put("prefAction", "");

    HomeWidgetUpdater.refreshHomeWidgetData(this);
    HomeWidgetUpdater.updateNavigationWidget();

    FirebaseAnalytics.getInstance(this);
    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
    // A single read of one node. Each child is parsed as a User and copied into the user* fields,
    // so with several children the last one wins. onCancelled does nothing, which leaves the
    // fields as they were.
    databaseReference.child("app88").addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot dataSnapshot) {
        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
          User user = postSnapshot.getValue(User.class);
          userName = user.getName();
          userDes = user.getDes();
          userImage = user.getImage();
          userScreen = user.getScreen();
          userLink = user.getLink();
          user.getPack();
          userNumber = user.getNumber();
        }
      }

      @Override
      public void onCancelled(DatabaseError databaseError) {

      }
    });
    AchievementManager.getInstance().trackAction(ActionType.OPEN_APP);
  }

  /**
   * An open drawer absorbs the back press. Otherwise the code either finishes now or shows a
   * dialog; cancelling any of those dialogs leaves the activity open.
   */
  @Override
  public void onBackPressed() {
    if(drawerLayout.isDrawerOpen(GravityCompat.START)){
      drawerLayout.closeDrawer(GravityCompat.START);
    } else {
      try {
      // The flag lives in the "diary" preferences file and defaults to true, so the prompt keeps
      // appearing until the user accepts it. Any exception while reading it also gives true.
      SharedPreferences sharedPreferences = this.getSharedPreferences("diary", 0);
      checkFirst = sharedPreferences.getBoolean("check_first1", true);
    }catch (Exception e){
      checkFirst = true;
    }
    // With no network the activity finishes at once, skipping both the promotion and the rate
    // prompt.
    if (!AppUtils.isNetworkAvailable(this)) {
      finish();
      return;
    }

      // Number 88 from the remote entry means: promote the linked app if it is not installed yet
      if(userNumber != null && userNumber == 88){
      String link = userLink;

      // getPackageInfo throws NameNotFoundException when no package with the name in userLink is
      // installed. That exception is the only way bInstalled ends up false.
      boolean bInstalled = false;
      PackageManager pm = getPackageManager();
      try {
        pm.getPackageInfo(link, PackageManager.GET_ACTIVITIES);
        bInstalled = true;
      } catch (PackageManager.NameNotFoundException e){
        bInstalled = false;
      }
      // Premium users, and devices that already have the package, fall through to the rate prompt
      // instead.
      if(!bInstalled && !AdGate.isPremium()){
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        View view = inflater.inflate(R.layout.dialog_exit, null);
        Dialog dialog = new Dialog(MainActivity.this, R.style.CustomAlertDialog);
        dialog.setContentView(view);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // The width is 80% of the screen width, truncated to int: a 1080-pixel-wide screen gives
        // 864.
        lp.width = (int)(getResources().getDisplayMetrics().widthPixels*0.80);
        dialog.getWindow().setAttributes(lp);
        // The back key dismisses the dialog, but taps outside it do not; dismissing leaves the
        // activity running.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        ImageView ad_app_icon = view.findViewById(R.id.ad_app_icon);
        ImageView ad_image = view.findViewById(R.id.ad_image);
        TextView text_ad_headline = view.findViewById(R.id.ad_headline);
        TextView text_ad_body = view.findViewById(R.id.ad_body);
        Button btn_ins = view.findViewById(R.id.btndown);
        Button btn_exit = view.findViewById(R.id.btnexit);

        // Both images load from the remote URLs with no callback, so the dialog can appear before
        // they arrive.
        Picasso
            .get()
            .load(userImage)
            .into(ad_app_icon, null);
        Picasso
            .get()
            .load(userScreen)
            .into(ad_image, null);

        text_ad_headline.setText(userName);
        text_ad_body.setText(userDes);
        btn_ins.setOnClickListener(new MainClickListener(this));
        btn_exit.setOnClickListener(new DismissAndFinishListener(this, dialog));

        dialog.show();
      } else {
        if (checkFirst) {
          AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
          builder.setMessage(getResources().getString(R.string.ad_exit_rate_msg));
          builder.setPositiveButton(getResources().getString(R.string.ad_exit_rate_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // Accepting commits false under check_first1 synchronously before finishing, so
              // later back presses skip the prompt. Declining stores nothing, so the prompt
              // appears again next time.
              AppUtils.openMarketPage(MainActivity.this, getPackageName());
              SharedPreferences sharedPreferences1 = MainActivity.this.getSharedPreferences("diary", 0);
              SharedPreferences.Editor e = sharedPreferences1.edit();
              e.putBoolean("check_first1", false);
              e.commit();
              finish();
            }
          });
          builder.setNegativeButton(getResources().getString(R.string.ad_exit_rate_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              finish();
            }
          });
          builder.setCancelable(true);
          builder.show();
        } else {
          finish();
        }
      }
    } else {
        // Reached when the remote number is null or is not 88; it behaves exactly like the
        // non-promotion branch above.
        if (checkFirst) {
          AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
          builder.setMessage(getResources().getString(R.string.ad_exit_rate_msg));
          builder.setPositiveButton(getResources().getString(R.string.ad_exit_rate_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              AppUtils.openMarketPage(MainActivity.this, getPackageName());
              SharedPreferences sharedPreferences1 = MainActivity.this.getSharedPreferences("diary", 0);
              SharedPreferences.Editor e = sharedPreferences1.edit();
              e.putBoolean("check_first1", false);
              e.commit();
              finish();
            }
          });
          builder.setNegativeButton(getResources().getString(R.string.ad_exit_rate_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              finish();
            }
          });
          builder.setCancelable(true);
          builder.show();
        } else {
          finish();
        }
      }
  }
  }

  @OnClick({R.id.buttonCalendar, R.id.buttonReport, R.id.buttonAdd, R.id.buttonTags, R.id.buttonStared,
      R.id.buttonSettings, R.id.buttonLock, R.id.buttonTheme, R.id.buttonExport, R.id.buttonBackup,
      R.id.buttonUpgradePro})
  public void onClicks(View v) {
    // The drawer is closed first for every bound button, so it is already shut when the user comes
    // back from the launched screen.
    drawerLayout.closeDrawer(GravityCompat.START);
    switch (v.getId()) {
      case R.id.buttonAdd:
        startActivity(new Intent(MainActivity.this, AddDiaryActivity.class));
        break;
      case R.id.buttonCalendar:
        startActivity(new Intent(MainActivity.this, CalendarActivity.class));
        break;
      case R.id.buttonExport:
        startActivity(new Intent(MainActivity.this, ExportActivity.class));
        break;
      case R.id.buttonSettings:
        startActivity(new Intent(MainActivity.this, SettingsActivity.class));
        break;
      case R.id.buttonReport:
        startActivity(new Intent(MainActivity.this, ReportActivity.class));
        break;
      case R.id.buttonBackup:
        startActivity(new Intent(MainActivity.this, SyncActivity.class));
        break;
      case R.id.buttonTags:
        startActivity(new Intent(MainActivity.this, HashTagsActivity.class));
        break;
      case R.id.buttonStared:
        startActivity(new Intent(MainActivity.this, StarredActivity.class));
        break;
      case R.id.buttonTheme:
        startActivity(new Intent(MainActivity.this, ThemeActivity.class));
        break;
      case R.id.buttonLock:
        startActivity(new Intent(MainActivity.this, PassLockActivity.class));
        break;
      case R.id.buttonUpgradePro:
        PremiumActivity.start(this);
        break;

    }
  }

  /**
   * Premium users get a different menu resource. Every item's icon is then tinted with the theme's
   * toolbarIconColor attribute.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean isPremium = AdGate.isPremium();
    getMenuInflater().inflate(isPremium ? R.menu.main_menu_purchased : R.menu.main_menu, menu);

    ArrayList<Drawable> iconDrawList = new ArrayList<>();
    for (int i = 0; i < menu.size(); i++) {
      iconDrawList.add(menu.getItem(i).getIcon());
    }

    int bgColor = AppUtils.resolveThemeAttr(this, R.attr.toolbarIconColor);
    AppUtils.tintDrawableList(bgColor, iconDrawList);

    return true;
  }

  @Override
  public void onDestroy() {
    // Cleared before super.onDestroy, so the flag is already false during the rest of the
    // teardown.
    isRunning = false;
    super.onDestroy();
  }

  /**
   * The method returns the superclass result whether or not an item was handled here.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    switch (item.getItemId()) {
      case R.id.menuSearch:
        Intent intent = new Intent(this, SearchActivity.class);
        // The search type is passed as an enum ordinal, so the receiving screen must map it back
        // using the same SearchType order.
        intent.putExtra("extrasSearchType", SearchType.ALL.ordinal());
        startActivity(intent);
        break;
      case R.id.menuUpgrade:
        PremiumActivity.start(this);
        break;

      case R.id.menuSort:
        // The popup is anchored to the sort item's view and starts on the current order, which is
        // NEWEST when none has been chosen. MultiCallback receives the user's choice.
        View anchor = findViewById(R.id.menuSort);
        ListMode sortBy = viewModel.sortOrder.getValueOr(ListMode.NEWEST);
        new SortPopup(anchor, sortBy, new MultiCallback(this)).show();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

}
