package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.belnolor.horror_movies.R;

/** Views of activity_message; bg is the root itself. */
public final class MessageBinding implements ViewBinding {
    public final ScrollView root;
    public final View bg;
    public final ImageView mImg;
    public final TextView headerTV;
    public final TextView msgTV;
    public final TextView okTV;
    public final TextView cancelTV;

    public MessageBinding(ScrollView root, View bg, ImageView mImg, TextView headerTV,
            TextView msgTV, TextView okTV, TextView cancelTV) {
        this.root = root;
        this.bg = bg;
        this.mImg = mImg;
        this.headerTV = headerTV;
        this.msgTV = msgTV;
        this.okTV = okTV;
        this.cancelTV = cancelTV;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static MessageBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_message, null, false);
        ScrollView root = (ScrollView) view;
        // id is set before each lookup, so after a break it names the missing view.
        int id;
        missingView:
        {
            id = R.id.mImg;
            ImageView mImg = ViewBindings.findChildViewById(view, id);
            if (mImg == null) break missingView;
            id = R.id.headerTV;
            TextView headerTV = ViewBindings.findChildViewById(view, id);
            if (headerTV == null) break missingView;
            id = R.id.msgTV;
            TextView msgTV = ViewBindings.findChildViewById(view, id);
            if (msgTV == null) break missingView;
            id = R.id.okTV;
            TextView okTV = ViewBindings.findChildViewById(view, id);
            if (okTV == null) break missingView;
            id = R.id.cancelTV;
            TextView cancelTV = ViewBindings.findChildViewById(view, id);
            if (cancelTV == null) break missingView;
            return new MessageBinding(root, root, mImg, headerTV, msgTV, okTV, cancelTV);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
