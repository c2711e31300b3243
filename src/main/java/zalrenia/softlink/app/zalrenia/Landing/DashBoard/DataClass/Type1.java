/*
 * Gson target pairing a title and main_cat_id string with the "value1" array of Value1 items. The
 * getters return the parsed values as they are, so an absent key gives null rather than an empty
 * list.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Type1 {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("main_cat_id")
    @Expose
    private String main_cat_id;
    @SerializedName("value1")
    @Expose
    private List<Value1> value1;

    public String getTitle() {
        return title;
    }

    public String getMain_cat_id() {
        return main_cat_id;
    }

    public List<Value1> getValue1() {
        return value1;
    }
}
