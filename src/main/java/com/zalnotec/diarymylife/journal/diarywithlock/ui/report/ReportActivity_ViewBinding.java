/*
 * Connects ReportActivity's annotated fields and click handler to the inflated layout and later
 * disconnects them. The constructor finds each required view by id, casts it to the field's type
 * and stores it on the target, and gives the four clickable views debounced listeners that all
 * forward to onViewClicked, keeping its own references to those four views. unbind can run only
 * once after construction: it clears the target's fields and uses the kept references to remove
 * the listeners.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.report;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.MoodView;
import com.github.mikephil.charting.charts.BarChart;
import com.ji.adshelper.view.TemplateView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; a null value marks the bindings as already cleared.
   */
  public ReportActivity target;

  /**
   * Kept apart from the target's fields so unbind can still reach the view after clearing the
   * target; buttonMore and buttonBestQuote have no field on the target at all.
   */
  public View buttonPreviousWeekconstant;

  public View buttonNextWeekconstant;

  public View buttonMoreconstant;

  public View buttonBestQuoteconstant;

  /**
   * Construction throws if any id is missing from source or resolves to a view of the wrong type;
   * the description string names the field or method in that error.
   */
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDayWriteDiary = Utils.castView(Utils.findRequiredView(source, R.id.tvDayWriteDiary, "field 'tvDayWriteDiary'"), R.id.tvDayWriteDiary, "field 'tvDayWriteDiary'", TextView.class);
    target.tvDiaries = Utils.castView(Utils.findRequiredView(source, R.id.tvDiaries, "field 'tvDiaries'"), R.id.tvDiaries, "field 'tvDiaries'", TextView.class);
    target.tvAchiement = Utils.castView(Utils.findRequiredView(source, R.id.tvAchiement, "field 'tvAchiement'"), R.id.tvAchiement, "field 'tvAchiement'", TextView.class);
    target.recyclerViewAchievements = Utils.castView(Utils.findRequiredView(source, R.id.recyclerViewAchievements, "field 'recyclerViewAchievements'"), R.id.recyclerViewAchievements, "field 'recyclerViewAchievements'", RecyclerView.class);
    target.tvWeek = Utils.castView(Utils.findRequiredView(source, R.id.tvWeek, "field 'tvWeek'"), R.id.tvWeek, "field 'tvWeek'", TextView.class);
    // The previous and next week buttons are stored as plain Views on the target and also wired to
    // onViewClicked, which receives the clicked view and branches on its id.
    view = Utils.findRequiredView(source, R.id.buttonPreviousWeek, "field 'buttonPreviousWeek' and method 'onViewClicked'");
    target.buttonPreviousWeek = view;
    buttonPreviousWeekconstant = view;
    // The debouncing listener drops taps that arrive before it re-enables itself, so rapid repeats
    // don't call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNextWeek, "field 'buttonNextWeek' and method 'onViewClicked'");
    target.buttonNextWeek = view;
    buttonNextWeekconstant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerViewWeeks = Utils.castView(Utils.findRequiredView(source, R.id.recyclerViewWeeks, "field 'recyclerViewWeeks'"), R.id.recyclerViewWeeks, "field 'recyclerViewWeeks'", RecyclerView.class);
    target.spinnerTime = Utils.castView(Utils.findRequiredView(source, R.id.spinnerTime, "field 'spinnerTime'"), R.id.spinnerTime, "field 'spinnerTime'", Spinner.class);
    target.barChart = Utils.castView(Utils.findRequiredView(source, R.id.barchart, "field 'barChart'"), R.id.barchart, "field 'barChart'", BarChart.class);
    target.adsTemplate = Utils.castView(Utils.findRequiredView(source, R.id.adsTemplate, "field 'adsTemplate'"), R.id.adsTemplate, "field 'adsTemplate'", TemplateView.class);
    target.adsGroup = Utils.castView(Utils.findRequiredView(source, R.id.adsGroup, "field 'adsGroup'"), R.id.adsGroup, "field 'adsGroup'", CardView.class);
    // buttonMore is bound only for its click, so no field on the target is set.
    view = Utils.findRequiredView(source, R.id.buttonMore, "method 'onViewClicked'");
    buttonMoreconstant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonBestQuote, "method 'onViewClicked'");
    buttonBestQuoteconstant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The mood views are found in id order 1 to 10; findRequiredView throws instead of returning
    // null, so the null filter keeps all ten in that order, which ReportActivity relies on to
    // match views to moods.
    target.moodViews = Utils.arrayFilteringNull(new MoodView[]{
        Utils.castView(Utils.findRequiredView(source, R.id.moodView1, "field 'moodViews'"), R.id.moodView1, "field 'moodViews'", MoodView.class),
        Utils.castView(Utils.findRequiredView(source, R.id.moodView2, "field 'moodViews'"), R.id.moodView2, "field 'moodViews'", MoodView.class),
        Utils.castView(Utils.findRequiredView(source, R.id.moodView3, "field 'moodViews'"), R.id.moodView3, "field 'moodViews'", MoodView.class),
        Utils.castView(Utils.findRequiredView(source, R.id.moodView4, "field 'moodViews'"), R.id.moodView4, "field 'moodViews'", MoodView.class),
        Utils.castView(Utils.findRequiredView(source, R.id.moodView5, "field 'moodViews'"), R.id.moodView5, "field 'moodViews'", MoodView.class),
        Utils.castView(Utils.findRequiredView(source, R.id.moodView6, "field 'moodViews'"), R.id.moodView6, "field 'moodViews'", MoodView.class),
        Utils.castView(Utils.findRequiredView(source, R.id.moodView7, "field 'moodViews'"), R.id.moodView7, "field 'moodViews'", MoodView.class),
        Utils.castView(Utils.findRequiredView(source, R.id.moodView8, "field 'moodViews'"), R.id.moodView8, "field 'moodViews'", MoodView.class),
        Utils.castView(Utils.findRequiredView(source, R.id.moodView9, "field 'moodViews'"), R.id.moodView9, "field 'moodViews'", MoodView.class),
        Utils.castView(Utils.findRequiredView(source, R.id.moodView10, "field 'moodViews'"), R.id.moodView10, "field 'moodViews'", MoodView.class)});
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind on the same binding throws here instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDayWriteDiary = null;
    target.tvDiaries = null;
    target.tvAchiement = null;
    target.recyclerViewAchievements = null;
    target.tvWeek = null;
    target.buttonPreviousWeek = null;
    target.buttonNextWeek = null;
    target.recyclerViewWeeks = null;
    target.spinnerTime = null;
    target.barChart = null;
    target.adsTemplate = null;
    target.adsGroup = null;
    target.moodViews = null;

    // Removing the listeners matters because each anonymous listener captures the activity and
    // would otherwise keep it reachable from the view.
    this.buttonPreviousWeekconstant.setOnClickListener(null);
    this.buttonPreviousWeekconstant = null;
    this.buttonNextWeekconstant.setOnClickListener(null);
    this.buttonNextWeekconstant = null;
    this.buttonMoreconstant.setOnClickListener(null);
    this.buttonMoreconstant = null;
    this.buttonBestQuoteconstant.setOnClickListener(null);
    this.buttonBestQuoteconstant = null;
  }
}
