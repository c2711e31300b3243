// Stand-in for PopupStateListener (LongPressPopup, rm.com), which no registry serves for the support
// library: told when a popup shows and when it is dismissed.
package rm.com.longpresspopup;

import android.support.annotation.Nullable;

public interface PopupStateListener {
    void onPopupShow(@Nullable String popupTag);

    void onPopupDismiss(@Nullable String popupTag);
}
