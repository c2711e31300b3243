/*
 * Gson target pairing a title with the "value3" array of Value3 items; both stay null when their
 * keys are absent from the JSON.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Type3 {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value3")
    @Expose
    private List<Value3> value3;

    public String getTitle() {
        return title;
    }

    public List<Value3> getValue3() {
        return value3;
    }
}
