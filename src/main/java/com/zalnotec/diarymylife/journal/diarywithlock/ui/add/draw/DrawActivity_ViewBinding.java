/*
 * Connects a DrawActivity to the views under a root view, following ButterKnife's Unbinder
 * contract. The toolbar, the draw view and four tool buttons are cast and stored on the activity.
 * Those four buttons, plus undo and redo, get debouncing listeners that forward to onViewClicked.
 * unbind releases the activity's fields and detaches the listeners, and may be called only once.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.add.draw;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.DrawView;

public class DrawActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; cleared by unbind so that a repeat call can be detected.
     */
    public DrawActivity target;

    public View viewButtonBrush;

    public View viewButtonErase;

    public View viewButtonColor;

    public View viewButtonSize;

    public View viewButtonUndo;

    public View viewButtonRedo;

    /**
     * view is the root searched for every id. A missing id or a wrong type throws at the first
     * failing lookup, and any fields bound before it stay set.
     */
    public DrawActivity_ViewBinding(final DrawActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawView = Utils.castView(Utils.findRequiredView(view, R.id.drawView, "field 'drawView'"), R.id.drawView, "field 'drawView'", DrawView.class);
        // The same found view is cast into the activity's buttonBrush field and kept in
        // viewButtonBrush, so that unbind can remove its listener.
        View brush = Utils.findRequiredView(view, R.id.buttonBrush, "field 'buttonBrush' and method 'onViewClicked'");
        target.buttonBrush = Utils.castView(brush, R.id.buttonBrush, "field 'buttonBrush'", AppCompatImageView.class);
        viewButtonBrush = brush;
        brush.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout id is buttonEarse while the activity field is buttonErase. The description
        // strings use the field name, so error messages name buttonErase.
        View earse = Utils.findRequiredView(view, R.id.buttonEarse, "field 'buttonErase' and method 'onViewClicked'");
        target.buttonErase = Utils.castView(earse, R.id.buttonEarse, "field 'buttonErase'", AppCompatImageView.class);
        viewButtonErase = earse;
        earse.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View color = Utils.findRequiredView(view, R.id.buttonColor, "field 'buttonColor' and method 'onViewClicked'");
        target.buttonColor = Utils.castView(color, R.id.buttonColor, "field 'buttonColor'", AppCompatImageView.class);
        viewButtonColor = color;
        color.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View size = Utils.findRequiredView(view, R.id.buttonSize, "field 'buttonSize' and method 'onViewClicked'");
        target.buttonSize = Utils.castView(size, R.id.buttonSize, "field 'buttonSize'", AppCompatImageView.class);
        viewButtonSize = size;
        size.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Undo and redo have no field in DrawActivity. These binding fields are their only
        // references and serve just to detach the listeners later.
        viewButtonUndo = Utils.findRequiredView(view, R.id.buttonUndo, "method 'onViewClicked'");
        viewButtonUndo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewButtonRedo = Utils.findRequiredView(view, R.id.buttonRedo, "method 'onViewClicked'");
        viewButtonRedo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DrawActivity target = this.target;
        // target being null means unbind already ran, so a second call throws instead of touching
        // views that are now null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any use of these activity fields after unbind will find null.
        target.toolbar = null;
        target.drawView = null;
        target.buttonBrush = null;
        target.buttonErase = null;
        target.buttonColor = null;
        target.buttonSize = null;

        // Each listener captures target, so removing them stops the views from holding the
        // activity through them.
        viewButtonBrush.setOnClickListener(null);
        viewButtonBrush = null;
        viewButtonErase.setOnClickListener(null);
        viewButtonErase = null;
        viewButtonColor.setOnClickListener(null);
        viewButtonColor = null;
        viewButtonSize.setOnClickListener(null);
        viewButtonSize = null;
        viewButtonUndo.setOnClickListener(null);
        viewButtonUndo = null;
        viewButtonRedo.setOnClickListener(null);
        viewButtonRedo = null;
    }
}
