/*
 * Gson model of one deal: its caption, description and image, prices and discount, a quantity
 * limit, seller details, payment options, ratings and two item lists. Every scalar is a raw String
 * copied from its JSON key, and some keep snake_case names in both field and getter. The sub list
 * holds Sub products and the offer list holds Offer items; DealProductAdapter and DealOfferAdapter
 * take lists of exactly these types.
 */
package zalrenia.softlink.app.zalrenia.Landing.Deal.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Rate;

public class DealResult {

    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("offer_type")
    @Expose
    private String offerType;
    @SerializedName("offer_ending")
    @Expose
    private String offerEnding;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("deal_image")
    @Expose
    private String dealImage;
    /**
     * Prices and the discount arrive as Strings, so callers must parse them before any arithmetic.
     * A missing key leaves null, not zero.
     */
    @SerializedName("total_price")
    @Expose
    private String total_price;
    @SerializedName("offer_price")
    @Expose
    private String offerPrice;
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * qty_max is a String too, so parse it before comparing a quantity against it.
     */
    @SerializedName("qty_max")
    @Expose
    private String qtyMax;
    @SerializedName("reg_id")
    @Expose
    private String reg_id;
    @SerializedName("seller_name")
    @Expose
    private String sellerName;
    @SerializedName("seller_image")
    @Expose
    private String sellerImage;
    @SerializedName("seller_location")
    @Expose
    private String sellerLocation;
    /**
     * The three payment fields are Strings rather than booleans, so each reader decides which
     * values count as enabled.
     */
    @SerializedName("pay_in_store")
    @Expose
    private String pay_in_store;
    @SerializedName("online_pay")
    @Expose
    private String online_pay;
    @SerializedName("cash_on_del")
    @Expose
    private String cash_on_del;
    /**
     * deal_rate and rate_count are Strings, while the rate list below holds the individual Rate
     * entries.
     */
    @SerializedName("deal_rate")
    @Expose
    private String deal_rate;
    @SerializedName("rate_count")
    @Expose
    private String rate_count;
    /**
     * The lists start as null and stay null when the JSON lacks the key, so check them before
     * iterating.
     */
    @SerializedName("rate")
    @Expose
    private List<Rate> rate = null;
    @SerializedName("sub")
    @Expose
    private List<Sub> sub = null;
    @SerializedName("offer")
    @Expose
    private List<Offer> offer = null;

    public String getCaption() {
        return caption;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getOfferEnding() {
        return offerEnding;
    }

    public String getDescription() {
        return description;
    }

    public String getDealImage() {
        return dealImage;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public String getQtyMax() {
        return qtyMax;
    }

    public String getReg_id() {
        return reg_id;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerImage() {
        return sellerImage;
    }

    public String getSellerLocation() {
        return sellerLocation;
    }

    public String getPay_in_store() {
        return pay_in_store;
    }

    public String getOnline_pay() {
        return online_pay;
    }

    public String getCash_on_del() {
        return cash_on_del;
    }

    public String getDeal_rate() {
        return deal_rate;
    }

    public String getRate_count() {
        return rate_count;
    }

    public List<Rate> getRate() {
        return rate;
    }

    public List<Sub> getSub() {
        return sub;
    }

    public List<Offer> getOffer() {
        return offer;
    }
}
