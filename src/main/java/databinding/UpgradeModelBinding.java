package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.belnolor.horror_movies.R;

/** One row of the upgrade feature list (upgrade_model). */
public final class UpgradeModelBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;

    public UpgradeModelBinding(LinearLayout root, ImageView icon, TextView title,
            TextView description) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static UpgradeModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.upgrade_model, parent, false);
        if (attachToParent) parent.addView(view);
        LinearLayout root = (LinearLayout) view;
        // id is set before each lookup, so after a break it names the missing view.
        int id;
        missingView:
        {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) break missingView;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break missingView;
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(view, id);
            if (description == null) break missingView;
            return new UpgradeModelBinding(root, icon, title, description);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
