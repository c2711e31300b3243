/*
 * Gson model for one payment mode in a cart response, pairing the mode string with its
 * "total_sale" amount, which is also kept as a string.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayMode {
    @SerializedName("pay_mode")
    @Expose
    private String payMode;
    @SerializedName("total_sale")
    @Expose
    private String totalSale;

    public String getPayMode() {
        return payMode;
    }

    public String getTotalSale() {
        return totalSale;
    }
}
