package com.veldevia.cardview;

/**
 * One card of the home stack: its title, its description (the image URL) and what to do when it is
 * swiped away.
 */
public class third_CardModel {

    private String title;
    private String description;
    private OnCardDismissedListener mOnCardDismissedListener;

    /**
     * Called once per dismissal, after the next card is shown.
     */
    public interface OnCardDismissedListener {
        void onLike();

        void onDislike();
    }

    public third_CardModel(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * May be null; a dismissal then calls nothing.
     */
    public OnCardDismissedListener getOnCardDismissedListener() {
        return mOnCardDismissedListener;
    }

    public void setOnCardDismissedListener(OnCardDismissedListener listener) {
        this.mOnCardDismissedListener = listener;
    }
}
