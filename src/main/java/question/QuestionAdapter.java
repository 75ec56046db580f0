package question;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

/** Spinner of the security questions; the position is what the settings store. */
public class QuestionAdapter extends ArrayAdapter<String> {

    public QuestionAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item,
                context.getResources().getStringArray(R.array.security_questions));
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
