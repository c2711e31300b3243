/*
 * Has the same two fields and keys as the Rate in the parent DataClass package. This copy is the
 * one Service's rate list binds to, because both classes sit in this package.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rate {

    @SerializedName("rating_score")
    @Expose
    private String ratingScore;
    @SerializedName("count")
    @Expose
    private String count;

    public String getRatingScore() {
        return ratingScore;
    }

    public void setRatingScore(String ratingScore) {
        this.ratingScore = ratingScore;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
