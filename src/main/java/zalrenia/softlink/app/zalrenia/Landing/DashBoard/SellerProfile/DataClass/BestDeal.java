/*
 * Gson model with a title and the list under key "value"; if the key is absent the list stays
 * null, and getValue returns the stored list itself.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BestDeal {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value")
    @Expose
    private List<Value> value = null;

    public String getTitle() {
        return title;
    }

    public List<Value> getValue() {
        return value;
    }
}
