package com.google.samples.apps.iosched.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per page of a ViewPager, titled by the adapter's getPageTitle. A tap on a tab selects
 * its page; the selected tab is marked in the indicator colour and follows the pager.
 */
public class third_SlidingTabLayout extends HorizontalScrollView {

    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private boolean mDistributeEvenly;
    private ViewPager mViewPager;
    private final TabStrip mTabStrip;

    public third_SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scroll bar is hidden; the tabs themselves show where the view is scrolled.
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the full width when the tabs are narrower than the view, so
        // weighted tabs in distribute-evenly mode have room to share.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Tabs are inflated from these ids inside setViewPager, so this must be called first.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    /**
     * Must not be empty: onDraw picks the colour by position modulo its length. With two colours,
     * tab 3 uses colors[1].
     */
    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.mColors = colors;
        mTabStrip.invalidate();
    }

    /**
     * Read only while tabs are built in setViewPager, so set it first.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    public void setViewPager(ViewPager viewPager) {
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mTabStrip.onPageScrolled(position, positionOffset);
                View tab = mTabStrip.getChildAt(position);
                if (tab != null) {
                    // The scroll follows the page offset. A 200 px tab at left 400 with offset 0.5
                    // scrolls to 500.
                    smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()), 0);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The offset is reset to 0 so the indicator rests exactly under the chosen tab.
                mTabStrip.onPageScrolled(position, 0);
            }
        });
        // The pager must already have its adapter; one tab is made per page.
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
            ((TextView) tabView.findViewById(mTabViewTextViewId)).setText(adapter.getPageTitle(i));
            if (mDistributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                // Width 0 with weight 1 gives every tab an equal share of the strip's width.
                lp.width = 0;
                lp.weight = 1;
            }
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabStrip.addView(tabView);
        }
        // Marks the pager's current tab at once, without waiting for a scroll event.
        mTabStrip.onPageScrolled(viewPager.getCurrentItem(), 0);
    }

    /**
     * The row of tabs; it draws the indicator under the selected tab.
     */
    private static class TabStrip extends LinearLayout {
        private static final int INDICATOR_DP = 3;
        private final Paint mPaint = new Paint();
        private int[] mColors = {0xFF33B5E5};
        private int mSelectedPosition;
        private float mSelectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw unless this is cleared, and the indicator would never be
            // drawn.
            setWillNotDraw(false);
        }

        void onPageScrolled(int position, float positionOffset) {
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            for (int i = 0; i < getChildCount(); i++) {
                // Selection goes to the nearest tab. Position 2 with offset 0.6 rounds to 3.
                getChildAt(i).setSelected(i == Math.round(position + positionOffset));
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            View selected = getChildAt(mSelectedPosition);
            if (selected == null) {
                return;
            }
            int left = selected.getLeft();
            int right = selected.getRight();
            View next = getChildAt(mSelectedPosition + 1);
            // Slides between this tab and the next. Left 100, next left 300 and offset 0.25 give
            // 150.
            if (next != null && mSelectionOffset > 0) {
                left += (int) (mSelectionOffset * (next.getLeft() - left));
                right += (int) (mSelectionOffset * (next.getRight() - right));
            }
            mPaint.setColor(mColors[mSelectedPosition % mColors.length]);
            // Converts dp to pixels. 3 dp at density 2 is 6 px.
            int thickness = (int) (INDICATOR_DP * getResources().getDisplayMetrics().density);
            canvas.drawRect(left, getHeight() - thickness, right, getHeight(), mPaint);
        }
    }
}
