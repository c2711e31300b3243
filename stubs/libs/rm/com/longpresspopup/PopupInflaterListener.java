// Stand-in for PopupInflaterListener (LongPressPopup, rm.com), which no registry serves for the support
// library: told when a popup's layout has been inflated, before it shows.
package rm.com.longpresspopup;

import android.support.annotation.Nullable;
import android.view.View;

public interface PopupInflaterListener {
    void onViewInflated(@Nullable String popupTag, View root);
}
