/*
 * Small working replacement for the sticky-header library's sectioned adapter, which no registry
 * serves. It wraps an adapter and shows each section's header at the start of a row, before that
 * section's first item, padding rows with empty cells. A header spans its whole row, and an empty
 * cell is as tall as the cell before it, since GridView takes a row's height from its last cell.
 * Header and empty cells can't be clicked; item cells keep the wrapped adapter's ids.
 */
package dev.dworks.libs.astickyheader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class SimpleSectionedGridAdapter extends BaseAdapter {

    private static final int HEADER = -1;
    private static final int EMPTY = -2;

    private final Context mContext;
    private final BaseAdapter mBaseAdapter;
    private final int mHeaderLayout;
    private final int mHeaderTextId;
    private GridView mGridView;
    // per cell: the wrapped position, HEADER or EMPTY; for a header, its section in mCellSections
    private final ArrayList<Integer> mCells = new ArrayList<Integer>();
    private final ArrayList<Section> mCellSections = new ArrayList<Section>();

    public static class Section {
        int firstPosition;
        CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    public SimpleSectionedGridAdapter(Context context, BaseAdapter baseAdapter, int headerLayout, int headerLayoutId,
            int headerTextId) {
        mContext = context;
        mBaseAdapter = baseAdapter;
        mHeaderLayout = headerLayout;
        mHeaderTextId = headerTextId;
    }

    public void setGridView(GridView gridView) {
        mGridView = gridView;
    }

    public void setSections(Section[] sections) {
        Section[] sorted = sections.clone();
        Arrays.sort(sorted, new Comparator<Section>() {
            @Override
            public int compare(Section a, Section b) {
                return a.firstPosition - b.firstPosition;
            }
        });
        int columns = mGridView == null ? 1 : Math.max(1, mGridView.getNumColumns());
        mCells.clear();
        mCellSections.clear();
        int next = 0;
        for (int position = 0; position <= mBaseAdapter.getCount(); position++) {
            while (next < sorted.length && sorted[next].firstPosition == position) {
                addCell(EMPTY, null, (columns - mCells.size() % columns) % columns);
                addCell(HEADER, sorted[next++], 1);
                addCell(EMPTY, null, columns - 1);
            }
            if (position < mBaseAdapter.getCount()) {
                addCell(position, null, 1);
            }
        }
        notifyDataSetChanged();
    }

    private void addCell(int cell, Section section, int times) {
        for (int i = 0; i < times; i++) {
            mCells.add(cell);
            mCellSections.add(section);
        }
    }

    @Override
    public int getCount() {
        return mCells.size();
    }

    @Override
    public Object getItem(int position) {
        int cell = mCells.get(position);
        return cell >= 0 ? mBaseAdapter.getItem(cell) : mCellSections.get(position);
    }

    @Override
    public long getItemId(int position) {
        int cell = mCells.get(position);
        return cell >= 0 ? mBaseAdapter.getItemId(cell) : cell;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return mCells.get(position) >= 0;
    }

    @Override
    public int getViewTypeCount() {
        return mBaseAdapter.getViewTypeCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        int cell = mCells.get(position);
        if (cell >= 0) {
            return mBaseAdapter.getItemViewType(cell);
        }
        return mBaseAdapter.getViewTypeCount() + (cell == HEADER ? 0 : 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int cell = mCells.get(position);
        if (cell >= 0) {
            return mBaseAdapter.getView(cell, convertView, parent);
        }
        if (cell == EMPTY) {
            // a new one each time: a recycled one would keep the height of the row it came from
            return new EmptyCell(mContext);
        }
        View header = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(mHeaderLayout, parent, false);
        header.getLayoutParams().width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ((TextView) header.findViewById(mHeaderTextId)).setText(mCellSections.get(position).title);
        return header;
    }

    private static class EmptyCell extends View {

        EmptyCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // never first in its row, so the cell before it is in the grid and measured already
            ViewGroup grid = (ViewGroup) getParent();
            View before = grid.getChildAt(grid.indexOfChild(this) - 1);
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), before.getMeasuredHeight());
        }
    }
}
