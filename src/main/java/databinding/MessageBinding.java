/*
 * Keeps a message dialog's views: an image, a header, the message text and OK and cancel labels
 * inside a scrolling top view. inflate creates the layout unattached and looks each child up with
 * the shared req, failing on the first missing id.
 */
package databinding;

import static databinding.FrontLayoutBinding.req;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import info.belnolor.horror_movies.R;

/** Views of activity_message; bg is the root itself. */
public final class MessageBinding implements ViewBinding {
    public final ScrollView root;
    /**
     * Declared as View, though inflate fills it with the same ScrollView as root.
     */
    public final View bg;
    public final ImageView mImg;
    public final TextView headerTV, msgTV, okTV, cancelTV;

    public MessageBinding(ScrollView root, View bg, ImageView mImg, TextView headerTV,
            TextView msgTV, TextView okTV, TextView cancelTV) {
        this.root = root; this.bg = bg; this.mImg = mImg; this.headerTV = headerTV;
        this.msgTV = msgTV; this.okTV = okTV; this.cancelTV = cancelTV;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static MessageBinding inflate(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.activity_message, null, false);
        // The cast requires the layout's top element to be a ScrollView; otherwise inflate throws
        // ClassCastException.
        ScrollView root = (ScrollView) v;
        return new MessageBinding(root, root, req(v, R.id.mImg), req(v, R.id.headerTV),
                req(v, R.id.msgTV), req(v, R.id.okTV), req(v, R.id.cancelTV));
    }
}
