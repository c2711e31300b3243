/*
 * Gson model of one item in a news entry's "list". All of its values, including id and time, are
 * kept as strings. It is read-only, and a key missing from the JSON leaves its field null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Type1 {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("cat_name")
    @Expose
    private String catName;
    @SerializedName("bus_name")
    @Expose
    private String busName;
    @SerializedName("image_name")
    @Expose
    private String imageName;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Named share_link here, unlike Result's shareLink, so its getter is getShare_link.
     */
    @SerializedName("share_link")
    @Expose
    private String share_link;

    public String getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    public String getCatName() {
        return catName;
    }

    public String getBusName() {
        return busName;
    }

    public String getImageName() {
        return imageName;
    }

    public String getTime() {
        return time;
    }

    public String getShare_link() {
        return share_link;
    }
}
