/*
 * Small working replacement for the sticky-header library's grid view, which no registry serves:
 * a GridView that also tells its adapter the column count asked for in its layout.
 */
package dev.dworks.libs.astickyheader.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PinnedSectionGridView extends GridView {

    // no initialiser: GridView's constructor sets it through setNumColumns
    private int mRequestedColumns;

    public PinnedSectionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setNumColumns(int numColumns) {
        mRequestedColumns = numColumns;
        super.setNumColumns(numColumns);
    }

    /**
     * The laid-out count once known, else the one asked for, else 1.
     */
    @Override
    public int getNumColumns() {
        int columns = super.getNumColumns();
        return columns > 0 ? columns : Math.max(1, mRequestedColumns);
    }
}
