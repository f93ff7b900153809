package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;
import com.kingja.supershapeview.view.SuperShapeLinearLayout;

import info.belnolor.horror_movies.R;

/** Views of front_layout; bg is the root itself. */
public final class FrontLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout bg;
    public final TextView titleTV;
    public final ImageView closeImg;
    public final ImageView loadingImg;
    public final SuperShapeLinearLayout cardOne;
    public final SuperShapeLinearLayout cardTwo;
    public final SuperShapeLinearLayout cardThree;
    public final SuperShapeLinearLayout cardFour;
    public final SuperShapeLinearLayout cardFive;
    public final SuperShapeLinearLayout cardSix;
    public final SuperShapeLinearLayout cardSeven;
    public final SuperShapeLinearLayout cardEight;
    public final TextView tvOne;
    public final TextView tvTwo;
    public final TextView tvThree;
    public final TextView tvFour;
    public final TextView tvFive;
    public final TextView tvSix;
    public final TextView tvSeven;
    public final TextView tvEight;
    public final ShapedImageView imgOne;
    public final ShapedImageView imgTwo;
    public final ShapedImageView imgThree;
    public final ShapedImageView imgFour;
    public final ShapedImageView imgFive;
    public final ShapedImageView imgSix;
    public final ShapedImageView imgSeven;
    public final ShapedImageView imgEight;
    public final View viewOne;
    public final View viewTwo;
    public final View viewThree;
    public final View viewFour;
    public final View viewFive;
    public final View viewSix;
    public final View viewSeven;
    public final View viewEight;

    public FrontLayoutBinding(ConstraintLayout root, ConstraintLayout bg, TextView titleTV,
            ImageView closeImg, ImageView loadingImg, SuperShapeLinearLayout cardOne,
            SuperShapeLinearLayout cardTwo, SuperShapeLinearLayout cardThree,
            SuperShapeLinearLayout cardFour, SuperShapeLinearLayout cardFive,
            SuperShapeLinearLayout cardSix, SuperShapeLinearLayout cardSeven,
            SuperShapeLinearLayout cardEight, TextView tvOne, TextView tvTwo, TextView tvThree,
            TextView tvFour, TextView tvFive, TextView tvSix, TextView tvSeven, TextView tvEight,
            ShapedImageView imgOne, ShapedImageView imgTwo, ShapedImageView imgThree,
            ShapedImageView imgFour, ShapedImageView imgFive, ShapedImageView imgSix,
            ShapedImageView imgSeven, ShapedImageView imgEight, View viewOne, View viewTwo,
            View viewThree, View viewFour, View viewFive, View viewSix, View viewSeven,
            View viewEight) {
        this.root = root;
        this.bg = bg;
        this.titleTV = titleTV;
        this.closeImg = closeImg;
        this.loadingImg = loadingImg;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardSix = cardSix;
        this.cardSeven = cardSeven;
        this.cardEight = cardEight;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
        this.tvFive = tvFive;
        this.tvSix = tvSix;
        this.tvSeven = tvSeven;
        this.tvEight = tvEight;
        this.imgOne = imgOne;
        this.imgTwo = imgTwo;
        this.imgThree = imgThree;
        this.imgFour = imgFour;
        this.imgFive = imgFive;
        this.imgSix = imgSix;
        this.imgSeven = imgSeven;
        this.imgEight = imgEight;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
        this.viewSix = viewSix;
        this.viewSeven = viewSeven;
        this.viewEight = viewEight;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FrontLayoutBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.front_layout, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // id is set before each lookup, so after a break it names the missing view.
        int id;
        missingView:
        {
            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(view, id);
            if (titleTV == null) break missingView;
            id = R.id.closeImg;
            ImageView closeImg = ViewBindings.findChildViewById(view, id);
            if (closeImg == null) break missingView;
            id = R.id.loadingImg;
            ImageView loadingImg = ViewBindings.findChildViewById(view, id);
            if (loadingImg == null) break missingView;
            id = R.id.cardOne;
            SuperShapeLinearLayout cardOne = ViewBindings.findChildViewById(view, id);
            if (cardOne == null) break missingView;
            id = R.id.cardTwo;
            SuperShapeLinearLayout cardTwo = ViewBindings.findChildViewById(view, id);
            if (cardTwo == null) break missingView;
            id = R.id.cardThree;
            SuperShapeLinearLayout cardThree = ViewBindings.findChildViewById(view, id);
            if (cardThree == null) break missingView;
            id = R.id.cardFour;
            SuperShapeLinearLayout cardFour = ViewBindings.findChildViewById(view, id);
            if (cardFour == null) break missingView;
            id = R.id.cardFive;
            SuperShapeLinearLayout cardFive = ViewBindings.findChildViewById(view, id);
            if (cardFive == null) break missingView;
            id = R.id.cardSix;
            SuperShapeLinearLayout cardSix = ViewBindings.findChildViewById(view, id);
            if (cardSix == null) break missingView;
            id = R.id.cardSeven;
            SuperShapeLinearLayout cardSeven = ViewBindings.findChildViewById(view, id);
            if (cardSeven == null) break missingView;
            id = R.id.cardEight;
            SuperShapeLinearLayout cardEight = ViewBindings.findChildViewById(view, id);
            if (cardEight == null) break missingView;
            id = R.id.tvOne;
            TextView tvOne = ViewBindings.findChildViewById(view, id);
            if (tvOne == null) break missingView;
            id = R.id.tvTwo;
            TextView tvTwo = ViewBindings.findChildViewById(view, id);
            if (tvTwo == null) break missingView;
            id = R.id.tvThree;
            TextView tvThree = ViewBindings.findChildViewById(view, id);
            if (tvThree == null) break missingView;
            id = R.id.tvFour;
            TextView tvFour = ViewBindings.findChildViewById(view, id);
            if (tvFour == null) break missingView;
            id = R.id.tvFive;
            TextView tvFive = ViewBindings.findChildViewById(view, id);
            if (tvFive == null) break missingView;
            id = R.id.tvSix;
            TextView tvSix = ViewBindings.findChildViewById(view, id);
            if (tvSix == null) break missingView;
            id = R.id.tvSeven;
            TextView tvSeven = ViewBindings.findChildViewById(view, id);
            if (tvSeven == null) break missingView;
            id = R.id.tvEight;
            TextView tvEight = ViewBindings.findChildViewById(view, id);
            if (tvEight == null) break missingView;
            id = R.id.imgOne;
            ShapedImageView imgOne = ViewBindings.findChildViewById(view, id);
            if (imgOne == null) break missingView;
            id = R.id.imgTwo;
            ShapedImageView imgTwo = ViewBindings.findChildViewById(view, id);
            if (imgTwo == null) break missingView;
            id = R.id.imgThree;
            ShapedImageView imgThree = ViewBindings.findChildViewById(view, id);
            if (imgThree == null) break missingView;
            id = R.id.imgFour;
            ShapedImageView imgFour = ViewBindings.findChildViewById(view, id);
            if (imgFour == null) break missingView;
            id = R.id.imgFive;
            ShapedImageView imgFive = ViewBindings.findChildViewById(view, id);
            if (imgFive == null) break missingView;
            id = R.id.imgSix;
            ShapedImageView imgSix = ViewBindings.findChildViewById(view, id);
            if (imgSix == null) break missingView;
            id = R.id.imgSeven;
            ShapedImageView imgSeven = ViewBindings.findChildViewById(view, id);
            if (imgSeven == null) break missingView;
            id = R.id.imgEight;
            ShapedImageView imgEight = ViewBindings.findChildViewById(view, id);
            if (imgEight == null) break missingView;
            id = R.id.viewOne;
            View viewOne = ViewBindings.findChildViewById(view, id);
            if (viewOne == null) break missingView;
            id = R.id.viewTwo;
            View viewTwo = ViewBindings.findChildViewById(view, id);
            if (viewTwo == null) break missingView;
            id = R.id.viewThree;
            View viewThree = ViewBindings.findChildViewById(view, id);
            if (viewThree == null) break missingView;
            id = R.id.viewFour;
            View viewFour = ViewBindings.findChildViewById(view, id);
            if (viewFour == null) break missingView;
            id = R.id.viewFive;
            View viewFive = ViewBindings.findChildViewById(view, id);
            if (viewFive == null) break missingView;
            id = R.id.viewSix;
            View viewSix = ViewBindings.findChildViewById(view, id);
            if (viewSix == null) break missingView;
            id = R.id.viewSeven;
            View viewSeven = ViewBindings.findChildViewById(view, id);
            if (viewSeven == null) break missingView;
            id = R.id.viewEight;
            View viewEight = ViewBindings.findChildViewById(view, id);
            if (viewEight == null) break missingView;
            return new FrontLayoutBinding(root, root, titleTV, closeImg, loadingImg, cardOne,
                    cardTwo, cardThree, cardFour, cardFive, cardSix, cardSeven, cardEight, tvOne,
                    tvTwo, tvThree, tvFour, tvFive, tvSix, tvSeven, tvEight, imgOne, imgTwo,
                    imgThree, imgFour, imgFive, imgSix, imgSeven, imgEight, viewOne, viewTwo,
                    viewThree, viewFour, viewFive, viewSix, viewSeven, viewEight);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
