/*
 * Spinner adapter that lists every DiaryFilter constant in declaration order, with the position as
 * item id. The closed spinner draws the chosen entry with item_repeat_pre and the open list uses
 * item_repeat. Both put the constant's title into tvPreview. A supplied convertView is reused as
 * it is, and only its text is replaced.
 */
package app.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.ui.item.ViewInflater;

import filter.DiaryFilter;

public class RepeatAdapter extends BaseAdapter {

    /**
     * Every method reads this by index, so its length is the item count.
     */
    public DiaryFilter[] repeats = DiaryFilter.values();

    @Override
    public int getCount() {
        return repeats.length;
    }

    @Override
    public Object getItem(int position) {
        return repeats[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (convertView == null) {
            v = ViewInflater.inflateView(parent, R.layout.item_repeat_pre, parent, false);
        } else {
            v = convertView;
        }

        TextView preview = v.findViewById(R.id.tvPreview);
        DiaryFilter value = repeats[position];
        preview.setText(value.title);

        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v;
        if (convertView == null) {
            v = ViewInflater.inflateView(parent, R.layout.item_repeat, parent, false);
        } else {
            v = convertView;
        }

        TextView preview = v.findViewById(R.id.tvPreview);
        DiaryFilter value = repeats[position];
        preview.setText(value.title);

        return v;
    }

}
