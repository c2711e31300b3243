/*
 * Gson target whose single field takes the JSON array under "product"; a missing key leaves it
 * null, so getProduct can return null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetails {
    @SerializedName("product")
    @Expose
    private List<Product> product;

    public List<Product> getProduct() {
        return product;
    }
}
