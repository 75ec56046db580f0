/*
 * Holds the calendar screen's observable state, namely the list items, the dated mood entries and
 * the progress flag. It also holds itemsByRange, a map from CalendarActivity's "from-to" range
 * keys to the diaries loaded for that range.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar;

import viewmodel.BaseViewModel;
import app.diary.model.Diary;
import ui.adapter.AbstractSelectableItem;
import relay.Relay;
import relay.ValueRelay;
import model.Mood;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarViewModel extends BaseViewModel {

  public Relay<List<AbstractSelectableItem<?>>> diaryItems = Relay.create();

  public Relay<Collection<DateEntry>> dateEntries = Relay.create();

  public ValueRelay<Boolean> progressState = new ValueRelay<>();

  /**
   * Keyed by "from-to" millisecond strings; CalendarActivity clears this map in
   * reloadForSelectedDay.
   */
  public Map<String, DayItems> itemsByRange = new HashMap<>();

  public static class DateEntry {
    public Mood entry;
    public Date date;

    public DateEntry(Mood entry, Date date) {
      this.entry = entry;
      this.date = date;
    }
  }

  public static class DayItems {
    public List<Diary> items;

    public DayItems(List<Diary> items, long from, long to) {
      this.items = items;
    }
  }
}
