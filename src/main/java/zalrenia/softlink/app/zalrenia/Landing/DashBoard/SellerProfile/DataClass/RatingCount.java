/*
 * Gson pair of a rating_score and its count, both strings, so numeric use needs parsing; Seller1
 * keeps a list of these under rating_count.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingCount {

    @SerializedName("rating_score")
    @Expose
    private String ratingScore;
    @SerializedName("count")
    @Expose
    private String count;

    public String getRatingScore() {
        return ratingScore;
    }

    public String getCount() {
        return count;
    }
}
