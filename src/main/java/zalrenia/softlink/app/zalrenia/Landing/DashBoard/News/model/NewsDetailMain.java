/*
 * Gson model of a news detail response; only its "result" array is read, and other keys are
 * ignored.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsDetailMain {

    @SerializedName("result")
    @Expose
    private List<Result> result = null;

    public List<Result> getResult() {
        return result;
    }
}
