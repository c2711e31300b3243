/*
 * Gson root whose seller_product_main key holds SellerProductMain records; the list is null when
 * the key is absent and is returned without copying.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SellerProductHead {

    @SerializedName("seller_product_main")
    @Expose
    private List<SellerProductMain> sellerProductMain = null;

    public List<SellerProductMain> getSellerProductMain() {
        return sellerProductMain;
    }
}
