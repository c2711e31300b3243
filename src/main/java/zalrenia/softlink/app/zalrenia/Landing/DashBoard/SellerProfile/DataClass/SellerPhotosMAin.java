/*
 * Gson root whose seller_photos key holds the SellerPhoto list; getSellerPhotos returns null when
 * the key is absent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SellerPhotosMAin {

    @SerializedName("seller_photos")
    @Expose
    private List<SellerPhoto> sellerPhotos = null;

    public List<SellerPhoto> getSellerPhotos() {
        return sellerPhotos;
    }
}
