/*
 * A product record Gson fills from the keys in its annotations: id, name, image name, list price,
 * discount and category id. Unlike TopBestProduct it carries a discount and no description. Prices
 * and discount are Strings as received, so any arithmetic on them needs parsing and must tolerate
 * null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("list_price")
    @Expose
    private String listPrice;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("cat_id")
    @Expose
    private String cat_id;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getImage() {
        return image;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCat_id() {
        return cat_id;
    }
}
