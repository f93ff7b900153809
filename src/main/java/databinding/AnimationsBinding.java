/*
 * Keeps the views of an eight-card screen with a header, previous and next navigation and an
 * upgrade button, all passed to the constructor. Each numbered slot pairs a card container with a
 * shaped image and a caption. No lookup happens here, so whatever builds this object must find
 * each view and pass it in the constructor's order.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;
import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import com.kingja.supershapeview.view.SuperShapeTextView;

/** Views of features, bound by AnimationsActivity; bg is the root itself. */
public final class AnimationsBinding implements ViewBinding {
    public final ConstraintLayout root, bg;
    /**
     * Card fields and parameters are sorted alphabetically by number word (Eight, Five, Four, One,
     * Seven, Six, Three, Two), so the first card parameter is cardEight, not cardOne.
     */
    public final SuperShapeLinearLayout cardEight, cardFive, cardFour, cardOne, cardSeven, cardSix,
            cardThree, cardTwo;
    public final SuperShapeTextView headerTV, nextBtn, prevBtn, upgradeBtn;
    public final ShapedImageView imgEight, imgFive, imgFour, imgOne, imgSeven, imgSix, imgThree,
            imgTwo;
    public final TextView tvEight, tvFive, tvFour, tvOne, tvSeven, tvSix, tvThree, tvTwo;

    /**
     * The parameter order differs from the field order: headerTV sits between the cards and the
     * images, and upgradeBtn comes last, after the texts. A caller must follow the parameter list,
     * not the fields.
     */
    public AnimationsBinding(ConstraintLayout root, ConstraintLayout bg,
            SuperShapeLinearLayout cardEight, SuperShapeLinearLayout cardFive,
            SuperShapeLinearLayout cardFour, SuperShapeLinearLayout cardOne,
            SuperShapeLinearLayout cardSeven, SuperShapeLinearLayout cardSix,
            SuperShapeLinearLayout cardThree, SuperShapeLinearLayout cardTwo,
            SuperShapeTextView headerTV, ShapedImageView imgEight, ShapedImageView imgFive,
            ShapedImageView imgFour, ShapedImageView imgOne, ShapedImageView imgSeven,
            ShapedImageView imgSix, ShapedImageView imgThree, ShapedImageView imgTwo,
            SuperShapeTextView nextBtn, SuperShapeTextView prevBtn, TextView tvEight,
            TextView tvFive, TextView tvFour, TextView tvOne, TextView tvSeven, TextView tvSix,
            TextView tvThree, TextView tvTwo, SuperShapeTextView upgradeBtn) {
        this.root = root; this.bg = bg;
        this.cardEight = cardEight; this.cardFive = cardFive; this.cardFour = cardFour;
        this.cardOne = cardOne; this.cardSeven = cardSeven; this.cardSix = cardSix;
        this.cardThree = cardThree; this.cardTwo = cardTwo; this.headerTV = headerTV;
        this.imgEight = imgEight; this.imgFive = imgFive; this.imgFour = imgFour;
        this.imgOne = imgOne; this.imgSeven = imgSeven; this.imgSix = imgSix;
        this.imgThree = imgThree; this.imgTwo = imgTwo; this.nextBtn = nextBtn;
        this.prevBtn = prevBtn; this.tvEight = tvEight; this.tvFive = tvFive;
        this.tvFour = tvFour; this.tvOne = tvOne; this.tvSeven = tvSeven; this.tvSix = tvSix;
        this.tvThree = tvThree; this.tvTwo = tvTwo; this.upgradeBtn = upgradeBtn;
    }

    /**
     * Returns root, the view an activity gives to setContentView.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
