package ui.viewmodel;

import app.diary.model.Diary;

import android.util.Pair;

import b7.a_2;

import java.util.List;

import base.BaseViewModel;

public class ColorFontViewModel extends BaseViewModel {

    /**
     * Each value held here pairs an Integer with a list of Diary items.
     */
    public a_2<Pair<Integer, List<Diary>>> results = a_2.m();
}
