/*
 * Gson model for one entry of SellerOfferMain.Seller's offer list. It maps id, product_name,
 * description, image and discount to strings, and any key absent from the JSON leaves its field
 * null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offer {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Kept as the text received; it must be parsed before any arithmetic.
     */
    @SerializedName("discount")
    @Expose
    private String discount;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getDiscount() {
        return discount;
    }
}
