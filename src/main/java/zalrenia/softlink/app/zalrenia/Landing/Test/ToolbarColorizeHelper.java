/*
 * Colours a toolbar's title and subtitle text and, through one shared filter, each icon it has at
 * call time.
 */
package zalrenia.softlink.app.zalrenia.Landing.Test;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

/**
 * Tints a toolbar's title, navigation icon, overflow icon and menu icons with one colour.
 */
public class ToolbarColorizeHelper {

    public static void colorizeToolbar(Toolbar toolbar, int color, Activity activity) {
        // SRC_ATOP paints the colour only where the icon is opaque, so each shape keeps its
        // outline.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        toolbar.setTitleTextColor(color);
        toolbar.setSubtitleTextColor(color);
        tint(toolbar.getNavigationIcon(), filter);
        tint(toolbar.getOverflowIcon(), filter);
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            tint(menu.getItem(i).getIcon(), filter);
        }
    }

    private static void tint(Drawable drawable, PorterDuffColorFilter filter) {
        if (drawable != null) {
            // mutate() gives this drawable its own state, so the filter does not spread to other
            // uses of the same icon resource.
            drawable.mutate().setColorFilter(filter);
        }
    }
}
