// Stands in for outside code: SuperShapeView library's TextView with a shape background.
package com.kingja.supershapeview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import shapes.SuperShapeManager;

public class SuperShapeTextView extends AppCompatTextView {
    private final SuperShapeManager superManager = new SuperShapeManager(this);

    public SuperShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperShapeManager getSuperManager() {
        return superManager;
    }
}
