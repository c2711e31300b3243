/*
 * Gson model of a store card: business name from bus_name, cropped image from crop_image, location
 * name and total likes. total_likes is held as a String, so a count must be parsed before any
 * arithmetic, and it is null when the key is missing.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Store {
    @SerializedName("bus_name")
    @Expose
    private String busName;
    @SerializedName("crop_image")
    @Expose
    private String cropImage;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    @SerializedName("total_likes")
    @Expose
    private String total_likes;

    public String getBusName() {
        return busName;
    }

    public String getCropImage() {
        return cropImage;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getTotal_likes() {
        return total_likes;
    }
}
