/*
 * Gson wrapper for a notification response: the JSON array under result becomes a list of Result
 * rows, or null when absent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationMain {
    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
