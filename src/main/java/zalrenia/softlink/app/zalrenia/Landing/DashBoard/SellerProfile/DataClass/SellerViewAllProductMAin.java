/*
 * Gson target whose "seller" array becomes a list of Sellerproduct rows; getSeller returns null
 * when the response lacks that key.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SellerViewAllProductMAin {

    @SerializedName("seller")
    @Expose
    private List<Sellerproduct> seller = null;

    public List<Sellerproduct> getSeller() {
        return seller;
    }
}
