/*
 * Connects an AddDiaryActivity to the views under a root view, using ButterKnife's Unbinder
 * contract. The constructor looks up each view by id, casts it where the activity field has a
 * specific type, and stores it in that field. Ten clickable views get a debouncing listener that
 * forwards to the activity's single onViewClicked method. Those same views are also kept in this
 * binding's own fields. unbind must be called at most once: it clears the activity's fields, then
 * removes the listeners it set.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.add;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.ContentTextView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.ContentTitleDateView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.FlexContentView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.MoodView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.TagGroupView;

public class AddDiaryActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
     */
    public AddDiaryActivity target;

    /**
     * Each viewX field holds the exact view that received a click listener, so unbind can detach
     * it. For the add image, draw, text and voice buttons these fields are the only references,
     * because the activity has no field for them.
     */
    public View viewButtonAddTag;

    public View viewTvDate;

    public View viewImageMood;

    public View viewButtonSave;

    public View viewButtonPrevious;

    public View viewButtonNext;

    public View viewButtonAddImage;

    public View viewButtonAddDraw;

    public View viewButtonAddText;

    public View viewButtonAddVoice;

    /**
     * source is the root searched for every id. Lookups run in the order below, so the first
     * missing id or wrong view type throws and leaves the activity only partly bound.
     */
    public AddDiaryActivity_ViewBinding(final AddDiaryActivity target, View source) {
        this.target = target;

        View view;
        // castView checks the found view against Toolbar and throws, naming the quoted field, if
        // it is of another type.
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description string is used only in the exception for a missing id. It names both the
        // field and the click method this view serves.
        view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onViewClicked'");
        target.buttonSave = view;
        viewButtonSave = view;
        // DebouncingOnClickListener drops a click that arrives too soon after another, so a quick
        // double tap on save reaches onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to the same onViewClicked, which
                // must tell the buttons apart by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", ContentTitleDateView.class);
        viewTvDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageMood, "field 'imageMood' and method 'onViewClicked'");
        target.imageMood = Utils.castView(view, R.id.imageMood, "field 'imageMood'", MoodView.class);
        viewImageMood = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editTitle = Utils.castView(Utils.findRequiredView(source, R.id.editTitle, "field 'editTitle'"), R.id.editTitle, "field 'editTitle'", ContentTextView.class);
        target.tagGroup = Utils.castView(Utils.findRequiredView(source, R.id.tagGroup, "field 'tagGroup'"), R.id.tagGroup, "field 'tagGroup'", TagGroupView.class);
        // llAction and llNavigationPage are stored as plain View with no cast, so any layout type
        // with these ids satisfies the binding.
        target.llAction = Utils.findRequiredView(source, R.id.llAction, "field 'llAction'");
        target.llNavigationPage = Utils.findRequiredView(source, R.id.llNavigationPage, "field 'llNavigationPage'");
        target.flexContent = Utils.castView(Utils.findRequiredView(source, R.id.flexContent, "field 'flexContent'"), R.id.flexContent, "field 'flexContent'", FlexContentView.class);
        view = Utils.findRequiredView(source, R.id.buttonPrevious, "field 'buttonPrevious' and method 'onViewClicked'");
        target.buttonPrevious = view;
        viewButtonPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onViewClicked'");
        target.buttonNext = view;
        viewButtonNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonAddTag, "field 'buttonAddTag' and method 'onViewClicked'");
        target.buttonAddTag = view;
        viewButtonAddTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.adsGroup = Utils.castView(Utils.findRequiredView(source, R.id.adsGroup, "field 'adsGroup'"), R.id.adsGroup, "field 'adsGroup'", FrameLayout.class);
        target.adsContainer = Utils.findRequiredView(source, R.id.adsContainer, "field 'adsContainer'");
        // From here on, views are only given click listeners and are never stored in the activity.
        // A missing id still throws, but no type cast is done.
        view = Utils.findRequiredView(source, R.id.buttonAddImage, "method 'onViewClicked'");
        viewButtonAddImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonAddDraw, "method 'onViewClicked'");
        viewButtonAddDraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonAddVoice, "method 'onViewClicked'");
        viewButtonAddVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonAddText, "method 'onViewClicked'");
        viewButtonAddText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes the constructor's work in two passes: first the activity's view fields, then the
     * listeners held through the viewX fields.
     */
    @Override
    public void unbind() {
        AddDiaryActivity target = this.target;
        // A second call finds target already null and throws, instead of calling
        // setOnClickListener on fields that are now null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field on the activity reads null, so code that runs later must
        // not touch these views.
        target.toolbar = null;
        target.buttonSave = null;
        target.tvDate = null;
        target.imageMood = null;
        target.editTitle = null;
        target.tagGroup = null;
        target.llAction = null;
        target.llNavigationPage = null;
        target.flexContent = null;
        target.buttonPrevious = null;
        target.buttonNext = null;
        target.buttonAddTag = null;
        target.nestedScrollView = null;
        target.adsGroup = null;
        target.adsContainer = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture target; each viewX field is then cleared too.
        viewButtonSave.setOnClickListener(null);
        viewButtonSave = null;
        viewTvDate.setOnClickListener(null);
        viewTvDate = null;
        viewImageMood.setOnClickListener(null);
        viewImageMood = null;
        viewButtonPrevious.setOnClickListener(null);
        viewButtonPrevious = null;
        viewButtonNext.setOnClickListener(null);
        viewButtonNext = null;
        viewButtonAddTag.setOnClickListener(null);
        viewButtonAddTag = null;
        viewButtonAddImage.setOnClickListener(null);
        viewButtonAddImage = null;
        viewButtonAddDraw.setOnClickListener(null);
        viewButtonAddDraw = null;
        viewButtonAddVoice.setOnClickListener(null);
        viewButtonAddVoice = null;
        viewButtonAddText.setOnClickListener(null);
        viewButtonAddText = null;
    }
}
