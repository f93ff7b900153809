// Stands in for outside code: the ShapedImageView library's image view (drawn as a plain image here).
package cn.gavinliu.android.lib.shapedimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Draws the plain image with no shape, unlike the library's ShapedImageView, which clips it to a
 * circle or rounded rectangle.
 */
public class ShapedImageView extends AppCompatImageView {
    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
