/*
 * Pairs a title with a list of Value6 items, decoded by Gson from the title and value6 keys, and
 * mirrors Type5 apart from the element type.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Type6 {


    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The explicit null is the same as the default, so callers still need a null check when value6
     * is absent.
     */
    @SerializedName("value6")
    @Expose
    private List<Value6> value6 = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Value6> getValue6() {
        return value6;
    }

    public void setValue6(List<Value6> value6) {
        this.value6 = value6;
    }






}
