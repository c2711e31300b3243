// Stand-in for JustifyContent (Google flexbox 1.x), which no registry serves for the support library:
// the main-axis alignment our FlexboxLayoutManager stand-in knows.
package com.google.android.flexbox;

public class JustifyContent {
    /** Items start at the start of the main axis. */
    public static final int FLEX_START = 0;
}
