/*
 * Robolectric tests for the theme picker, mood style picker, settings hub, language dialog,
 * premium screen and ad slots. Paid state in these tests comes from AdGate.purchases: buyLifetime
 * posts a lifetime purchase into it, and the @After hook posts null again and idles so observers
 * receive the value. Locked choices are expected to open PremiumActivity and leave the stored
 * preference unchanged. Free theme and language choices are stored and restart at SplashActivity
 * with FLAG_ACTIVITY_CLEAR_TASK. waitFor comes from ReportJobsTest, and clicks go through click,
 * which idles the main looper.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportJobsTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ChangeLanguageDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.premium.PremiumActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.change_mood.ChangeMoodStyleActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.notifications.NotificationsActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.splash.SplashActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.theme.ThemeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import model.ThemeModel;
import premium.AdGate;
import butterknife.internal.DebouncingOnClickListener;
import prefs.PreferenceHelper;
import purchase.BillingSkus;

/** Themes, mood style, the settings hub, language, premium and ads. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes one intent off the shadow application's queue and checks its target, so calls must
     * follow start order.
     */
    private Intent nextStarted(Class<?> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Clicks the item view of an already created row; a position without a holder gives null and
     * the call throws.
     */
    private static void tap(RecyclerView list, int position) {
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The store is not here: only test code makes the lifetime product bought. */
    private static void buyLifetime() throws Exception {
        // Feeds one Purchase, built from a JSON string with the lifetime productId, into the
        // in-app list; unpaid clears the same list with null.
        AdGate.purchases.update(BillingSkus.inApp, Collections.singletonList(
                new Purchase("{\"productId\":\"" + BillingSkus.lifetime + "\",\"purchaseState\":1,\"purchaseToken\":\"t\"}", "")));
        // Idling delivers the posted update to observers before the test checks the screens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs after every test, even one that never bought, so paid state does not carry over.
     */
    @After
    public void unpaid() {
        AdGate.purchases.update(BillingSkus.inApp, null);
        // Delivers the posted value: a post left pending would keep the relay from posting again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void enableClicks() throws Exception {
        // A test that ends right after a ButterKnife click leaves its click debouncer off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null stands for the instance.
        enabled.set(null, true);
    }

    /** Taps like a user; idling lets ButterKnife's click debouncer enable clicks again. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lockedThemeOpensPremiumAndFreeThemeIsAppliedThroughSplash() {
        ThemeActivity themes = Robolectric.setupActivity(ThemeActivity.class);
        // GREEN is a locked theme: Apply opens the premium screen and prefThemeId keeps its
        // default 0.
        themes.viewPager.setCurrentItem(ThemeModel.GREEN.ordinal(), false);
        click(themes.findViewById(R.id.buttonApply));
        nextStarted(PremiumActivity.class);
        assertEquals(0, (int) PreferenceHelper.get("prefThemeId", 0, Integer.class));

        // TEAL is free: Apply stores its style resource id rather than the ordinal, then restarts
        // at the splash screen with the task cleared.
        themes.viewPager.setCurrentItem(ThemeModel.TEAL.ordinal(), false);
        click(themes.findViewById(R.id.buttonApply));
        assertEquals(R.style.ThemeTeal, (int) PreferenceHelper.get("prefThemeId", 0, Integer.class));
        assertTrue((nextStarted(SplashActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void moodStyleFreeOneIsStoredLockedOneOpensPremium() throws Exception {
        ChangeMoodStyleActivity moods = Robolectric.setupActivity(ChangeMoodStyleActivity.class);
        // Two styles load in the background; position 1 is locked and position 0 is the free emoji
        // style.
        waitFor(() -> moods.moodAdapter.getItemCount() == 2);
        tap(moods.recyclerView, 1);
        nextStarted(PremiumActivity.class);
        // The empty-string default shows that nothing was stored after the locked tap.
        assertEquals("", PreferenceHelper.get("prefMoodId", "", String.class));

        tap(moods.recyclerView, 0);
        assertEquals("emoji", PreferenceHelper.get("prefMoodId", "", String.class));
        // Going back after a stored change reports RESULT_OK to the caller.
        moods.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(moods).getResultCode());
    }

    @Test
    public void settingsHubStoresSwitchAndOpensItsScreens() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        assertTrue(settings.tvVersion.getText().toString().contains("1.0"));
        // Clicking the switch flips the stored prefSkipSelectionMood from its false default to
        // true.
        click(settings.swEnableSkipSelectionMood);
        assertTrue(PreferenceHelper.get("prefSkipSelectionMood", false, Boolean.class));
        click(settings.findViewById(R.id.buttonChangeMoodStyle));
        nextStarted(ChangeMoodStyleActivity.class);
        click(settings.findViewById(R.id.buttonNotification));
        nextStarted(NotificationsActivity.class);
        click(settings.findViewById(R.id.buttonFeedback));
        // Feedback starts a SENDTO intent with no app class as its target, so only its action is
        // checked.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void chosenLanguageIsStoredAndScreensStartInIt() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // The button shows ChangeLanguageDialog tagged with its class name; the extra idle lets
        // the fragment transaction commit before the lookup.
        click(settings.findViewById(R.id.buttonLanguage));
        shadowOf(Looper.getMainLooper()).idle();
        ChangeLanguageDialog dialog = (ChangeLanguageDialog) settings.getSupportFragmentManager()
                .findFragmentByTag(ChangeLanguageDialog.class.getName());
        // Row 1 is French, stored as fr; Save then restarts at the splash screen with the task
        // cleared.
        tap(dialog.recyclerView, 1);
        click(dialog.getDialog().findViewById(R.id.buttonSave));
        assertEquals("fr", PreferenceHelper.get("prefLanguage", "", String.class));
        assertTrue((nextStarted(SplashActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A newly built settings screen must carry fr as its first configuration locale, so the
        // stored language is applied when an activity starts.
        assertEquals("fr", Robolectric.setupActivity(SettingsActivity.class).getResources()
                .getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void premiumStaysUnpaidWithoutStoreAndShowsOwnedLifetime() throws Exception {
        PremiumActivity premium = Robolectric.setupActivity(PremiumActivity.class);
        // With no store connection, the lifetime button leaves AdGate unpaid and the item list
        // visible.
        click(premium.findViewById(R.id.buttonLifeTime));
        assertFalse(AdGate.isPremium());
        assertEquals(View.VISIBLE, premium.groupItems.getVisibility());
        assertEquals(View.GONE, premium.groupPurchaseSuccess.getVisibility());

        // Once a purchase arrives, the screen that is already open switches to its success group
        // without being rebuilt.
        buyLifetime();
        assertEquals(View.VISIBLE, premium.groupPurchaseSuccess.getVisibility());
        assertEquals(premium.getString(R.string.purchased), premium.tvPurchaseState.getText().toString());
        // The prefByPro flag may be written after the view update, so it is awaited.
        waitFor(() -> PreferenceHelper.get("prefByPro", false, Boolean.class));
    }

    @Test
    public void bannerSlotForUnpaidNoAdsForPremium() throws Exception {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // While unpaid, settings shows the ad group with one child in its container, while the
        // report screen keeps its ad group hidden.
        assertEquals(View.VISIBLE, settings.adsGroup.getVisibility());
        assertEquals(1, settings.adsContainer.getChildCount());
        assertEquals(View.GONE, Robolectric.setupActivity(ReportActivity.class).adsGroup.getVisibility());

        // After buying, newly built screens hide ads: the settings container stays empty and the
        // report's template is gone.
        buyLifetime();
        settings = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals(View.GONE, settings.adsGroup.getVisibility());
        assertEquals(0, settings.adsContainer.getChildCount());
        assertEquals(View.GONE, Robolectric.setupActivity(ReportActivity.class).adsTemplate.getVisibility());
    }
}
