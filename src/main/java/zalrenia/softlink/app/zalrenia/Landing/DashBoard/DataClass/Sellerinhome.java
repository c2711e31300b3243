/*
 * Gson target for a seller record: business name, phone, two image strings, the bus_like and
 * user_like values and a list of LikedUser read from "liked_user". All scalars come through as
 * unparsed strings, null when their key is missing.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Sellerinhome {
    @SerializedName("reg_id")
    @Expose
    private String regId;
    @SerializedName("bus_name")
    @Expose
    private String busName;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * The "images" key maps to one String, so a JSON array under that key would make Gson parsing
     * fail.
     */
    @SerializedName("images")
    @Expose
    private String images;
    @SerializedName("cover_image")
    @Expose
    private String coverImage;
    @SerializedName("bus_like")
    @Expose
    private String busLike;
    @SerializedName("user_like")
    @Expose
    private String userLike;
    @SerializedName("liked_user")
    @Expose
    private List<LikedUser> likedUser;

    public String getRegId() {
        return regId;
    }

    public String getBusName() {
        return busName;
    }

    public String getPhone() {
        return phone;
    }

    public String getImages() {
        return images;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getBusLike() {
        return busLike;
    }

    public String getUserLike() {
        return userLike;
    }

    public List<LikedUser> getLikedUser() {
        return likedUser;
    }
}
