package listeners;

import adapter.ItemAdapter;

/** Told the adapter's main item count after each change of its items. */
public interface AdapterUpdateListener {
    void onUpdate(ItemAdapter adapter, int count);
}
