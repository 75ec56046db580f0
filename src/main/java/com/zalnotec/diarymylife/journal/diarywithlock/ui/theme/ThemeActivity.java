/*
 * Lets the user pick a color theme. Each theme appears twice, in a list of color items and in a
 * ViewPager2 of previews, both built from ThemeModel.values() in the same order, so an index names
 * the same theme in each. The stored "prefThemeId" picks the starting position in both, and
 * swiping the pager moves the color selection to match. Applying saves the theme id of the current
 * pager page, refreshes the home widget and pin notification, and restarts the app at the splash
 * screen. Every third apply shows an interstitial first. Locked themes send non-premium users to
 * the premium screen, and a purchase update unlocks all items.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.theme;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.*;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.premium.PremiumActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.splash.SplashActivity;

import model.ThemeModel;

import app.diary.support.HomeWidgetUpdater;
import app.diary.support.PinNotification;

import app.theme.ThemeBase;
import app.theme.ScrollToPositionTask;

import ads.AdHelper;
import premium.AdGate;
import ads.InterstitialAds;
import activity.BaseActivity;
import common.ThemeSelectListener;
import ui.callbacks.BackClickListener;
import prefs.PreferenceHelper;
import config.AppSettings;
import app.screen.BindScreen;
import adapter.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

@BindScreen(layout = R.layout.activity_theme, viewModel = ThemeBase.class)
public class ThemeActivity extends BaseActivity<ThemeBase> {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public ItemAdapter<ThemeUI$ColorItem> colorAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Non-premium users get an interstitial when this screen opens.
        if (!AdGate.isPremium()) {
            InterstitialAds.show(this, null);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        // Falls back to the theme id in AppSettings.current when nothing is stored.
        int themeId = PreferenceHelper.get("prefThemeId", AppSettings.current.themeId, Integer.class);
        List<ThemeUI$ColorItem> colorItems = new ArrayList<>();
        AdGate.isPremium();
        // Stays -1 if no ThemeModel has the stored id, and that -1 is then passed to
        // selectPosition, the scroll task and the pager.
        int selectedColorPosition = -1;
        for (int i = 0; i < ThemeModel.values().length; i++) {
            ThemeModel theme = ThemeModel.values()[i];
            // Each theme's lock flag becomes the item's premium flag, which onApplyClicked and
            // onPurchasesUpdated use.
            colorItems.add(new ThemeUI$ColorItem(theme, theme.isLock));

            if (theme.themeId == themeId) {
                selectedColorPosition = i;
            }
        }

        colorAdapter = new ItemAdapter<>(colorItems, false);
        colorAdapter.selectionMode = 1;
        colorAdapter.addListener(new ThemeSelectListener(this));
        // The stored theme is selected before the adapter is attached, so the list first draws
        // with it marked.
        colorAdapter.selectPosition(selectedColorPosition);
        recyclerView.setAdapter(colorAdapter);

        // Posting defers the scroll until the RecyclerView has run its layout with the new
        // adapter.
        recyclerView.post(new ScrollToPositionTask(this, selectedColorPosition));

        // The id is read again and the position recomputed; the previews use the same values()
        // order, so the position matches the color list.
        themeId = PreferenceHelper.get("prefThemeId", AppSettings.current.themeId, Integer.class);
        selectedColorPosition = -1;
        List<ThemeUI$Preview> previewItems = new ArrayList<>();
        for (int i = 0; i < ThemeModel.values().length; i++) {
            ThemeModel theme = ThemeModel.values()[i];
            previewItems.add(new ThemeUI$Preview(theme));

            if (theme.themeId == themeId) {
                selectedColorPosition = i;
            }
        }

        ItemAdapter<ThemeUI$Preview> previewAdapter = new ItemAdapter<>(previewItems, false);
        viewPager.setAdapter(previewAdapter);
        viewPager.setCurrentItem(selectedColorPosition);
    }

    @Override
    public void observeViewModel() {
        // Keeps the color list in step with the pager: a newly selected page selects the same
        // index in colorAdapter and scrolls to it, and the contains check skips this when that
        // index is already selected.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (colorAdapter != null && !colorAdapter.selectedPositions.contains(position)) {
                    colorAdapter.selectPosition(position);
                    recyclerView.smoothScrollToPosition(position);
                }
            }
        });
    }


    @Override
    public void onPurchasesUpdated(List<String> skus) {
        // Once premium is active, every item's premium flag is cleared, so onApplyClicked no
        // longer redirects, and the whole list is redrawn.
        if (AdGate.isPremium() && colorAdapter != null) {
            for (ThemeUI$ColorItem item : colorAdapter.items) {
                item.premium = false;
            }
            colorAdapter.notifyDataSetChanged();
        }
    }

    public final void openSplash() {
        // The pager page decides the theme, not the color list selection; the index works in
        // colorAdapter because both lists follow ThemeModel order.
        int index = viewPager.getCurrentItem();
        PreferenceHelper.put("prefThemeId", colorAdapter.getItem(index).theme.themeId);
        HomeWidgetUpdater.refreshHomeWidgetData(this);

        int notificationId = PreferenceHelper.get("prefIdPinNotification", 0, Integer.class);
        // A positive stored id causes the pin notification to be shown again after the theme
        // change.
        if (notificationId > 0) {
            PinNotification.showPinNotification();
        }

        Intent intent = new Intent(ThemeActivity.this, SplashActivity.class);
        // These flags clear the whole task, so every screen is rebuilt from the splash screen
        // after the new theme id is saved.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.buttonApply)
    public void onApplyClicked() {
        int index = viewPager.getCurrentItem();
        // A locked theme is applied only for premium users; others go to PremiumActivity and
        // nothing is saved.
        if (colorAdapter.getItem(index).premium && !AdGate.isPremium()) {
            PremiumActivity.start(this);
        } else {
            // The counter is incremented and saved before the check. For example, a stored 2
            // becomes 3, 3 % 3 is 0 and the interstitial shows; a stored 3 becomes 4 and the theme
            // applies at once.
            int count = PreferenceHelper.get("prefCountChangeTheme", 0, Integer.class);
            PreferenceHelper.put("prefCountChangeTheme", ++count);
            // every third theme change shows an interstitial first
            if (count % 3 == 0) {
                // Both closing and failing lead to openSplash, so the theme is applied whether or
                // not the ad is seen.
                AdHelper.showInterstitial(this, false, new InterstitialAds.Callback() {
                    @Override
                    public void onAdClosed() {
                        openSplash();
                    }

                    @Override
                    public void onAdFailed() {
                        openSplash();
                    }
                });
            } else {
                openSplash();
            }
        }
    }
}
