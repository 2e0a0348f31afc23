/*
 * All three constructors chain into the last one, which turns on uniform auto-sizing after the
 * superclass has applied the layout's attributes.
 */
package com.ixledex.makejersy.utils;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A TextView whose text shrinks to fit its size; the support library does the sizing.
 */
public class AutoResizeTextView extends AppCompatTextView {
    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // getTextSize is in pixels and is cut to an int, so a 48.7 px size gives steps of 1 px
        // from 1 to 48.
        super(context, attrs, defStyleAttr);
        // The layout's text size is the largest; longer text shrinks until it fits.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 1, (int) getTextSize(), 1,
                TypedValue.COMPLEX_UNIT_PX);
    }
}
