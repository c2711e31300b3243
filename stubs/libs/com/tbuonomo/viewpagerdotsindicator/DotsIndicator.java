// Stand-in for DotsIndicator (com.tbuonomo), which no registry serves for the support library:
// a View drawing one dot per page of a ViewPager; it draws like our PageIndicatorView stand-in.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;

import com.rd.PageIndicatorView;

public class DotsIndicator extends PageIndicatorView {

    public DotsIndicator(Context context) {
        super(context);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
