/*
 * Gson model for one entry of the home response's "deals" list. Fields take the JSON keys in their
 * annotations, and with no setters they stay null when a key is missing.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Deal {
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
    /**
     * offer_ending is kept as the raw string, with no date parsing.
     */
    @SerializedName("offer_ending")
    @Expose
    private String offerEnding;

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
}
