/*
 * Holds a single relay of integer and diary-list pairs, created with the view model, for its
 * observers.
 */
package ui.viewmodel;

import app.diary.model.Diary;

import android.util.Pair;

import relay.Relay;

import java.util.List;

import viewmodel.BaseViewModel;

public class ColorFontViewModel extends BaseViewModel {

    public Relay<Pair<Integer, List<Diary>>> results = Relay.create();
}
