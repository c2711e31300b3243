/*
 * Gson model for one entry of the "category" list, with a few product fields and a nested "sub"
 * list of Sub items. Only getters exist, so Gson fills it and missing keys stay null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * price and discount are kept as the strings the server sends.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("seller_image")
    @Expose
    private String seller_image;
    @SerializedName("sub")
    @Expose
    private List<Sub> sub;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getSeller_image() {
        return seller_image;
    }

    public List<Sub> getSub() {
        return sub;
    }
}
