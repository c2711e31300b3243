/*
 * Gson model of one search hit, with every value kept as a string. It carries product fields
 * (name, list price, stock id, likes), category fields, business fields (reg id, name, likes), a
 * location name and an image. A "type" string comes with each hit, and everything is exposed
 * through getters only.
 */
package zalrenia.softlink.app.zalrenia.Landing.Search.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("cat_name")
    @Expose
    private String catName;
    @SerializedName("reg_id")
    @Expose
    private String regId;
    @SerializedName("bus_name")
    @Expose
    private String busName;
    /**
     * Likes for the business, separate from the item's own likes field.
     */
    @SerializedName("bus_likes")
    @Expose
    private String bus_likes;
    @SerializedName("stock_id")
    @Expose
    private String stock_id;
    /**
     * The price stays as the server's string and is not parsed as a number.
     */
    @SerializedName("list_price")
    @Expose
    private String listPrice;
    @SerializedName("likes")
    @Expose
    private String likes;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    /**
     * Only the image string as the server sends it.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public String getType() {
        return type;
    }

    public String getProductName() {
        return productName;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getRegId() {
        return regId;
    }

    public String getBusName() {
        return busName;
    }

    public String getBus_likes() {
        return bus_likes;
    }

    public String getStock_id() {
        return stock_id;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getLikes() {
        return likes;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getImage() {
        return image;
    }
}
