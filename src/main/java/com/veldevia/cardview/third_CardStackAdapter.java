package com.veldevia.cardview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Holds the cards in the order they were added; each card's view comes from getCardView.
 */
public abstract class third_CardStackAdapter extends third_BaseCardStackAdapter {

    private final Context mContext;
    private final ArrayList<third_CardModel> mData = new ArrayList<third_CardModel>();

    public third_CardStackAdapter(Context context) {
        mContext = context;
    }

    public void add(third_CardModel item) {
        mData.add(item);
        // The container registers no observer; a card added here shows on its next fill, after a
        // dismissal or setAdapter.
        notifyDataSetChanged();
    }

    public Context getContext() {
        return mContext;
    }

    public abstract View getCardView(int position, third_CardModel model, View recycled, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The container always passes null as convertView, so getCardView gets no view to reuse.
        return getCardView(position, getItem(position), convertView, parent);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public third_CardModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift if cards are ever removed.
        return position;
    }
}
