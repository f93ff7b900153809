/*
 * Keeps the upgrade screen's views: edition and subscription labels, a list, and a row of action
 * buttons. inflate builds the layout with no parent, then finds every child through req. req
 * throws and names the first id it cannot find, so a layout edit that drops an id fails at
 * inflation rather than later, on first use.
 */
package databinding;

import static databinding.FrontLayoutBinding.req;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import info.belnolor.horror_movies.R;

/** Views of activity_upgrade; bg is the root itself. */
public final class ActivityUpgradeBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Declared as View, although inflate passes the top ConstraintLayout here as well.
     */
    public final View bg;
    public final TextView actionBarButton, editionText, subscriptionText;
    public final RecyclerView recyclerView;
    public final TextView buyButton, upgradeButton, playButton, playStoreButton, nextButton;

    public ActivityUpgradeBinding(ConstraintLayout root, View bg, TextView actionBarButton,
            TextView editionText, TextView subscriptionText, RecyclerView recyclerView,
            TextView buyButton, TextView upgradeButton, TextView playButton,
            TextView playStoreButton, TextView nextButton) {
        this.root = root; this.bg = bg; this.actionBarButton = actionBarButton;
        this.editionText = editionText; this.subscriptionText = subscriptionText;
        this.recyclerView = recyclerView; this.buyButton = buyButton;
        this.upgradeButton = upgradeButton; this.playButton = playButton;
        this.playStoreButton = playStoreButton; this.nextButton = nextButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityUpgradeBinding inflate(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.activity_upgrade, null, false);
        // The cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) v;
        // Arguments follow the constructor's parameter order, and req takes each view's type from
        // the parameter it fills.
        return new ActivityUpgradeBinding(root, root, req(v, R.id.actionBarButton),
                req(v, R.id.editionText), req(v, R.id.subscriptionText), req(v, R.id.recyclerView),
                req(v, R.id.buyButton), req(v, R.id.upgradeButton), req(v, R.id.playButton),
                req(v, R.id.playStoreButton), req(v, R.id.nextButton));
    }
}
