package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.belnolor.horror_movies.R;

/** Views of activity_upgrade; bg is the root itself. */
public final class ActivityUpgradeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View bg;
    public final TextView actionBarButton;
    public final TextView editionText;
    public final TextView subscriptionText;
    public final RecyclerView recyclerView;
    public final TextView buyButton;
    public final TextView upgradeButton;
    public final TextView playButton;
    public final TextView playStoreButton;
    public final TextView nextButton;

    public ActivityUpgradeBinding(ConstraintLayout root, View bg, TextView actionBarButton,
            TextView editionText, TextView subscriptionText, RecyclerView recyclerView,
            TextView buyButton, TextView upgradeButton, TextView playButton,
            TextView playStoreButton, TextView nextButton) {
        this.root = root;
        this.bg = bg;
        this.actionBarButton = actionBarButton;
        this.editionText = editionText;
        this.subscriptionText = subscriptionText;
        this.recyclerView = recyclerView;
        this.buyButton = buyButton;
        this.upgradeButton = upgradeButton;
        this.playButton = playButton;
        this.playStoreButton = playStoreButton;
        this.nextButton = nextButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityUpgradeBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_upgrade, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // id is set before each lookup, so after a break it names the missing view.
        int id;
        missingView:
        {
            id = R.id.actionBarButton;
            TextView actionBarButton = ViewBindings.findChildViewById(view, id);
            if (actionBarButton == null) break missingView;
            id = R.id.editionText;
            TextView editionText = ViewBindings.findChildViewById(view, id);
            if (editionText == null) break missingView;
            id = R.id.subscriptionText;
            TextView subscriptionText = ViewBindings.findChildViewById(view, id);
            if (subscriptionText == null) break missingView;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingView;
            id = R.id.buyButton;
            TextView buyButton = ViewBindings.findChildViewById(view, id);
            if (buyButton == null) break missingView;
            id = R.id.upgradeButton;
            TextView upgradeButton = ViewBindings.findChildViewById(view, id);
            if (upgradeButton == null) break missingView;
            id = R.id.playButton;
            TextView playButton = ViewBindings.findChildViewById(view, id);
            if (playButton == null) break missingView;
            id = R.id.playStoreButton;
            TextView playStoreButton = ViewBindings.findChildViewById(view, id);
            if (playStoreButton == null) break missingView;
            id = R.id.nextButton;
            TextView nextButton = ViewBindings.findChildViewById(view, id);
            if (nextButton == null) break missingView;
            return new ActivityUpgradeBinding(root, root, actionBarButton, editionText,
                    subscriptionText, recyclerView, buyButton, upgradeButton, playButton,
                    playStoreButton, nextButton);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
