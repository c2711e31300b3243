/*
 * Gson target whose "user" key must hold a JSON array, read as User items; a bare object there
 * makes parsing fail.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserMain {
    @SerializedName("user")
    @Expose
    private List<User> user;

    public List<User> getUser() {
        return user;
    }
}
