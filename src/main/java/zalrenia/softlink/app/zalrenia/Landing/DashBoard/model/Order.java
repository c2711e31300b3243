/*
 * Gson model of one ordered item: its stock name, image, quantity, discount, sub total and status,
 * each copied from its snake_case JSON key. Every value is a String, the amounts included. Any
 * arithmetic must parse them first and must handle null for keys the JSON omits.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {
    @SerializedName("stock_name")
    @Expose
    private String stockName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("sub_total")
    @Expose
    private String subTotal;
    @SerializedName("status")
    @Expose
    private String status;

    public String getStockName() {
        return stockName;
    }

    public String getimage() {
        return image;
    }

    public String getQty() {
        return qty;
    }

    public String getDiscount() {
        return discount;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getStatus() {
        return status;
    }
}
