/*
 * Gson model of one category entry with cat_id and cat_name, both strings; SellerOfferMain.Seller
 * lists these under categoryoffer.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Categoryoffer {

    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("cat_name")
    @Expose
    private String catName;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }
}
