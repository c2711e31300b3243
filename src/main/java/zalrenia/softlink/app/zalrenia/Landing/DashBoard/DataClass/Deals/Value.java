/*
 * Gson model for a titled group of deals: "title" names the group and "result" lists its Result
 * entries in the order the JSON gives.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Value {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("result")
    @Expose
    private List<Result> result;

    public String getTitle() {
        return title;
    }

    public List<Result> getResult() {
        return result;
    }
}
