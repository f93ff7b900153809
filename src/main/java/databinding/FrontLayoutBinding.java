/*
 * Keeps the front layout's views and supplies req, the shared lookup that ActivityUpgradeBinding,
 * MessageBinding and UpgradeModelBinding also import. inflate builds the layout with no parent and
 * casts its top element to ConstraintLayout. It then fetches each child with req in constructor
 * order, so a missing id stops inflation with an exception instead of leaving a null field.
 */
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
    public final ConstraintLayout root, bg;
    public final TextView titleTV;
    public final ImageView closeImg, loadingImg;
    /**
     * Card fields here run in counting order, One to Eight, unlike the alphabetical order in
     * ActivityBinding and AnimationsBinding.
     */
    public final SuperShapeLinearLayout cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix,
            cardSeven, cardEight;
    public final TextView tvOne, tvTwo, tvThree, tvFour, tvFive, tvSix, tvSeven, tvEight;
    public final ShapedImageView imgOne, imgTwo, imgThree, imgFour, imgFive, imgSix, imgSeven,
            imgEight;
    public final View viewOne, viewTwo, viewThree, viewFour, viewFive, viewSix, viewSeven,
            viewEight;

    /**
     * The constructor takes 37 views: root and bg, the title, two plain images, then eight each of
     * cards, texts, shaped images and views, in counting order.
     */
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
        this.root = root; this.bg = bg; this.titleTV = titleTV;
        this.closeImg = closeImg; this.loadingImg = loadingImg;
        this.cardOne = cardOne; this.cardTwo = cardTwo; this.cardThree = cardThree;
        this.cardFour = cardFour; this.cardFive = cardFive; this.cardSix = cardSix;
        this.cardSeven = cardSeven; this.cardEight = cardEight;
        this.tvOne = tvOne; this.tvTwo = tvTwo; this.tvThree = tvThree; this.tvFour = tvFour;
        this.tvFive = tvFive; this.tvSix = tvSix; this.tvSeven = tvSeven; this.tvEight = tvEight;
        this.imgOne = imgOne; this.imgTwo = imgTwo; this.imgThree = imgThree;
        this.imgFour = imgFour; this.imgFive = imgFive; this.imgSix = imgSix;
        this.imgSeven = imgSeven; this.imgEight = imgEight;
        this.viewOne = viewOne; this.viewTwo = viewTwo; this.viewThree = viewThree;
        this.viewFour = viewFour; this.viewFive = viewFive; this.viewSix = viewSix;
        this.viewSeven = viewSeven; this.viewEight = viewEight;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** The view with this id under root, for every binding here; throws if it is missing. */
    static <T extends View> T req(View root, int id) {
        // findChildViewById searches root's descendants by id. T is not checked here, so a view of
        // the wrong class shows up as a ClassCastException where the result is assigned.
        T view = ViewBindings.findChildViewById(root, id);
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view, ending in id/titleTV for example, rather than giving a bare integer.
        if (view == null) throw new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(id));
        // Never null at this point, since the null case has already thrown.
        return view;
    }

    public static FrontLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and false the view is not attached anywhere; the caller decides where
        // the top layout goes.
        View v = inflater.inflate(R.layout.front_layout, null, false);
        ConstraintLayout root = (ConstraintLayout) v;
        // Arguments run in constructor order; swapping two req calls of the same type, such as
        // tvOne and tvTwo, would compile and bind the wrong views.
        return new FrontLayoutBinding(root, root, req(v, R.id.titleTV), req(v, R.id.closeImg),
                req(v, R.id.loadingImg), req(v, R.id.cardOne), req(v, R.id.cardTwo),
                req(v, R.id.cardThree), req(v, R.id.cardFour), req(v, R.id.cardFive),
                req(v, R.id.cardSix), req(v, R.id.cardSeven), req(v, R.id.cardEight),
                req(v, R.id.tvOne), req(v, R.id.tvTwo), req(v, R.id.tvThree), req(v, R.id.tvFour),
                req(v, R.id.tvFive), req(v, R.id.tvSix), req(v, R.id.tvSeven), req(v, R.id.tvEight),
                req(v, R.id.imgOne), req(v, R.id.imgTwo), req(v, R.id.imgThree),
                req(v, R.id.imgFour), req(v, R.id.imgFive), req(v, R.id.imgSix),
                req(v, R.id.imgSeven), req(v, R.id.imgEight), req(v, R.id.viewOne),
                req(v, R.id.viewTwo), req(v, R.id.viewThree), req(v, R.id.viewFour),
                req(v, R.id.viewFive), req(v, R.id.viewSix), req(v, R.id.viewSeven),
                req(v, R.id.viewEight));
    }
}
