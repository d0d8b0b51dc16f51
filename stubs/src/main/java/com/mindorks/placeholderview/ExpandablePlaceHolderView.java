// Stand-in for PlaceholderView's ExpandablePlaceHolderView, which can't be had here: a vertical
// LinearLayout that lays out the item views added with S1, top to bottom.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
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

    /** Adds the item at the bottom. */
    public ExpandablePlaceHolderView S1(View item) {
        addView(item);
        return this;
    }
}
