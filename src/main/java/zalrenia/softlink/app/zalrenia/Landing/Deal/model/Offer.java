/*
 * Gson model of one deal offer item, holding only its stock_id as a String.
 */
package zalrenia.softlink.app.zalrenia.Landing.Deal.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offer {

    @SerializedName("stock_id")
    @Expose
    private String stockId;

    public String getStockId() {
        return stockId;
    }
}
