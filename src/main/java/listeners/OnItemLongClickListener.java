package listeners;

import adapter.ItemAdapter;

/** Long click on an adapter item. */
public interface OnItemLongClickListener {
    void onItemLongClick(ItemAdapter adapter, int position);
}
