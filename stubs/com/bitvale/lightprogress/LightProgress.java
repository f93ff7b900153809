// Stands in for outside code: the LightProgress library's animated progress view.
package com.bitvale.lightprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A light blob that runs across the view while {@link #animator} animates its phase from 0 to 1. */
public class LightProgress extends View {
    public ValueAnimator animator;
    private float phase;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LightProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFD54F);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(update -> {
            phase = (float) update.getAnimatedValue();
            invalidate();
        });
    }

    /** Whether the animation runs. */
    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    /** Stops the animation. */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 4f;
        float h = getHeight();
        float x = (getWidth() + w) * phase - w;
        canvas.drawRoundRect(x, 0, x + w, h, h / 2, h / 2, paint);
    }
}
