package listeners;

import android.view.View;

import adapter.ItemAdapter;

/** Click on an adapter item; true when the click changed the item's activation. */
public interface OnItemClickListener {
    boolean onItemClick(ItemAdapter adapter, View view, int position);
}
