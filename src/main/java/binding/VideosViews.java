/*
 * Keeps the paged videos screen's top layout, pager and toolbar action view, filled once by
 * inflate from a freshly inflated, unattached layout; getRoot returns the top layout for setting
 * as the content view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import info.belnolor.horror_movies.R;

/** Views of activity_videos, bound by VideosActivity. */
public final class VideosViews implements ViewBinding {
    public final LinearLayout root;
    public final ViewPager pager;
    public final TextView toolbarAction;

    public VideosViews(LinearLayout root, ViewPager pager, TextView toolbarAction) {
        this.root = root;
        this.pager = pager;
        this.toolbarAction = toolbarAction;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static VideosViews inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_videos, null, false);
        // findViewById searches the whole inflated tree; an id it cannot find leaves its field
        // null rather than failing here.
        return new VideosViews((LinearLayout) view, view.findViewById(R.id.pager),
                view.findViewById(R.id.toolbarAction));
    }
}
