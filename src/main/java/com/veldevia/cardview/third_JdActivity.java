/*
 * Acts as the home screen: it builds a card stack from the shared promoted-app list and wires
 * three buttons to third_MainActivity, third_MyCreationsActivity and third_AddActivity. Cards are
 * added from the last list entry down to the first, and entry 0 is added last. Entry 0 carries a
 * dismissal listener that hands the container the same adapter again once that card is liked or
 * disliked.
 */
package com.veldevia.cardview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;

import com.veldevia.photoFramesEffect.mangaStylesframe.R;
import com.veldevia.photoFramesEffect.mangaStylesframe.third_DataHolder;
import com.veldevia.photoFramesEffect.mangaStylesframe.third_MainActivity;
import com.veldevia.photoFramesEffect.mangaStylesframe.third_MyCreationsActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class third_JdActivity extends ActionBarActivity {

    private third_CardContainer mCardContainer;
    private ImageView camera,gallery,more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_third_activity_jd);

        mCardContainer = (third_CardContainer) findViewById(R.id.third_third_layoutview);

        try {
            final third_SimpleCardStackAdapter adapter = new third_SimpleCardStackAdapter(this);
            ArrayList<HashMap<String, String>> adds = third_DataHolder.getAdds();
            // Runs from the last index down to 1 and skips index 0, which is added after the loop;
            // with 4 entries the order is 3, 2, 1, then 0.
            for (int i = adds.size() - 1; i > 0; i--) {
                third_CardModel card = new third_CardModel(adds.get(i).get("appname"), adds.get(i).get("image"));
                adapter.add(card);
            }

            // On an empty list, index 0 throws, and the catch below absorbs it, leaving the
            // container with no adapter.
            third_CardModel firstCard = new third_CardModel(adds.get(0).get("appname"), adds.get(0).get("image"));
            // Both outcomes reset the container with the same adapter object, so liking and
            // disliking are handled the same way.
            firstCard.setOnCardDismissedListener(new third_CardModel.OnCardDismissedListener() {
                @Override
                public void onLike() {

                    mCardContainer.setAdapter(adapter);

                }

                @Override
                public void onDislike() {
                    mCardContainer.setAdapter(adapter);
                }

            });
            adapter.add(firstCard);

            mCardContainer.setAdapter(adapter);

        } catch (Exception e) {
        }
        // The buttons are wired after the try block, so they still work when the card stack failed
        // to build.
        camera = (ImageView) findViewById(R.id.third_third_img_camera);
        gallery = (ImageView) findViewById(R.id.third_third_img_gallery);
        more = (ImageView) findViewById(R.id.third_third_img_more);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(third_JdActivity.this, third_MainActivity.class));

            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(third_JdActivity.this, third_MyCreationsActivity.class));

            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(third_JdActivity.this, third_AddActivity.class));
            }
        });
    }
}
