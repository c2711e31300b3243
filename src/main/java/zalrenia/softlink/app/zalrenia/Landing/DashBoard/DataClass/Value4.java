/*
 * Gson target for one item in Type4's "value4" list: ids, product name, description, business
 * name, list_price, cart_status and an "image_name" list of ImageName. Unlike Value3 it has no
 * cat_name and no discount, so only list_price carries pricing.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Value4 {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("bus_name")
    @Expose
    private String busName;
    @SerializedName("list_price")
    @Expose
    private String listPrice;
    @SerializedName("cart_status")
    @Expose
    private String cart_status;
    /**
     * Null rather than empty when the response omits "image_name", so iterating it needs a null
     * check.
     */
    @SerializedName("image_name")
    @Expose
    private List<ImageName> imageName;

    public String getId() {
        return id;
    }

    public String getCatId() {
        return catId;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
    }

    public String getBusName() {
        return busName;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getCart_status() {
        return cart_status;
    }

    public List<ImageName> getImageName() {
        return imageName;
    }
}
