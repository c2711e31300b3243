/*
 * Gson model for one product entry in a JSON response. Each field takes the value of the key named
 * in its @SerializedName, and @Expose keeps it when Gson is built to skip unannotated fields.
 * There are only getters, so Gson alone fills the object and a key absent from the JSON leaves its
 * field null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaCategory {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Price, list price, discount and rating are all kept as the text sent, so a caller must parse
     * them before any arithmetic.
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
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("cat_name")
    @Expose
    private String catName;
    @SerializedName("seller_name")
    @Expose
    private String sellerName;
    @SerializedName("seller_image")
    @Expose
    private String seller_image;
    /**
     * Each element holds one image reference under the key "image"; the list is null, not empty,
     * when the key is missing.
     */
    @SerializedName("image_name")
    @Expose
    private List<ImageName> imageName;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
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

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSeller_image() {
        return seller_image;
    }

    public List<ImageName> getImageName() {
        return imageName;
    }
}
