package com.veldevia.cardview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Shows an adapter's cards as a stack with position 0 on top. Dragging or flinging the top card to
 * the right or to the left dismisses it, shows the next one and calls its model's listener:
 * onLike() for right, onDislike() for left. A tap reaches the card's own click listener.
 */
public class third_CardContainer extends ViewGroup {

    /**
     * At most four cards are in the hierarchy at once; each dismissal adds the next one.
     */
    private static final int MAX_VISIBLE = 4;

    private ListAdapter mAdapter;
    private int mNextAdapterPosition;
    private View mTopCard;
    private final int mTouchSlop;
    private final int mFlingVelocity;
    private float mDownX, mDownY, mLastX;
    private long mLastTime;
    private boolean mDragging;

    public third_CardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        // A fling must be eight times the system's minimum fling velocity.
        mFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
    }

    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        // Restarts from adapter position 0 and drops the cards now shown.
        mNextAdapterPosition = 0;
        removeAllViews();
        fill();
    }

    /**
     * Adds the next cards underneath the ones shown, so the lowest adapter position stays on top.
     */
    private void fill() {
        while (getChildCount() < MAX_VISIBLE && mNextAdapterPosition < mAdapter.getCount()) {
            // Index 0 is drawn first, so a new card goes under the others and the last child is
            // the top card.
            addView(mAdapter.getView(mNextAdapterPosition++, null, this), 0);
        }
        // Null when the adapter has no cards left; touches are then ignored.
        mTopCard = getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            // Every card gets exactly the padded area, so the cards lie on top of each other.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = mLastX = ev.getX();
            mDownY = ev.getY();
            mLastTime = ev.getEventTime();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            mDragging = true;
        }
        // Intercepting takes the rest of the gesture from the card, so a drag never also clicks
        // it.
        return mDragging && mTopCard != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTopCard == null) {
            return false;
        }
        // Measured from the down point, not from the last move.
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mTopCard.setTranslationX(dx);
                mTopCard.setTranslationY(ev.getY() - mDownY);
                // The tilt grows with the drag: dragging a full width tilts the card 15 degrees.
                mTopCard.setRotation(15 * dx / getWidth());
                mLastX = ev.getX();
                mLastTime = ev.getEventTime();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pixels per second over the last step. 30 px in 20 ms is 1500 px/s; Math.max
                // avoids dividing by zero when both events share a time.
                float velocity = (ev.getX() - mLastX) * 1000 / Math.max(1, ev.getEventTime() - mLastTime);
                // Dismisses past a third of the width, or on a fast fling in the same direction as
                // the drag.
                if (Math.abs(dx) > getWidth() / 3 || (Math.abs(velocity) > mFlingVelocity && velocity * dx > 0)) {
                    dismissTop(dx > 0);
                } else {
                    // Otherwise the card animates back to rest.
                    mTopCard.animate().translationX(0).translationY(0).rotation(0);
                }
                mDragging = false;
                break;
        }
        return true;
    }

    private void dismissTop(final boolean right) {
        final View card = mTopCard;
        // The top card's adapter position is the next position minus the cards shown: 4 - 4 = 0.
        // This must run before removeView changes the count.
        final third_CardModel model = (third_CardModel) mAdapter.getItem(mNextAdapterPosition - getChildCount());
        // Cleared so no new drag can start while the card flies out.
        mTopCard = null;
        card.animate().translationX(right ? getWidth() : -getWidth()).alpha(0).setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(card);
                        // Refills before the listener runs, so a listener that sets the adapter
                        // again starts from a settled stack.
                        fill();
                        third_CardModel.OnCardDismissedListener listener = model.getOnCardDismissedListener();
                        if (listener != null) {
                            if (right) {
                                listener.onLike();
                            } else {
                                listener.onDislike();
                            }
                        }
                    }
                });
    }
}
