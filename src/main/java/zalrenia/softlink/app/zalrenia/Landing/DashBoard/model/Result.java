/*
 * Gson model of one notification row: its text, its created value and its status. All three are
 * raw Strings read from the keys notification, created and status, and they stay null when a key
 * is missing.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("notification")
    @Expose
    private String notification;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("status")
    @Expose
    private String status;

    public String getNotification() {
        return notification;
    }

    public String getCreated() {
        return created;
    }

    public String getStatus() {
        return status;
    }
}
