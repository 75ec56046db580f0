/*
 * Measures text at a candidate size and reports whether it fits a given rectangle, returning -1 if
 * it fits and 1 if it does not. The measured bounds are written into the view's shared textRect.
 * The view's paint is left at the tested size.
 */
package app.autotext;

import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

import com.jibase.view.IAutoTextView;

import kotlin.jvm.internal.Intrinsics;

public final class AutoTextSizer
  implements IAutoTextView.SizeTester
{

    public AutoTextSizer(IAutoTextView iautotextview)
    {
        view = iautotextview;
    }

    @Override
    public int testSize(int i, RectF rectf)
    {
        Intrinsics.checkNotNullParameter(rectf, "availableSPace");
        // Sets the size on the view's own paint, so later drawing and measuring use this size
        // until another call changes it.
        IAutoTextView.getTextPaint(view).setTextSize(i);
        String s = view.getText().toString();
        if(view.getMaxLines() == 1)
        {
            // With one line there is no wrapping: the height is one line's font spacing and the
            // width is the whole string's width.
            view.textRect.bottom = IAutoTextView.getTextPaint(view).getFontSpacing();
            view.textRect.right = IAutoTextView.getTextPaint(view).measureText(s);
        } else
        {
            IAutoTextView iautotextview = view;
            StaticLayout staticlayout = new StaticLayout(s, IAutoTextView.getTextPaint(view), iautotextview.widthLimit, Layout.Alignment.ALIGN_NORMAL, iautotextview.spacingMult, iautotextview.spacingAdd, true);
            // Wrapping to more lines than allowed fails at once, leaving textRect as it was.
            if(view.getMaxLines() != view.noLineLimit && staticlayout.getLineCount() > view.getMaxLines())
                return 1;
            view.textRect.bottom = staticlayout.getHeight();
            // Keeps the widest line, truncated to int; for example, line widths 120.7 and 98.2
            // give 120.
            int j = -1;
            for(int k = 0; k < staticlayout.getLineCount(); k++)
                if(j < staticlayout.getLineWidth(k))
                    j = (int)staticlayout.getLineWidth(k);

            view.textRect.right = j;
        }
        // Anchors the measured box at the origin before the containment test.
        view.textRect.offsetTo(0.0F, 0.0F);
        if(rectf.contains(view.textRect))
            return -1;
        else
            return 1;
    }

    public final IAutoTextView view;
}
