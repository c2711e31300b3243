// Stand-in for PopupOnHoverListener (LongPressPopup, rm.com), which no registry serves for the support
// library: told when the still-pressed finger moves onto (true) or off (false) a view of the popup.
package rm.com.longpresspopup;

import android.view.View;

public interface PopupOnHoverListener {
    void onHoverChanged(View view, boolean isHovered);
}
