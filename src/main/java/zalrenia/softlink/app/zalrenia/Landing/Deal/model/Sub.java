/*
 * Gson model of one deal product, holding its stock id, product name, price and list_price, all as
 * Strings. The product row shows list_price as the selling price and shows price struck through.
 */
package zalrenia.softlink.app.zalrenia.Landing.Deal.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sub {

    @SerializedName("stock_id")
    @Expose
    private String stockId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("list_price")
    @Expose
    private String listPrice;

    public String getStockId() {
        return stockId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getListPrice() {
        return listPrice;
    }
}
