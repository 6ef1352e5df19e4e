/*
 * Shows a list of promoted apps in a RecyclerView, with one numbered row per map in the shared
 * list, and opens a row's link when it is tapped. Each map is read by its "appname", "image" and
 * "link" keys. onCreateViewHolder attaches the click handler once for each inflated row.
 * onBindViewHolder fills in the text and starts an image load, and when that load completes it
 * swaps the progress bar for the image.
 */
package com.veldevia.cardview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.veldevia.photoFramesEffect.mangaStylesframe.R;

import java.util.ArrayList;
import java.util.HashMap;

public class third_Adapter_Add extends RecyclerView.Adapter<third_Adapter_Add.ContactViewHolder> {

    private Activity act;
    private RecyclerView recList;
    private ArrayList<HashMap<String, String>> list;
    private int itemPosition;

    public third_Adapter_Add(Activity act, RecyclerView recList, ArrayList<HashMap<String, String>> team) {
        this.act = act;
        this.recList = recList;
        list = team;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.third_third_add_row, parent, false);

        itemView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The position is looked up at click time from the tapped child view rather than
                // fixed when the row is created, because a recycled row shows different items over
                // time.
                itemPosition = recList.getChildPosition(v);
                // The link is sent as an ACTION_VIEW intent, so whichever installed app handles
                // that URI opens it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(itemPosition).get("link")));
                act.startActivity(browserIntent);
            }
        });

        return new ContactViewHolder(itemView);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int position) {

        // Numbering is one-based: position 0 shows as "1. " followed by the app name.
        contactViewHolder.appname.setText(String.valueOf(position + 1) + ". " + list.get(position).get("appname"));
        // The image and progress bar visibilities change only in onResourceReady, which Glide
        // calls on a successful load, so a failed load changes neither.
        Glide.with(act).load(list.get(position).get("image")).into(new GlideDrawableImageViewTarget(contactViewHolder.img){
            @Override
            public void onResourceReady(GlideDrawable drawable, GlideAnimation anim) {
                super.onResourceReady(drawable, anim);
                contactViewHolder.img.setVisibility(View.VISIBLE);
                contactViewHolder.progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Holds the three child views, found once for each inflated row, so that binding doesn't
     * search the layout again.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView appname;
        ImageView img;
        ProgressBar progress;

        public ContactViewHolder(View v) {
            super(v);
            img = (ImageView) v.findViewById(R.id.third_third_img_add);
            appname = (TextView) v.findViewById(R.id.third_third_tv_appname);
            progress = (ProgressBar) v.findViewById(R.id.third_third_progressbar);
        }
    }
}
