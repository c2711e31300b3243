/*
 * Gson target for one product listing with its seller, prices, flags and a list of extra images.
 * Every scalar, including price, list_price, cart_status, wish_list and userfollow, arrives as a
 * String, so any arithmetic or flag test needs parsing by the reader and must handle null when a
 * key is absent. There are no setters; the fields are filled by reflection during parsing and then
 * only read through the getters.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("reg_id")
    @Expose
    private String regId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("seller_name")
    @Expose
    private String sellerName;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("list_price")
    @Expose
    private String listPrice;
    @SerializedName("posted")
    @Expose
    private String posted;
    @SerializedName("share_link")
    @Expose
    private String share_link;
    @SerializedName("cart_status")
    @Expose
    private String cart_status;
    @SerializedName("wish_list")
    @Expose
    private String wish_list;
    @SerializedName("userfollow")
    @Expose
    private String userfollow;
    /**
     * The Java field is productMages but the JSON key is "product_mages"; the annotation alone
     * decides the mapping, so renaming the field keeps parsing intact while changing the key
     * string does not.
     */
    @SerializedName("product_mages")
    @Expose
    private List<ProductMage> productMages;

    public String getId() {
        return id;
    }

    public String getRegId() {
        return regId;
    }

    public String getName() {
        return name;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getPhone() {
        return phone;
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

    public String getPosted() {
        return posted;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getCart_status() {
        return cart_status;
    }

    public String getWish_list() {
        return wish_list;
    }

    public String getUserfollow() {
        return userfollow;
    }

    public List<ProductMage> getProductMages() {
        return productMages;
    }
}
