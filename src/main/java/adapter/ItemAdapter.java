package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import listeners.AdapterUpdateListener;
import listeners.LoadMoreListener;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.List;
import java.util.Set;

/**
 * The app's list adapter: FlexibleAdapter, with the listeners the app writes (they take the
 * adapter as their first argument), its selection set and its item list as fields.
 */
public class ItemAdapter<T extends IFlexible> extends FlexibleAdapter<T> {
    private static Field itemsField;

    /** The selected positions (the adapter's own set). */
    public final Set<Integer> selectedPositions;
    public final Set<Integer> selectedItems;
    /** The shown items, read and written through to the adapter's list. */
    public final List<T> items = new AbstractList<T>() {
        @Override
        public T get(int index) {
            return adapterItems().get(index);
        }

        @Override
        public int size() {
            return adapterItems().size();
        }

        @Override
        public T set(int index, T element) {
            return adapterItems().set(index, element);
        }

        @Override
        public void add(int index, T element) {
            adapterItems().add(index, element);
        }

        @Override
        public T remove(int index) {
            return adapterItems().remove(index);
        }
    };
    public final List<T> currentItems = items;
    /** Selection mode as set by the screens: 0 idle, 1 single, 2 multi. */
    public int mode;
    public int selectionMode;
    public int viewType;
    public listeners.OnItemClickListener itemClickListener;
    public listeners.OnItemLongClickListener itemLongClickListener;
    public AdapterUpdateListener updateListener;
    /** The parent of the view holder being created. */
    public ViewGroup parent;

    public ItemAdapter() {
        this(null, false);
    }

    public ItemAdapter(@Nullable List<T> items, boolean stableIds) {
        super(items, null, stableIds);
        selectedPositions = getSelectedPositionsAsSet();
        selectedItems = selectedPositions;
    }

    @SuppressWarnings("unchecked")
    private List<T> adapterItems() {
        try {
            if (itemsField == null) {
                Field field = FlexibleAdapter.class.getDeclaredField("mItems");
                field.setAccessible(true);
                itemsField = field;
            }
            return (List<T>) itemsField.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes up a mode that a screen assigned to mode or selectionMode. */
    private void applyMode() {
        int current = super.getMode();
        int wanted = selectionMode != current ? selectionMode : mode;
        if (wanted != current) {
            setMode(wanted);
        }
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
        this.selectionMode = mode;
        super.setMode(mode);
    }

    @Override
    public int getMode() {
        applyMode();
        return super.getMode();
    }

    @Override
    public void toggleSelection(int position) {
        applyMode();
        super.toggleSelection(position);
    }

    /** Makes position the only selected item; a position outside the list only clears. */
    public void selectPosition(int position) {
        clearSelection();
        if (position >= 0 && position < getItemCount()) {
            selectedPositions.add(position);
            notifyItemChanged(position);
        }
    }

    public int getSelectedCount() {
        return getSelectedItemCount();
    }

    /** Makes position the only selected item and redraws the rows whose selection changed. */
    public void selectSingle(int position) {
        clearSelection();
        addSelection(position);
        notifyItemChanged(position);
    }

    @Override
    public ItemAdapter<T> addListener(@Nullable Object listener) {
        if (listener instanceof listeners.OnItemClickListener) {
            itemClickListener = (listeners.OnItemClickListener) listener;
            super.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> itemClickListener.onItemClick(this, view, position));
        }
        if (listener instanceof listeners.OnItemLongClickListener) {
            itemLongClickListener = (listeners.OnItemLongClickListener) listener;
            super.addListener((FlexibleAdapter.OnItemLongClickListener) position -> itemLongClickListener.onItemLongClick(this, position));
        }
        if (listener instanceof AdapterUpdateListener) {
            updateListener = (AdapterUpdateListener) listener;
            super.addListener((FlexibleAdapter.OnUpdateListener) size -> updateListener.onUpdate(this, size));
            // A filter's result is reported to the same listener
            super.addListener((FlexibleAdapter.OnFilterListener) size -> updateListener.onUpdate(this, size));
        }
        if (!(listener instanceof listeners.OnItemClickListener || listener instanceof listeners.OnItemLongClickListener
                || listener instanceof AdapterUpdateListener)) {
            super.addListener(listener);
        }
        return this;
    }

    /** Shows only the items whose filter matches the text. */
    public void addFilter(String text) {
        setFilter(text);
        filterItems();
    }

    public ItemAdapter<T> setListener(@Nullable Object listener) {
        return addListener(listener);
    }

    public ItemAdapter<T> setEndlessScrollListener(final LoadMoreListener listener, T progressItem) {
        super.setEndlessScrollListener(new EndlessScrollListener() {
            @Override
            public void noMoreLoad(int newItemsSize) {
                listener.noMoreLoad(ItemAdapter.this, newItemsSize);
            }

            @Override
            public void onLoadMore(int lastPosition, int currentPage) {
                listener.onLoadMore(ItemAdapter.this, lastPosition, currentPage);
            }
        }, progressItem);
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parent = parent;
        return super.onCreateViewHolder(parent, viewType);
    }
}
