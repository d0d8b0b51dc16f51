// Stand-in for PlaceholderView's ExpandablePlaceHolderView, which can't be had here: a vertical
// LinearLayout that lays out the item views added with addView, top to bottom.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandablePlaceHolderView extends LinearLayout {

    public ExpandablePlaceHolderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
