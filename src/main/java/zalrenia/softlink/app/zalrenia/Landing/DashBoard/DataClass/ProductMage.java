/*
 * Holds one "image" string read from JSON by Gson; the value stays null when the key is absent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductMage {
    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
