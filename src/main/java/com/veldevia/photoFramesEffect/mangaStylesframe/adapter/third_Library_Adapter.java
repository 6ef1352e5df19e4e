/*
 * Shows a grid of icons, one per magsArray entry of the list given to the constructor. getView
 * inflates the third_library_row layout only when no recycled view is offered, caches its
 * ImageView in a ViewHolder kept as the view's tag, and has Glide load the entry's getIcon value
 * into it. icon_128 is shown while the load runs.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veldevia.photoFramesEffect.mangaStylesframe.R;
import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.magsArray;

import java.util.List;

public class third_Library_Adapter extends BaseAdapter {

    private LayoutInflater l_Inflater;
    /**
     * Held by reference, so changes the caller makes to the list appear on the next getCount.
     */
    List<magsArray> list_magazine;

    Context mContext;

    public third_Library_Adapter(Context context, List<magsArray> grid_magazine) {

        mContext = context;
        l_Inflater = LayoutInflater.from(context);
        list_magazine = grid_magazine;
    }

    public int getCount() {

        return list_magazine.size();
    }

    public Object getItem(int position) {

        return list_magazine.get(position);
    }

    public long getItemId(int position) {

        // Position is the id, so an id follows the slot rather than the entry.
        return position;
    }

    static class ViewHolder {
        ImageView lib;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();

        if (convertView == null) {

            // Inflating with a null parent means the row root's layout_ attributes are not applied
            // by the grid.
            convertView = l_Inflater.inflate(R.layout.third_library_row, null);
            holder.lib = (ImageView) convertView.findViewById(R.id.third_img_lib);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Glide's into call replaces any earlier request on the same ImageView, so a recycled cell
        // does not end up with the previous position's icon.
        Glide.with(mContext)
                .load(list_magazine.get(position).getIcon())
                .placeholder(R.drawable.icon_128)
                .into(holder.lib);

        return convertView;
    }
}
