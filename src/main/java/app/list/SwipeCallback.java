/*
 * Drives ItemTouchHelper swipe and drag for list rows: per-row behaviour comes through
 * SwipeViewHolder, and list decisions go to an ItemMoveListener. getMovementFlags picks drag and
 * swipe directions from the layout manager, then lets each holder switch either one off. During a
 * swipe, onChildDraw moves only the row's foreground view, lifts it above its siblings and reveals
 * the side view for that direction, and clearView undoes all of this. Both gestures stay off until
 * swipeEnabled and longPressDragEnabled are set.
 */
package app.list;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import i.ViewExtensions;

public class SwipeCallback extends ItemTouchHelper.Callback {

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    /**
     * Durations are in milliseconds, and 8 is ItemTouchHelper.ANIMATION_TYPE_DRAG, so swipe
     * success and swipe cancel both use swipeDuration.
     */
    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // animationType 8 uses dragDuration (300 by default); every other type uses swipeDuration
        // (400).
        return animationType == 8 ? dragDuration : swipeDuration;
    }

    /**
     * Grids and staggered grids drag in all four directions (15) and never swipe. A vertical list
     * drags UP|DOWN (3) and swipes LEFT|RIGHT (12), while a horizontal one drags LEFT|RIGHT (12)
     * and swipes UP|DOWN (3). In both cases a positive pendingFlags replaces the swipe flags. For
     * a default vertical list the result is 15 | 12<<8 | 3<<16 = 199695.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        boolean isGrid = layoutManager instanceof GridLayoutManager;
        int dragFlags = 12;
        int swipeFlags = 3;
        if (!isGrid && !(layoutManager instanceof StaggeredGridLayoutManager)) {
            RecyclerView.LayoutManager currentLayoutManager = recyclerView.getLayoutManager();
            // A RecyclerView with no layout manager fails this check instead of falling back to
            // defaults.
            kotlin.jvm.internal.Intrinsics.checkNotNull(currentLayoutManager);
            int orientation;
            if (currentLayoutManager instanceof LinearLayoutManager) {
                orientation = ((LinearLayoutManager) currentLayoutManager).getOrientation();
            } else if (currentLayoutManager instanceof StaggeredGridLayoutManager) {
                orientation = ((StaggeredGridLayoutManager) currentLayoutManager).getOrientation();
            } else {
                // Any other layout manager is treated as vertical.
                orientation = 1;
            }

            int flags = pendingFlags;
            if (orientation == 0) {
                if (flags > 0) {
                    swipeFlags = flags;
                }
            } else {
                swipeFlags = flags > 0 ? flags : dragFlags;
                dragFlags = 3;
            }
        } else {
            dragFlags = 15;
            swipeFlags = 0;
        }

        // A holder can still veto either gesture, which zeroes that part of the result, idle bits
        // included.
        if (viewHolder instanceof SwipeViewHolder) {
            SwipeViewHolder holder = (SwipeViewHolder) viewHolder;
            if (!holder.isDragEnabled()) {
                dragFlags = 0;
            }
            if (!holder.isSwipeEnabled()) {
                swipeFlags = 0;
            }
        }

        // Idle, swipe and drag flags packed into one movement value
        return (swipeFlags | dragFlags) << 0 | swipeFlags << 8 | dragFlags << 16;
    }

    /**
     * Shows the right view only for 8 (RIGHT) and the left view only for 4 (LEFT). Any other
     * value, including the 0 from clearView, hides both. A null side view is skipped.
     */
    public void applyItemState(SwipeViewHolder swipeViewHolder, int direction) {
        View rightView = swipeViewHolder.getRightSwipeView();
        if (rightView != null) {
            if (direction == 8) {
                ViewExtensions.show(rightView, false, 1);
            } else {
                ViewExtensions.hide(rightView, false, 1);
            }
        }

        View leftView = swipeViewHolder.getLeftSwipeView();
        if (leftView != null) {
            if (direction == 4) {
                ViewExtensions.show(leftView, false, 1);
            } else {
                ViewExtensions.hide(leftView, false, 1);
            }
        }

    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return true;
    }


    /**
     * Undoes onChildDraw when a gesture ends. It restores alpha, puts back the elevation saved in
     * the tag and clears the tag so the next swipe lifts the view again. It then resets the
     * translation and hides both side views before the holder hears its position.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        itemView.setAlpha(alpha);
        if (viewHolder instanceof SwipeViewHolder) {
            SwipeViewHolder holder = (SwipeViewHolder) viewHolder;
            View foreground = holder.getForegroundView();
            Object tag = foreground.getTag(R.id.item_touch_helper_previous_elevation);
            if (tag instanceof Float) {
                float previousElevation = (Float) tag;
                foreground.setElevation(previousElevation);
            }

            foreground.setTag(R.id.item_touch_helper_previous_elevation, null);
            foreground.setTranslationX(0f);
            foreground.setTranslationY(0f);
            applyItemState(holder, 0);
            holder.onViewCleared(viewHolder.getAdapterPosition());
        }

    }


    /**
     * Only canMove can refuse a move. Otherwise canSwap is called with the same adapter positions,
     * and true is returned whatever it yields.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (!callback.canMove(viewHolder.getAdapterPosition(), target.getAdapterPosition())) {
            return false;
        } else {
            callback.canSwap(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
    }

    /**
     * Custom drawing covers only swipes (actionState 1, ACTION_STATE_SWIPE) of SwipeViewHolder
     * rows. Drags and other holders use the default drawing, which translates the whole item view.
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == 1 && viewHolder instanceof SwipeViewHolder) {
            SwipeViewHolder holder = (SwipeViewHolder) viewHolder;
            View itemView = holder.getForegroundView();
            // A vertical offset outranks a horizontal one. For example, dX = -40 and dY = 0 give
            // 4, which shows the left view, and both zero give 0, which hides both views.
            applyItemState(holder, dY != 0f ? (dY > 0.0F ? 8 : (dY < 0.0 ? 4 : 0)) : (dX > 0.0F ? 8 : (dX < 0.0 ? 4 : 0)));
            // Lift the active view above its siblings and remember its old elevation
            if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                // Saved in the tag so clearView can restore it. The null check keeps this lift to
                // once per gesture.
                Float originalElevation = itemView.getElevation();
                float maxElevation = 0.0f;
                int childCount = recyclerView.getChildCount();

                for (int index = 0; index < childCount; ++index) {
                    View child = recyclerView.getChildAt(index);
                    if (child != itemView) {
                        float elevation = child.getElevation();
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }

                // For example, siblings at elevations 2 and 4 lift this view to 5, and with no
                // other children it becomes 1.
                itemView.setElevation(maxElevation + 1.0F);
                itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }

            // Only the foreground view is translated, not the item view itself.
            itemView.setTranslationX(dX);
            itemView.setTranslationY(dY);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

    }

    /**
     * The second argument is the new action state. The listener hears every change, idle (0)
     * included, while the holder hears only swipe (1) or drag (2).
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int direction) {
        callback.onItemSwiped(viewHolder, direction);
        if (direction != 0 && viewHolder instanceof SwipeViewHolder) {
            SwipeViewHolder holder = (SwipeViewHolder) viewHolder;
            holder.onSelectedStateChanged(viewHolder.getAdapterPosition(), direction);
            if (direction == 1) {
                holder.getForegroundView();
            }

        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Reported only for SwipeViewHolder rows whose foreground still has a horizontal or vertical offset.
        if (viewHolder instanceof SwipeViewHolder && (((SwipeViewHolder) viewHolder).getForegroundView().getTranslationX() != 0f
                || ((SwipeViewHolder) viewHolder).getForegroundView().getTranslationY() != 0f)) {
            callback.onItemMoved(viewHolder.getAdapterPosition(), direction);
        }

    }

    /**
     * swipeEnabled and longPressDragEnabled start false, so isItemViewSwipeEnabled() and isLongPressDragEnabled() return false until they
     * are set.
     */
    public SwipeCallback(ItemMoveListener callback) {
        this.callback = callback;
        alpha = 1f;
        dragDuration = 300L;
        swipeDuration = 400L;
        // -1 keeps the swipe flags that getMovementFlags chooses, because only positive values
        // override them.
        pendingFlags = -1;
    }

    /**
     * The foreground is the view a swipe translates and lifts; the left and right views are
     * revealed by swipe direction.
     */
    public interface SwipeViewHolder {
        View getRightSwipeView();

        View getLeftSwipeView();

        View getForegroundView();

        boolean isSwipeEnabled();

        boolean isDragEnabled();

        void onSelectedStateChanged(int position, int actionState);

        void onViewCleared(int position);
    }

    /**
     * onItemSwiped gets every action-state change, onItemMoved gets swipes that finished with the
     * foreground still offset, and canMove decides drag moves.
     */
    public interface ItemMoveListener {

        void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        void onItemMoved(int position, int direction);

        boolean canMove(int fromPosition, int toPosition);

        boolean canSwap(int fromPosition, int toPosition);
    }

    public final ItemMoveListener callback;
    public long dragDuration;
    public long swipeDuration;
    public boolean swipeEnabled;
    public boolean longPressDragEnabled;
    public boolean dragEnabled;
    public int pendingFlags;
    public final float alpha;
}
