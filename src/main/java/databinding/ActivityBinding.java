/*
 * Keeps the views of an eight-card screen with a title and previous and next buttons, all passed
 * ready-made to one constructor. Each card slot has four parts named by the same number word: a
 * card container, an image, a text and a plain view. Nothing here looks views up, so whatever
 * builds this object must find each view and pass it in the constructor's exact order.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;
import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import com.kingja.supershapeview.view.SuperShapeTextView;

/** Views of frontchannel, bound by FrontChannelActivity; bg is the root itself. */
public final class ActivityBinding implements ViewBinding {
    public final ConstraintLayout root, bg;
    /**
     * Card fields and parameters run in alphabetical order of their number words (Eight, Five,
     * Four, One, Seven, Six, Three, Two), not counting order, so positional arguments must follow
     * that order.
     */
    public final SuperShapeLinearLayout cardEight, cardFive, cardFour, cardOne, cardSeven, cardSix,
            cardThree, cardTwo;
    public final ShapedImageView imgEight, imgFive, imgFour, imgOne, imgSeven, imgSix, imgThree,
            imgTwo;
    public final SuperShapeTextView nextBtn, prevBtn, titleTV;
    public final TextView tvEight, tvFive, tvFour, tvOne, tvSeven, tvSix, tvThree, tvTwo;
    public final View viewEight, viewFive, viewFour, viewOne, viewSeven, viewSix, viewThree,
            viewTwo;

    /**
     * The constructor takes 37 views. Many of them share a type, so two same-typed arguments
     * passed in swapped places, such as tvOne and tvTwo, still compile and quietly bind the wrong
     * views.
     */
    public ActivityBinding(ConstraintLayout root, ConstraintLayout bg,
            SuperShapeLinearLayout cardEight, SuperShapeLinearLayout cardFive,
            SuperShapeLinearLayout cardFour, SuperShapeLinearLayout cardOne,
            SuperShapeLinearLayout cardSeven, SuperShapeLinearLayout cardSix,
            SuperShapeLinearLayout cardThree, SuperShapeLinearLayout cardTwo,
            ShapedImageView imgEight, ShapedImageView imgFive, ShapedImageView imgFour,
            ShapedImageView imgOne, ShapedImageView imgSeven, ShapedImageView imgSix,
            ShapedImageView imgThree, ShapedImageView imgTwo, SuperShapeTextView nextBtn,
            SuperShapeTextView prevBtn, SuperShapeTextView titleTV, TextView tvEight,
            TextView tvFive, TextView tvFour, TextView tvOne, TextView tvSeven, TextView tvSix,
            TextView tvThree, TextView tvTwo, View viewEight, View viewFive, View viewFour,
            View viewOne, View viewSeven, View viewSix, View viewThree, View viewTwo) {
        this.root = root; this.bg = bg;
        this.cardEight = cardEight; this.cardFive = cardFive; this.cardFour = cardFour;
        this.cardOne = cardOne; this.cardSeven = cardSeven; this.cardSix = cardSix;
        this.cardThree = cardThree; this.cardTwo = cardTwo;
        this.imgEight = imgEight; this.imgFive = imgFive; this.imgFour = imgFour;
        this.imgOne = imgOne; this.imgSeven = imgSeven; this.imgSix = imgSix;
        this.imgThree = imgThree; this.imgTwo = imgTwo;
        this.nextBtn = nextBtn; this.prevBtn = prevBtn; this.titleTV = titleTV;
        this.tvEight = tvEight; this.tvFive = tvFive; this.tvFour = tvFour; this.tvOne = tvOne;
        this.tvSeven = tvSeven; this.tvSix = tvSix; this.tvThree = tvThree; this.tvTwo = tvTwo;
        this.viewEight = viewEight; this.viewFive = viewFive; this.viewFour = viewFour;
        this.viewOne = viewOne; this.viewSeven = viewSeven; this.viewSix = viewSix;
        this.viewThree = viewThree; this.viewTwo = viewTwo;
    }

    /**
     * Returns root, the view an activity sets as its content.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
