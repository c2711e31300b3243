/*
 * Gson model for one node of a recursive category tree: each DataSub may hold more DataSub nodes
 * under "sub", to whatever depth the JSON gives.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DataSub {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("sub_category")
    @Expose
    private String subCategory;
    @SerializedName("small_image")
    @Expose
    private String small_image;
    /**
     * A leaf has null here when the key is absent, or an empty list when the key holds [].
     */
    @SerializedName("sub")
    @Expose
    private ArrayList<DataSub> sub;

    public String getId() {
        return id;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getSmall_image() {
        return small_image;
    }

    public ArrayList<DataSub> getSub() {
        return sub;
    }
}
