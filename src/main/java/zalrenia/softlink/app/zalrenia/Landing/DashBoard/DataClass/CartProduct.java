/*
 * Gson model for one line of a cart response, read from the keys named in its annotations; only
 * getters exist, so a missing key leaves its field null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartProduct {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Field names mix camelCase with the raw key spelling, and each getter keeps its field's
     * spelling, giving getStockId but getMove_id.
     */
    @SerializedName("stock_id")
    @Expose
    private String stockId;
    @SerializedName("move_id")
    @Expose
    private String move_id;
    @SerializedName("reg_id")
    @Expose
    private String reg_id;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("stock_name")
    @Expose
    private String stock_name;
    /**
     * bus_name and image arrive as plain strings; this class does no URL or path handling.
     */
    @SerializedName("bus_name")
    @Expose
    private String busName;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * price, list_price, discount, qty and stock come as strings and should be compared only after
     * parsing, since in string order "10" sorts before "9".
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
    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("stock")
    @Expose
    private String stock;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The three payment flags are kept as raw strings; their allowed values are set by the server
     * and are not checked here.
     */
    @SerializedName("pay_in_store")
    @Expose
    private String pay_in_store;
    @SerializedName("cash_on_del")
    @Expose
    private String cash_on_del;
    @SerializedName("online_pay")
    @Expose
    private String online_pay;

    public String getId() {
        return id;
    }

    public String getStockId() {
        return stockId;
    }

    public String getMove_id() {
        return move_id;
    }

    public String getReg_id() {
        return reg_id;
    }

    public String getProductName() {
        return productName;
    }

    public String getStock_name() {
        return stock_name;
    }

    public String getBusName() {
        return busName;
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

    public String getQty() {
        return qty;
    }

    public String getStock() {
        return stock;
    }

    public String getStatus() {
        return status;
    }

    public String getPay_in_store() {
        return pay_in_store;
    }

    public String getCash_on_del() {
        return cash_on_del;
    }

    public String getOnline_pay() {
        return online_pay;
    }
}
