/*
 * Gson model of one service result block: the seller banners under seller_banner and the services
 * under value. Either list is null if its key is missing, so callers must check it before
 * iterating.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Service.Service;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.SellerBanner;

public class Result {
    @SerializedName("seller_banner")
    @Expose
    private List<SellerBanner> sellerBanner;
    @SerializedName("value")
    @Expose
    private List<Service> value;

    public List<SellerBanner> getSellerBanner() {
        return sellerBanner;
    }

    public List<Service> getValue() {
        return value;
    }
}
