/*
 * Wraps the "service" JSON array as a list of Service objects for Gson; getService returns null
 * when the key is missing.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceDetailsMain {
    @SerializedName("service")
    @Expose
    private List<Service> service;

    public List<Service> getService() {
        return service;
    }
}
