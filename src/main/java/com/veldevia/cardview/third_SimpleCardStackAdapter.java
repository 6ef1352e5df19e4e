/*
 * Builds each card view for the card stack. It inflates the card layout only when no recycled view
 * is offered, shows the model's title, and loads an image from the model's description, which
 * third_JdActivity fills from the "image" key. Tapping a card opens a link taken from the shared
 * list at the reversed position, because the cards were added from the last entry to the first.
 */
package com.veldevia.cardview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.veldevia.photoFramesEffect.mangaStylesframe.R;
import com.veldevia.photoFramesEffect.mangaStylesframe.third_DataHolder;

public final class third_SimpleCardStackAdapter extends third_CardStackAdapter {

    View convertView;
    public third_SimpleCardStackAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getCardView(final int position, third_CardModel model, View recycledView, ViewGroup parent) {

        // The convertView field is overwritten for every card, so it only ever refers to the most
        // recently built view.
        convertView = recycledView;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.third_third_std_card_inner, parent, false);
            assert convertView != null;
        }

        ((TextView)convertView.findViewById(R.id.third_third_title)).setText(model.getTitle());

        // the card this load belongs to, since the field is reassigned for every card
        final View cardView = convertView;
        Glide.with(getContext()).load(model.getDescription()).into(new GlideDrawableImageViewTarget((ImageView)convertView.findViewById(R.id.third_third_image)){
            @Override
            public void onResourceReady(GlideDrawable drawable, GlideAnimation anim) {
                super.onResourceReady(drawable, anim);
                // The visibility switch happens only after a successful load, inside the card that
                // started it.
                cardView.findViewById(R.id.third_third_image).setVisibility(View.VISIBLE);
                cardView.findViewById(R.id.third_third_progressbar).setVisibility(View.GONE);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Position p maps to list index count-1-p; with 5 cards, position 0 opens entry 4
                // and position 4 opens entry 0. This holds only while the adapter contains exactly
                // the shared list's entries in the order third_JdActivity adds them.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,  Uri.parse(third_DataHolder.getAdds().get(getCount() - 1 - position).get("link")));
                getContext().startActivity(browserIntent);
            }
        });

        return convertView;
    }
}
