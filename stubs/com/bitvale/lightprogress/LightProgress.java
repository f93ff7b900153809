// Stands in for outside code: the LightProgress library's animated progress view.
package com.bitvale.lightprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A light blob that runs across the view while {@link #r} animates its phase from 0 to 1. */
public class LightProgress extends View {
    public ValueAnimator r;
    private float phase;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LightProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFD54F);
        r = ValueAnimator.ofFloat(0f, 1f);
        r.setDuration(1200);
        r.setRepeatCount(ValueAnimator.INFINITE);
        r.addUpdateListener(animator -> {
            phase = (float) animator.getAnimatedValue();
            invalidate();
        });
    }

    /** Whether the animation runs. */
    public boolean c() {
        return r != null && r.isRunning();
    }

    /** Stops the animation. */
    public void d() {
        if (r != null) {
            r.cancel();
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
