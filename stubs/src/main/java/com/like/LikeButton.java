// Stand-in for LikeButton of com.github.jd-alexander:LikeButton, which Maven Central does not serve: a plain star
// toggle. A tap flips the liked state and calls the listener; setLiked changes the state without calling it.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {
    private boolean liked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    /**
     * The library's XML attributes, such as its like and unlike drawables, are ignored, and no
     * like animation plays.
     */
    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setLiked(false);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        setContentDescription(liked ? "Liked" : "Like");
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public boolean performClick() {
        setLiked(!liked);
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
        return super.performClick();
    }
}
