/*
 * Lays items out with a LinearLayoutManager that starts horizontal, and snaps them with a
 * PagerSnapHelper whose smooth scroller always takes transitionMillis. The current item changes in
 * two ways: scrollToPosition sets it at once and centres the item on the next layout, and a scroll
 * that comes to rest takes the position of the snapped view. Every scroll step passes each child's
 * distance from the centre, in item sizes, to the optional ScaleTransformer. Listeners hear of the
 * current item only through changeTo, which filters out repeats and invalid positions.
 */
package com.jalvino.thailandtong.view.widget.discreterecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.jalvino.thailandtong.view.widget.discreterecyclerview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that settles on one item at a time, centred, and tells its listeners which item
 * is current. A new adapter or a change of its data starts again at the first item.
 */
public class DiscreteRecyclerView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper;
    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    /**
     * Only onChanged is overridden, so notifyDataSetChanged restarts the view, but item-range
     * notifications do not.
     */
    private final AdapterDataObserver restart = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Clearing current first means changeTo notifies listeners even when the start
            // position equals the old current.
            current = NO_POSITION;
            // An InfiniteScrollAdapter starts near the middle of its huge range so the user can
            // scroll both ways; other adapters start at 0.
            scrollToPosition(getAdapter() instanceof InfiniteScrollAdapter ? ((InfiniteScrollAdapter) getAdapter()).getStartPosition() : 0);
        }
    };
    /**
     * Read each time a snap scroller finds its target, so setItemTransitionTimeMillis affects
     * later snaps too.
     */
    private int transitionMillis = 150;
    private ScaleTransformer transformer;
    private int current = NO_POSITION;
    /**
     * A position waiting to be centred; RecyclerView's scrollToPosition only brings an item on
     * screen, so onLayout finishes the job.
     */
    private int pendingCenter = NO_POSITION;

    public interface OnItemChangedListener {
        void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition);
    }

    public DiscreteRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper = new PagerSnapHelper() {
            @Override
            protected LinearSmoothScroller createSnapScroller(LayoutManager lm) {
                return new LinearSmoothScroller(getContext()) {
                    @Override
                    protected void onTargetFound(View targetView, State state, Action action) {
                        int[] distance = calculateDistanceToFinalSnap(lm, targetView);
                        // Replaces the distance-based duration with the fixed transitionMillis and
                        // a decelerating curve, so every snap takes the same time.
                        action.update(distance[0], distance[1], transitionMillis, new DecelerateInterpolator());
                    }
                };
            }
        };
        snapHelper.attachToRecyclerView(this);
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation == DSVOrientation.HORIZONTAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    public void setItemTransitionTimeMillis(int millis) {
        transitionMillis = millis;
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.transformer = transformer;
    }

    public void addOnItemChangedListener(OnItemChangedListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the old adapter stops its data changes from restarting this view.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(restart);
        }
        super.setAdapter(adapter);
        // The adapter must not be null: calling a method on null here throws.
        adapter.registerAdapterDataObserver(restart);
        // Runs the restart at once, because a new adapter does not trigger its own onChanged.
        restart.onChanged();
    }

    /** Jumps to the position, centres it once laid out and makes it current. */
    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // Kept even when changeTo rejects the position; onLayout clears it only once a view for it
        // exists.
        pendingCenter = position;
        changeTo(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Nothing happens until a view for the pending position has been laid out. Clearing
        // pendingCenter before scrolling keeps later layouts from moving the item again.
        View view = layoutManager.findViewByPosition(pendingCenter);
        if (view != null) {
            pendingCenter = NO_POSITION;
            int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
            // RecyclerView.scrollBy dispatches onScrolled, so the transformer also runs after this
            // centring.
            scrollBy(distance[0], distance[1]);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        boolean horizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        for (int i = 0; transformer != null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Twice the distance between the child's centre and the view's centre. For a view 1000
            // px wide and a child 300 px wide at left 850: 850 + 1150 − 1000 = 1000, then / 2 =
            // 500, then / 300 ≈ 1.67 items. Math.max(1, …) avoids dividing by zero for a child not
            // yet measured.
            float offset = horizontal ? child.getLeft() + child.getRight() - getWidth() : child.getTop() + child.getBottom() - getHeight();
            transformer.transformItem(child, offset / 2 / Math.max(1, horizontal ? child.getWidth() : child.getHeight()));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Only a scroll that comes to rest picks a new current item; the snap view is the child
        // nearest the centre.
        View view = state == SCROLL_STATE_IDLE ? snapHelper.findSnapView(layoutManager) : null;
        if (view != null) {
            changeTo(getChildAdapterPosition(view));
        }
    }

    private void changeTo(int position) {
        // Skips repeats, NO_POSITION, a missing adapter and positions past the end, such as
        // position 0 of an empty adapter.
        if (position != current && position != NO_POSITION && getAdapter() != null && position < getAdapter().getItemCount()) {
            current = position;
            for (OnItemChangedListener listener : listeners) {
                // The holder can be null when the item is not laid out yet, as right after
                // scrollToPosition.
                listener.onCurrentItemChanged(findViewHolderForAdapterPosition(position), position);
            }
        }
    }
}
