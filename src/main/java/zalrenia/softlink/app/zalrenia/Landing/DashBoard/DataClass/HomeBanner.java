/*
 * Gson model for one home banner: an image, a banner type and a type id, all strings read from the
 * keys in their annotations; absent keys leave them null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeBanner {
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("banner_type")
    @Expose
    private String banner_type;
    @SerializedName("type_id")
    @Expose
    private String type_id;

    public String getImage() {
        return image;
    }

    public String getBanner_type() {
        return banner_type;
    }

    public String getType_id() {
        return type_id;
    }
}
