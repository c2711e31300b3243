/*
 * Gson model for one product in SellerProductMain's seller_product list. It holds id, name,
 * description, image, price, list_price, discount and rating, all as strings.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellerProduct {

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
     * price and list_price are separate keys; this class computes no relation between them and
     * does not derive discount from them.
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
    /**
     * The rating is text, so parse it before comparing or drawing stars.
     */
    @SerializedName("rating")
    @Expose
    private String rating;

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

    public String getPrice() {
        return price;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public String getRating() {
        return rating;
    }
}
