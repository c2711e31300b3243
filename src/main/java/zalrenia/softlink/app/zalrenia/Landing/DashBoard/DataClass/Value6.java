/*
 * Gson target for one category entry: cat_id, cat_name and cat_icon, all raw strings from the JSON
 * and null when absent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value6 {
    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("cat_name")
    @Expose
    private String catName;
    /**
     * cat_icon is a single string per category, not a list like the image_name fields elsewhere.
     */
    @SerializedName("cat_icon")
    @Expose
    private String catIcon;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatIcon() {
        return catIcon;
    }
}
