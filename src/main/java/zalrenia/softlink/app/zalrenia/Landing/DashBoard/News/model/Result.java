/*
 * Gson model of one news entry: caption, description, business name, image and seller image names,
 * time, share link, and a nested "list" of Type1 items. There are no setters, so only Gson fills
 * the fields. A key missing from the JSON leaves its field null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("bus_name")
    @Expose
    private String busName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("share_link")
    @Expose
    private String shareLink;
    @SerializedName("seller_image")
    @Expose
    private String sellerImage;
    /**
     * Stays null when the key is absent or JSON null, so callers check it before iterating.
     */
    @SerializedName("list")
    @Expose
    private List<Type1> list = null;

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }

    public String getBusName() {
        return busName;
    }

    public String getImage() {
        return image;
    }

    public String getTime() {
        return time;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getSellerImage() {
        return sellerImage;
    }

    public List<Type1> getList() {
        return list;
    }
}
