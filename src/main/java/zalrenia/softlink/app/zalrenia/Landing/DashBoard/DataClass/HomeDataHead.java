/*
 * Gson model for the home response: lists of results, deals, home banners and sellers, plus a
 * total count, each taken from the key named in its annotation.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeDataHead {
    @SerializedName("result")
    @Expose
    private List<Result> result;
    @SerializedName("deals")
    @Expose
    private List<Deal> deals;
    @SerializedName("home_banner")
    @Expose
    private List<HomeBanner> homeBanner;
    @SerializedName("seller")
    @Expose
    private List<Sellerinhome> seller;
    /**
     * total_count is a string, so callers must parse it before comparing it with list sizes; it is
     * null when absent.
     */
    @SerializedName("total_count")
    @Expose
    private String totalCount;

    public List<Result> getResult() {
        return result;
    }

    public List<Deal> getDeals() {
        return deals;
    }

    public List<HomeBanner> getHomeBanner() {
        return homeBanner;
    }

    public List<Sellerinhome> getSeller() {
        return seller;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
