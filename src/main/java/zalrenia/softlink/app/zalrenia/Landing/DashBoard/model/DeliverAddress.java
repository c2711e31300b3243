/*
 * Gson model of one delivery address, holding its id, name, address text, landmark, pin code and
 * phone. Each field is filled from the JSON key named in its @SerializedName, and there are no
 * setters. A key missing from the JSON leaves its field null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliverAddress {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * The JSON key land_mark maps to this camel-case field.
     */
    @SerializedName("land_mark")
    @Expose
    private String landMark;
    /**
     * A String keeps any leading zeros that a number type would drop.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("phone")
    @Expose
    private String phone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLandMark() {
        return landMark;
    }

    public String getPincode() {
        return pincode;
    }

    public String getPhone() {
        return phone;
    }
}
