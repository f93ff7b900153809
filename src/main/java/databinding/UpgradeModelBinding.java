/*
 * Keeps one list row's icon, title and description. The row is inflated against a parent so its
 * layout attributes become that parent's layout params, and each child is fetched with the shared
 * req, which throws if an id is missing.
 */
package databinding;

import static databinding.FrontLayoutBinding.req;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import info.belnolor.horror_movies.R;

/** One row of the upgrade feature list (upgrade_model). */
public final class UpgradeModelBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title, description;

    public UpgradeModelBinding(LinearLayout root, ImageView icon, TextView title,
            TextView description) {
        this.root = root; this.icon = icon; this.title = title; this.description = description;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static UpgradeModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false, then adding the view by hand, keeps v as the row itself; inflating
        // with true would return parent instead.
        View v = inflater.inflate(R.layout.upgrade_model, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(v);
        return new UpgradeModelBinding((LinearLayout) v, req(v, R.id.icon), req(v, R.id.title),
                req(v, R.id.description));
    }
}
