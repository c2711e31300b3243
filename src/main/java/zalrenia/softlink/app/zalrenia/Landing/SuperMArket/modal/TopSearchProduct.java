/*
 * Gson model of one top-search entry under a search response's "category" key: a category id, a
 * stock name and an image, all strings and null when missing.
 */
package zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopSearchProduct {

    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("stock_name")
    @Expose
    private String stockName;
    @SerializedName("image")
    @Expose
    private String image;

    public String getCatId() {
        return catId;
    }

    public String getStockName() {
        return stockName;
    }

    public String getImage() {
        return image;
    }
}
