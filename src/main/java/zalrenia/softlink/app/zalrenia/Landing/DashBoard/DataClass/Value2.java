/*
 * Gson target for one item of Type2's "value2" list: a banner image, banner_type, type_id and an
 * "image_name" list. The field bannnerImage is bound by the key "banner_image", so the Java
 * spelling can change as long as the annotation keeps the server's key.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Value2 {
    @SerializedName("banner_image")
    @Expose
    private String bannnerImage;
    @SerializedName("banner_type")
    @Expose
    private String banner_type;
    @SerializedName("type_id")
    @Expose
    private String type_id;
    @SerializedName("image_name")
    @Expose
    private List<ImageName> imageName;

    public String getBannnerImage() {
        return bannnerImage;
    }

    public String getBanner_type() {
        return banner_type;
    }

    public String getType_id() {
        return type_id;
    }

    public List<ImageName> getImageName() {
        return imageName;
    }
}
