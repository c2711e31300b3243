/*
 * Gson model for one entry of SellerPhoto's product_pic list, mapping seven JSON keys to string
 * fields with plain getters and no setters.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductPic {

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
     * The price is kept as text; nothing here parses or formats it.
     */
    @SerializedName("list_price")
    @Expose
    private String listPrice;
    /**
     * The category id is a string, like Categoryoffer's catId.
     */
    @SerializedName("cat_id")
    @Expose
    private String catId;
    /**
     * Stored as given, with no URL check.
     */
    @SerializedName("link")
    @Expose
    private String link;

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

    public String getListPrice() {
        return listPrice;
    }

    public String getCatId() {
        return catId;
    }

    public String getLink() {
        return link;
    }
}
