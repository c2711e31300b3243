/*
 * Gson target for a response whose "seller" array becomes a list of Seller1; getSeller returns
 * null when the key is absent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SellerRatingMain {

    @SerializedName("seller")
    @Expose
    private List<Seller1> seller = null;

    public List<Seller1> getSeller() {
        return seller;
    }
}
