package listeners;

import adapter.ItemAdapter;

/** Endless scroll: asked for the next page when the list nears its end. */
public interface LoadMoreListener {
    void onLoadMore(ItemAdapter<?> adapter, int lastPosition, int currentPage);

    void noMoreLoad(ItemAdapter<?> adapter, int newItemsSize);
}
