/*
 * Gson model holding a profile image name from "prof_image".
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikedUser {
    public String getProfImage() {
        return profImage;
    }

    public void setProfImage(String profImage) {
        this.profImage = profImage;
    }

    @SerializedName("prof_image")
    @Expose
    private String profImage;
}
