/*
 * Carries a smallest and a largest price that Gson decodes from the capitalised keys SmallestPrice
 * and LargestPrice. Both stay Strings, so callers must parse them before comparing them or doing
 * arithmetic.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price {

    @SerializedName("SmallestPrice")
    @Expose
    private String smallestPrice;
    @SerializedName("LargestPrice")
    @Expose
    private String largestPrice;

    public String getLargestPrice() {
        return largestPrice;
    }

    public void setLargestPrice(String largestPrice) {
        this.largestPrice = largestPrice;
    }

    public String getSmallestPrice() {
        return smallestPrice;
    }

    public void setSmallestPrice(String smallestPrice) {
        this.smallestPrice = smallestPrice;
    }

}
