// Stand-in for the SimpleRatingBar library (not served): a RatingBar that shows the rating it is
// given.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A RatingBar here, whereas the library's SimpleRatingBar extends View.
 */
public class SimpleRatingBar extends RatingBar {

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
