/*
 * Gson model for one seller entry, mapping the reg_id, bus_name and distance JSON keys to
 * camel-case fields that are read and written through plain getters and setters.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterSellere {

    @SerializedName("reg_id")
    @Expose
    private String regId;
    @SerializedName("bus_name")
    @Expose
    private String busName;
    /**
     * Distance is kept as the raw string from the JSON, so a caller must parse it before any
     * numeric comparison or sort.
     */
    @SerializedName("distance")
    @Expose
    private String distance;

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getBusName() {
        return busName;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

}
