package com.belverex.rdq.jmnqa.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gallery list: the row at the middle of the RecyclerView is the selected one. Both ends are
 * padded by half of the room left beside one row, so the first and the last row can reach the
 * middle too. A LinearSnapHelper lines the nearest row up with the middle when a drag or fling
 * ends, and the row there is reported to the OnItemSelectedListener. Programmatic scrollBy steps
 * select the row that comes to the middle as well. The selected row's view is marked selected.
 * All rows are taken to be as high (or wide) as the first one.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private RecyclerView mRecyclerView;
    private int mSelectedPosition = RecyclerView.NO_POSITION;
    private boolean mCallbackInFling;
    private OnItemSelectedListener mOnItemSelectedListener;
    private final Runnable mSelectCenter = this::selectCenter;
    private final Runnable mSnapToCenter = this::snapToCenter;

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    /**
     * @param orientation LinearLayoutManager.HORIZONTAL (0) or VERTICAL (1)
     */
    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /**
     * Installs this layout manager on the list and puts the row at position in the middle. That
     * row counts as selected without being reported. Called again, it only moves the selection.
     */
    public void attach(RecyclerView recyclerView, int position) {
        mRecyclerView = recyclerView;
        mSelectedPosition = Math.max(0, position);
        recyclerView.setLayoutManager(this);
        // The padding only makes room for the end rows; rows are drawn across it.
        recyclerView.setClipToPadding(false);
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(mScrollListener);
        recyclerView.addOnScrollListener(mScrollListener);
        scrollToPositionWithOffset(mSelectedPosition, 0);
    }

    /**
     * When true, the middle row is reported each time it changes during a fling, not only when
     * the list stops.
     */
    public void setCallbackInFling(boolean callbackInFling) {
        mCallbackInFling = callbackInFling;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mRecyclerView != null && state.getItemCount() > 0
                && (getChildCount() > 0 || !state.isPreLayout())) {
            updateEdgePadding(recycler);
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        refreshSelectedState();
        if (mRecyclerView != null) {
            // Reported after the layout pass, so the listener may change the list.
            mRecyclerView.removeCallbacks(mSelectCenter);
            mRecyclerView.post(mSelectCenter);
        }
    }

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                selectCenter();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dx == 0 && dy == 0) {
                return;
            }
            refreshSelectedState();
            int scrollState = recyclerView.getScrollState();
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                // Moved by scrollBy: the row now in the middle is selected, and a step that was
                // not a whole row is lined up afterwards.
                selectCenter();
                recyclerView.removeCallbacks(mSnapToCenter);
                recyclerView.post(mSnapToCenter);
            } else if (scrollState == RecyclerView.SCROLL_STATE_SETTLING && mCallbackInFling) {
                selectCenter();
            }
        }
    };

    /**
     * Pads the start and the end so that a row lying right after the start padding is centred.
     */
    private void updateEdgePadding(RecyclerView.Recycler recycler) {
        boolean vertical = getOrientation() == VERTICAL;
        int rowSize;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            rowSize = vertical ? getDecoratedMeasuredHeight(child) : getDecoratedMeasuredWidth(child);
        } else {
            View probe = recycler.getViewForPosition(0);
            measureChildWithMargins(probe, 0, 0);
            rowSize = vertical ? getDecoratedMeasuredHeight(probe) : getDecoratedMeasuredWidth(probe);
            recycler.recycleView(probe);
        }
        int total = vertical ? getHeight() : getWidth();
        int start = Math.max(0, total / 2 - rowSize / 2);
        int end = Math.max(0, total - start - rowSize);
        RecyclerView rv = mRecyclerView;
        if (vertical) {
            if (rv.getPaddingTop() != start || rv.getPaddingBottom() != end) {
                rv.setPadding(rv.getPaddingLeft(), start, rv.getPaddingRight(), end);
            }
        } else {
            if (rv.getPaddingLeft() != start || rv.getPaddingRight() != end) {
                rv.setPadding(start, rv.getPaddingTop(), end, rv.getPaddingBottom());
            }
        }
    }

    /**
     * Makes the row in the middle the selected one and reports it when it changed. Nothing is
     * reported while dragging, nor during a fling unless setCallbackInFling(true).
     */
    private void selectCenter() {
        if (mRecyclerView == null) {
            return;
        }
        int scrollState = mRecyclerView.getScrollState();
        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                || (scrollState == RecyclerView.SCROLL_STATE_SETTLING && !mCallbackInFling)) {
            return;
        }
        View center = mSnapHelper.findSnapView(this);
        if (center == null) {
            return;
        }
        int position = getPosition(center);
        if (position != mSelectedPosition) {
            mSelectedPosition = position;
            refreshSelectedState();
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(mRecyclerView, center, position);
            }
        }
    }

    /**
     * Lines the row nearest the middle up with it, when the list is at rest.
     */
    private void snapToCenter() {
        if (mRecyclerView == null || mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View center = mSnapHelper.findSnapView(this);
        if (center == null) {
            return;
        }
        int[] distance = mSnapHelper.calculateDistanceToFinalSnap(this, center);
        if (distance[0] != 0 || distance[1] != 0) {
            mRecyclerView.smoothScrollBy(distance[0], distance[1]);
        }
    }

    private void refreshSelectedState() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(getPosition(child) == mSelectedPosition);
        }
    }
}
