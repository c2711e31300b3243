/*
 * Gson model of one product row in a search result: stock id, name, size, image, price, list
 * price, quantity and cart status. All are kept as strings, so callers parse any numbers
 * themselves. Only quantity and cart status have setters, so a parsed product's cart state can be
 * changed in place.
 */
package zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("stock_id")
    @Expose
    private String stockId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("list_price")
    @Expose
    private String listPrice;
    @SerializedName("qty")
    @Expose
    private String qty;
    /**
     * Named with an underscore to match its JSON key, and the getter and setter keep that
     * spelling.
     */
    @SerializedName("cart_status")
    @Expose
    private String cart_status;

    public String getStockId() {
        return stockId;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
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

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getCart_status() {
        return cart_status;
    }

    public void setCart_status(String cart_status) {
        this.cart_status = cart_status;
    }
}
