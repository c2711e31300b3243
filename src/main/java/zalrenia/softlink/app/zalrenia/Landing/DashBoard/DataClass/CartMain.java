/*
 * Gson model for a cart response: the products, the payment modes with their totals, and the order
 * amounts, each read from the JSON key in its annotation. Only getters exist, so values come
 * solely from deserialisation and missing keys stay null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartMain {
    @SerializedName("product")
    @Expose
    private List<CartProduct> product;
    @SerializedName("pay_mode")
    @Expose
    private List<PayMode> payMode;
    @SerializedName("count_address")
    @Expose
    private String countAddress;
    /**
     * The money amounts from total_mrp to total_pay stay as the server's strings; nothing here
     * sums them or checks them against the product list.
     */
    @SerializedName("total_mrp")
    @Expose
    private String totalMrp;
    @SerializedName("disc_amt")
    @Expose
    private String discAmt;
    @SerializedName("sub_total")
    @Expose
    private String subTotal;
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("delivery")
    @Expose
    private String delivery;
    @SerializedName("total_pay")
    @Expose
    private String totalPay;

    public List<CartProduct> getProduct() {
        return product;
    }

    public List<PayMode> getPayMode() {
        return payMode;
    }

    public String getCountAddress() {
        return countAddress;
    }

    public String getTotalMrp() {
        return totalMrp;
    }

    public String getDiscAmt() {
        return discAmt;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTax() {
        return tax;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getTotalPay() {
        return totalPay;
    }
}
