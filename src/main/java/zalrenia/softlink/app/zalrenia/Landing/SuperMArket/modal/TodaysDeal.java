/*
 * Gson model of one deal: id, offer type, deal image, offer and total price, discount and offer
 * end. Every field is a read-only string, so whoever shows the prices, discount or ending value
 * must parse or format them. Any key missing from the JSON yields null.
 */
package zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodaysDeal {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("offer_type")
    @Expose
    private String offerType;
    @SerializedName("deal_image")
    @Expose
    private String dealImage;
    @SerializedName("offer_price")
    @Expose
    private String offerPrice;
    @SerializedName("total_price")
    @Expose
    private String totalPrice;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("offer_ending")
    @Expose
    private String offerEnding;

    public String getId() {
        return id;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getDealImage() {
        return dealImage;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public String getOfferEnding() {
        return offerEnding;
    }
}
