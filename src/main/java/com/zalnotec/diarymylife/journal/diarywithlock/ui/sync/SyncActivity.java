/*
 * Manages Google account sign-in and cloud backup settings. initView reads the stored auto-sync
 * flag and last sync time and renders the account card from the last signed-in account.
 * observeViewModel attaches the auto-sync switch listener and watches the model's syncing state.
 * Clicks go through onViewClicked: the account button signs in or asks to sign out, backup and
 * restore start a sync or first ask for sign-in, and auto-sync is gated on premium. Sign-in
 * results come back through onActivityResult to a success listener object and a failure listener
 * object.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.sync;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ConfirmDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.premium.PremiumActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;

import activity.BaseActivity;
import premium.AdGate;
import app.callbacks.MultiCallback2;
import app.callbacks.ScreenUpdateObserver;
import app.tags.BackPressListener;
import prefs.PreferenceHelper;
import app.screen.BindScreen;
import app.diary.support.CallbackAdapter;
import app.diary.support.GoogleSignInOptionsFactory;
import app.diary.support.SyncListenerAdapter;
import app.diary.support.SyncManager;
import sync.AutoSyncListener;
import sync.SignOutCallback;
import sync.SyncViewModel;
import ads.AppUtils;
import util.DateFormatter;
import util.ImageLoader;
import helper.DrawHelper;

@BindScreen(layout = R.layout.activity_sync, viewModel = SyncViewModel.class)
public class SyncActivity extends BaseActivity<SyncViewModel> {

  public static final int DEFAULT_VALUE = 0;

  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.imageAvatar)
  public AppCompatImageView imageAvatar;
  @BindView(R.id.tvAccount)
  public TextView tvAccount;
  @BindView(R.id.buttonAction)
  public MaterialButton buttonAction;
  @BindView(R.id.tvLastBackup)
  public TextView tvLastBackup;
  @BindView(R.id.swEnableAutoSync)
  public SwitchCompat swEnableAutoSync;
  @BindView(R.id.buttonBackup)
  public View buttonBackup;
  @BindView(R.id.buttonAutoSync)
  public View buttonAutoSync;
  @BindView(R.id.buttonRestoreData)
  public View buttonRestoreData;
  @BindView(R.id.cardAvatar)
  public CardView cardAvatar;
  @BindView(R.id.tvAvatarName)
  public TextView tvAvatarName;
  public DrawHelper loadingDialog;

  @Override
  public void initView(Bundle savedInstanceState) {
    setSupportActionBar(toolbar);
    //noinspection ConstantConditions
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationOnClickListener(new BackPressListener(this));
    // setChecked notifies only a listener that is already attached, so this stored value reaches
    // AutoSyncListener only if observeViewModel has already run.
    swEnableAutoSync.setChecked(PreferenceHelper.get("prefAutoSync", Boolean.FALSE, Boolean.class).booleanValue());
    updateLastBackup();
    updateAccountView();
  }

  @Override
  public void observeViewModel() {

    swEnableAutoSync.setOnCheckedChangeListener(AutoSyncListener.INSTANCE);

    viewModel.syncing.observe(this, new ScreenUpdateObserver(this));
  }

  @OnClick({R.id.buttonAction, R.id.buttonAutoSync, R.id.buttonBackup, R.id.buttonRestoreData})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.buttonAction:
        signIn();
        break;
      case R.id.buttonAutoSync:
        // Non-premium users are sent to the premium screen and the switch stays unchanged; for
        // premium users, toggling the switch fires its change listener.
        if (!AdGate.isPremium()) {
          PremiumActivity.start(this);
        } else {
          swEnableAutoSync.setChecked(!swEnableAutoSync.isChecked());
        }
        break;
      // Backup and restore share one path here: both start the same sync, and syncing is set to
      // true before startSync is called.
      case R.id.buttonBackup:
      case R.id.buttonRestoreData:
        if (GoogleSignIn.getLastSignedInAccount(this) == null) {
          signIn();
        } else {
          viewModel.setSyncing(true);
          SyncManager.startSync(new MultiCallback2(this));
        }
        break;
    }
  }

  public final void signIn() {
    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);

    // With no account, the Google sign-in screen is launched under request code 1008; with an
    // account, the same button offers sign-out behind a confirmation dialog.
    if (account == null) {
      GoogleSignInOptions signInOptions = GoogleSignInOptionsFactory.buildSignInOptions();
      if ((Object) this instanceof Fragment) {
        Fragment fragment = (Fragment) (Object) this;
        fragment.startActivityForResult(GoogleSignIn.getClient(fragment.requireContext(), signInOptions)
            .getSignInIntent(), 1008);
      } else {
        startActivityForResult(GoogleSignIn.getClient(this, signInOptions).getSignInIntent(), 1008);
      }
    } else {
      ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
      builder.message = getString(R.string.msg_sign_out);
      builder.callback = new SignOutCallback(this);
      builder.build().showIfAbsent(getSupportFragmentManager());
    }
  }

  public final void updateAccountView() {
    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
    if (account != null) {
      tvAccount.setText(account.getEmail());
      buttonAction.setText(R.string.signout);
      try {
        // Without a photo, or if loading it throws, the card takes the toolbar color and shows the
        // first character of the display name, so a name starting with K shows K; an empty or null
        // name leaves the text untouched.
        if (account.getPhotoUrl() != null) {
          ImageLoader.load(imageAvatar, account.getPhotoUrl(), 0, 0);
        } else {
          cardAvatar.setCardBackgroundColor(AppUtils.resolveThemeAttr(this, R.attr.toolbarBackgroundColor));
          if (!TextUtils.isEmpty(account.getDisplayName())) {
            tvAvatarName.setText(account.getDisplayName().substring(0, 1));
          }
        }
      } catch (Exception e) {
        cardAvatar.setCardBackgroundColor(AppUtils.resolveThemeAttr(this, R.attr.toolbarBackgroundColor));
        if (!TextUtils.isEmpty(account.getDisplayName())) {
          tvAvatarName.setText(account.getDisplayName().substring(0, 1));
        }
      }
      // Backup, restore and auto-sync need an account, so they are enabled only in this branch;
      // the action button stays usable in both states to sign in or out.
      buttonAutoSync.setEnabled(true);
      buttonBackup.setEnabled(true);
      buttonRestoreData.setEnabled(true);
    } else {
      tvAccount.setText(getString(R.string.backup_no_account_name));
      buttonAction.setText(R.string.signin);
      // Resource 0 and color 0 clear the avatar image and make the card transparent.
      imageAvatar.setImageResource(0);
      tvAvatarName.setText("");
      cardAvatar.setCardBackgroundColor(0);
      buttonAutoSync.setEnabled(false);
      buttonBackup.setEnabled(false);
      buttonRestoreData.setEnabled(false);
    }
  }

  public final void updateLastBackup() {
    long lastSyncTime = PreferenceHelper.get("prefLastSync", 0L, Long.class).longValue();
    // A stored value of zero or less means no sync yet; otherwise the pattern gives a 12-hour time
    // with an AM/PM marker, followed by day/month/year.
    tvLastBackup.setText(lastSyncTime <= 0L ? getString(R.string.no_sync)
        : DateFormatter.format(lastSyncTime, "hh:mm aaa dd/MM/yyyy"));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    SyncListenerAdapter successListener = new SyncListenerAdapter(this);
    CallbackAdapter failureListener = new CallbackAdapter(this);
    // Every returned result is parsed as a sign-in, without checking requestCode or resultCode,
    // and a cancelled sign-in reaches the failure listener.
    GoogleSignIn.getSignedInAccountFromIntent(data)
        .addOnSuccessListener(successListener)
        .addOnFailureListener(failureListener);
  }
}
