// Stands in for outside code: SuperShapeView library's LinearLayout with a shape background.
package com.kingja.supershapeview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import shapes.SuperShapeManager;

public class SuperShapeLinearLayout extends LinearLayout {
    private final SuperShapeManager superManager = new SuperShapeManager(this);

    public SuperShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperShapeManager getSuperManager() {
        return superManager;
    }
}
