/*
 * Gson model for one deal entry inside a Value group. It reads the same keys as Deal plus price,
 * list_price and discount, each from the key named in its annotation.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("deal_image")
    @Expose
    private String dealImage;
    @SerializedName("offer_type")
    @Expose
    private String offerType;
    @SerializedName("offer_ending")
    @Expose
    private String offerEnding;
    /**
     * The three amounts stay strings, and a missing key leaves its field null, so callers must
     * check for null before parsing.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("list_price")
    @Expose
    private String listPrice;
    @SerializedName("discount")
    @Expose
    private String discount;

    public String getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    public String getDealImage() {
        return dealImage;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getOfferEnding() {
        return offerEnding;
    }

    public String getPrice() {
        return price;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getDiscount() {
        return discount;
    }
}
