/*
 * Reports Integer.MAX_VALUE items while the wrapped adapter has any, and zero otherwise. It
 * delegates view creation and binding to the wrapped adapter, reducing positions modulo the
 * wrapped item count. Only whole-data changes of the wrapped adapter are forwarded. Instances come
 * from wrap, because the constructor is private.
 */
package com.jalvino.thailandtong.view.widget.discreterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Repeats a wrapped adapter's items without end in both directions; positions map back to the
 * wrapped adapter with getRealPosition.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    /**
     * 1073741823, about a billion positions away from either end of the int range.
     */
    private static final int CENTER = Integer.MAX_VALUE / 2;
    private final RecyclerView.Adapter<T> wrapped;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    public int getRealPosition(int position) {
        // Divides by the wrapped count, so it must not be called while the wrapped adapter is
        // empty.
        return position % wrapped.getItemCount();
    }

    /** The position near the middle that shows the wrapped adapter's first item. */
    int getStartPosition() {
        // Rounds the centre down to a multiple of the count, so its real position is 0. With 4
        // items: 1073741823 % 4 = 3, giving a start of 1073741820.
        return wrapped.getItemCount() == 0 ? 0 : CENTER - CENTER % wrapped.getItemCount();
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        // Zero when the wrapped adapter is empty, so no binding takes place and getRealPosition is
        // never asked to divide by zero.
        return wrapped.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }
}
