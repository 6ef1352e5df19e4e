/*
 * Shows a grid of images, one cell per string in a list of file paths or URLs. getCount and
 * getItem read the list given to the constructor. getView inflates the third_library_row layout
 * only for a new cell, keeps its ImageView in a ViewHolder stored as the view's tag, and has Glide
 * load the string for that position into it.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veldevia.photoFramesEffect.mangaStylesframe.R;

import java.util.ArrayList;

public class third_Grid_Creations_Adapter extends BaseAdapter {

    private LayoutInflater l_Inflater;
    /**
     * Held by reference rather than copied, so changes the caller makes to this list show up on
     * the next getCount.
     */
    ArrayList<String> file_paths;
    Context mContext;

    public third_Grid_Creations_Adapter(Context context, ArrayList<String> filepaths) {
        mContext = context;
        l_Inflater = LayoutInflater.from(context);
        file_paths = filepaths;
    }

    public int getCount() {
        return file_paths.size();
    }

    public Object getItem(int position) {
        return file_paths.get(position);
    }

    /**
     * The position is used as the id, so ids do not stay with an entry when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView lib;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // For a recycled cell this fresh holder is thrown away and replaced by the one saved in
        // the view's tag.
        ViewHolder holder = new ViewHolder();

        if (convertView == null) {

            convertView = l_Inflater.inflate(R.layout.third_library_row, null);
            holder.lib = (ImageView) convertView.findViewById(R.id.third_img_lib);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Logs the path at error level each time a cell is bound, which happens again on every
        // scroll.
        Log.e("File paths == ", "~~~~~" + file_paths.get(position));

        Glide.with(mContext)
                .load(file_paths.get(position))
                .into(holder.lib);
        return convertView;
    }
}
