package styleable;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

/** The XML attributes a TemplateView reads: index 0 is the template layout (gnt_template_type). */
public final class TemplateStyleable {
    public static final int[] templateViewAttrs = R.styleable.TemplateView;

    private TemplateStyleable() {
    }
}
