/*
 * Base list item that keeps expandable, selectable and selected flags and supplies defaults for
 * the rest of the ListItem contract. Highlight follows selection, the view type is the item's
 * layout resource, every item is enabled and not draggable, and the attach, detach and unbind
 * hooks do nothing, so subclasses override only what differs.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import items.ListItem;
import adapter.ItemAdapter;

public abstract class AbstractSelectableItem<VH extends RecyclerView.ViewHolder> implements ListItem<VH> {
    public boolean expandable;

    public boolean selectable;

    public boolean selected;

    @Override
    public void onViewAttached(ItemAdapter<?> adapter, RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public boolean isSelectable() {
        return this.selectable;
    }

    @Override
    public void setSelectable(boolean selective) {
        this.selectable = selective;
    }

    @Override
    public boolean isHighlighted() {
        return isSelected();
    }

    @Override
    public boolean isExpandable() {
        return this.expandable;
    }

    @Override
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    /**
     * Built from hashCode, so with Object's default every instance gets its own id, while a
     * subclass that overrides hashCode gives equal items the same id.
     */
    @Override
    public String getIdentifier() {
        return String.valueOf(hashCode());
    }

    @Override
    public boolean shouldNotifyChange(ListItem<?> item) {
        return true;
    }

    /**
     * Items sharing a layout resource therefore share one view type and can reuse each other's
     * holders.
     */
    @Override
    public int getItemViewType() {
        return getLayoutRes();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public void unbindViewHolder(ItemAdapter<?> adapter, RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onViewDetached(ItemAdapter<?> adapter, RecyclerView.ViewHolder holder, int position) {
    }

    public boolean isSelected() {
        return this.selected;
    }

    /**
     * One column whatever spanCount is; subclasses override this to widen a row.
     */
    public int getSpanSize(int spanCount, int position) {
        return 1;
    }
}
