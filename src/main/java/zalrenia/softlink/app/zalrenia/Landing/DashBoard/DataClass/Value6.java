package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value6 {
    @SerializedName("cat_id")
    @Expose
    private String catId;

    public String getCatId() {
        return catId;
    }
}
