/*
 * Adapts the app's list items to FlexibleAdapter's IFlexible contract. FlexibleAdapter calls the
 * default methods, which cast its adapter to ItemAdapter and forward to the abstract methods the
 * app's items implement. Unless an item overrides them, hiding, swiping, dragging and enabling are
 * turned off or ignored.
 */
package items;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

/**
 * A list item of an {@link ItemAdapter}. The app's items name their slots with ItemAdapter and a
 * parent ViewGroup; the defaults here hand FlexibleAdapter's calls on to them.
 */
public interface ListItem<VH extends RecyclerView.ViewHolder> extends IFlexible<VH> {

    /**
     * Each of the two layout defaults calls the other, so an item must override at least one of
     * them.
     */
    default int getLayoutId() {
        return getLayoutRes();
    }

    @Override
    default int getLayoutRes() {
        return getLayoutId();
    }

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter adapter);

    void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads);

    void onViewAttached(ItemAdapter<?> adapter, RecyclerView.ViewHolder holder, int position);

    void onViewDetached(ItemAdapter<?> adapter, RecyclerView.ViewHolder holder, int position);

    void unbindViewHolder(ItemAdapter<?> adapter, RecyclerView.ViewHolder holder, int position);

    boolean isHighlighted();

    boolean isExpandable();

    void setExpandable(boolean expandable);

    String getIdentifier();

    void setSelected(boolean selected);

    boolean shouldNotifyChange(ListItem<?> item);

    @Override
    default boolean shouldNotifyChange(IFlexible newItem) {
        // A new item that is not a ListItem always counts as changed. Otherwise the item's own
        // comparison decides.
        return !(newItem instanceof ListItem) || shouldNotifyChange((ListItem<?>) newItem);
    }

    @SuppressWarnings("unchecked")
    @Override
    default VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The app's items inflate their own view into the parent the adapter is creating for.
        ItemAdapter<?> itemAdapter = (ItemAdapter<?>) adapter;
        // The view FlexibleAdapter passes in is not used. The item inflates into the parent held
        // by the ItemAdapter, so the adapter must be an ItemAdapter whose parent is set.
        return (VH) createViewHolder(itemAdapter.parent, itemAdapter);
    }

    @Override
    default void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads) {
        // Only casts happen here. The adapter, holder and payloads go unchanged to the item's own
        // bind method.
        bindViewHolder((ItemAdapter) adapter, (RecyclerView.ViewHolder) holder, position, (List) payloads);
    }

    @Override
    default void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position) {
        unbindViewHolder((ItemAdapter<?>) adapter, (RecyclerView.ViewHolder) holder, position);
    }

    @Override
    default void onViewAttached(FlexibleAdapter<IFlexible> adapter, VH holder, int position) {
        onViewAttached((ItemAdapter<?>) adapter, (RecyclerView.ViewHolder) holder, position);
    }

    @Override
    default void onViewDetached(FlexibleAdapter<IFlexible> adapter, VH holder, int position) {
        onViewDetached((ItemAdapter<?>) adapter, (RecyclerView.ViewHolder) holder, position);
    }

    /**
     * Enabling is ignored, so it never changes how the item behaves.
     */
    @Override
    default void setEnabled(boolean enabled) {
    }

    @Override
    default boolean isHidden() {
        // Items are never reported hidden, so the adapter shows every one.
        return false;
    }

    @Override
    default void setHidden(boolean hidden) {
    }

    @Override
    default String getBubbleText(int position) {
        // The bubble shows a one-based number: position 0 gives "1" and position 9 gives "10".
        return String.valueOf(position + 1);
    }

    @Override
    default void setDraggable(boolean draggable) {
    }

    @Override
    default boolean isSwipeable() {
        // Swiping is off by default, and the setter below ignores attempts to turn it on.
        return false;
    }

    @Override
    default void setSwipeable(boolean swipeable) {
    }
}
