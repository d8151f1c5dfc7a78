/*
 * Lets the user reorder a RecyclerView's rows by dragging them up or down and reports each move to
 * a listener. onMove shifts the dragged item one slot at a time through the adapter's list until
 * it reaches the target, then notifies the listener and the adapter; clearView, called when the
 * drag ends, calls onClearView and rebinds every row. The list changes only when the adapter is a
 * MyLocationRecyclerViewAdapter.
 */
package com.ixrefen.weather365.mylocation;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

public class ItemTouchListener extends ItemTouchHelper.Callback {
    private RecyclerView.Adapter itemAdapter;
    private OnClearViewListenner listenner;

    public interface OnClearViewListenner {
        void onClearView();

        void onMove(int fromPos, int toPos);
    }

    public ItemTouchListener(RecyclerView.Adapter itemAdapter, OnClearViewListenner listenner) {
        this.itemAdapter = itemAdapter;
        this.listenner = listenner;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only drag up and down is allowed; no swipe directions are given.
        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.DOWN | ItemTouchHelper.UP);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPos = viewHolder.getAdapterPosition();
        int toPos = target.getAdapterPosition();

        // Swapping neighbours one by one keeps the order of the other items: from 1 to 4 swaps
        // (1,2), (2,3), (3,4), moving the item to index 4 and shifting the three between up by
        // one.
        if (fromPos < toPos) {
            for (int i = fromPos; i < toPos; i++) {

                if (itemAdapter instanceof MyLocationRecyclerViewAdapter) {
                    Collections.swap(((MyLocationRecyclerViewAdapter) itemAdapter).getData(), i, i + 1);
                }
            }
        } else {
            for (int i = fromPos; i > toPos; i--) {
                if (itemAdapter instanceof MyLocationRecyclerViewAdapter) {
                    Collections.swap(((MyLocationRecyclerViewAdapter) itemAdapter).getData(), i, i - 1);
                }
            }
        }

        if (listenner != null) {
            listenner.onMove(fromPos, toPos);
        }

        // Called after the list is changed, so the moved row animates to a position that matches
        // the data.
        itemAdapter.notifyItemMoved(fromPos, toPos);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        Log.d("---", "clearview");
        if (listenner != null) {
            if (itemAdapter instanceof MyLocationRecyclerViewAdapter) {
                listenner.onClearView();
                // Rebinds every row from 0 to the list size, so views that depend on position are
                // redrawn after the drop.
                itemAdapter.notifyItemRangeChanged(0, ((MyLocationRecyclerViewAdapter) itemAdapter).getData().size());

            }
        }
    }


}
