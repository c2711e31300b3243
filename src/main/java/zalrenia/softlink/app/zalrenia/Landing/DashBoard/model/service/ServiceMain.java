/*
 * Gson root of the service response, carrying three lists: the category tree, the home banners and
 * the result blocks. Each is read from its JSON key (category, home_banner and result) and stays
 * null when that key is absent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.HomeBanner;

public class ServiceMain {
    @SerializedName("category")
    @Expose
    private List<Category> category;
    @SerializedName("home_banner")
    @Expose
    private List<HomeBanner> homeBanner;
    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Category> getCategory() {
        return category;
    }

    public List<HomeBanner> getHomeBanner() {
        return homeBanner;
    }

    public List<Result> getResult() {
        return result;
    }
}
