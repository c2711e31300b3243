// Stand-in for FlexDirection (Google flexbox 1.x), which no registry serves for the support library:
// the main-axis directions our FlexboxLayoutManager stand-in knows.
package com.google.android.flexbox;

public class FlexDirection {
    /** Left to right, lines wrap downwards (the default). */
    public static final int ROW = 0;
    /** Bottom to top, columns wrap to the right. */
    public static final int COLUMN_REVERSE = 3;
}
