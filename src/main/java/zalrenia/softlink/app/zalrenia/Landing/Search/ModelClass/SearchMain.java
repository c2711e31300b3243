package zalrenia.softlink.app.zalrenia.Landing.Search.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The result list starts empty, so a page can be appended to a model made with new SearchMain().
 */
public class SearchMain {

    @SerializedName("result")
    @Expose
    private ArrayList<Result> result = new ArrayList<>();
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;

    public ArrayList<Result> getResult() {
        return result;
    }

    public Integer getTotalCount() {
        return totalCount;
    }
}
