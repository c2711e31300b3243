/*
 * Gson target pairing a title with the "value4" array of Value4 items; both stay null when their
 * keys are absent from the JSON.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Type4 {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value4")
    @Expose
    private List<Value4> value4;

    public String getTitle() {
        return title;
    }

    public List<Value4> getValue4() {
        return value4;
    }
}
