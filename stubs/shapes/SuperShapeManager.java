// Stands in for outside code: the shape manager of the SuperShapeView library (com.kingja.supershapeview).
package shapes;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Holds a view's shape colours ({@link #style}) and paints them as its background ({@link #renderer}). */
public final class SuperShapeManager {
    public final Style style = new Style();
    public final Renderer renderer = new Renderer();
    private final View owner;

    public SuperShapeManager(View owner) {
        this.owner = owner;
    }

    public static final class Style {
        /** Solid fill colour. */
        public int color;
        /** Stroke colour. */
        public int strokeColor;
    }

    public final class Renderer {
        /** Paints the owner's background as a rounded rectangle in the style's colours. */
        public void refresh() {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(12 * owner.getResources().getDisplayMetrics().density);
            shape.setColor(style.color);
            shape.setStroke(2, style.strokeColor);
            owner.setBackground(shape);
        }
    }
}
