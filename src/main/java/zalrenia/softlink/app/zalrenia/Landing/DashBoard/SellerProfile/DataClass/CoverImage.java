/*
 * Gson model holding one string from key cavor_image; Seller1, SellerAboutMain.Seller and
 * SellerPhoto each keep a list of it.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoverImage {

    @SerializedName("cavor_image")
    @Expose
    private String cavor_image;

    public String getCavor_image() {
        return cavor_image;
    }
}
