/*
 * Keeps the lesson screen's views in fields so the activity reaches them without repeated lookups.
 * inflate builds the layout with no parent and fills every field from it once; getRoot hands back
 * the top layout for the activity to show.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bitvale.lightprogress.LightProgress;

import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.custom.MyMarkdownView;

/** Views of activity_lesson, bound by LessonActivity. */
public final class LessonViews implements ViewBinding {
    public final LinearLayout root;
    public final MyMarkdownView markdownView;
    public final LightProgress light;
    public final TextView toolbarAction;

    public LessonViews(LinearLayout root, MyMarkdownView markdownView, LightProgress light,
            TextView toolbarAction) {
        this.root = root;
        this.markdownView = markdownView;
        this.light = light;
        this.toolbarAction = toolbarAction;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LessonViews inflate(LayoutInflater inflater) {
        // Inflating with a null parent and false leaves the view unattached, and the top element's
        // own layout attributes are not yet applied as layout params.
        View view = inflater.inflate(R.layout.activity_lesson, null, false);
        // The cast throws ClassCastException if the layout's top element is not a LinearLayout;
        // findViewById returns null for an absent id, so that field stays null.
        return new LessonViews((LinearLayout) view, view.findViewById(R.id.markdownView),
                view.findViewById(R.id.light), view.findViewById(R.id.toolbarAction));
    }
}
