/*
 * Gson model for one entry of Seller1's review list: user_name, review text, rating_score and
 * rating_date, all strings. It is a different class from the DataClass.Review that
 * ServiceReviewAdapter binds, whose getter is getUser_name rather than getUserName.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Review {

    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("review")
    @Expose
    private String review;
    @SerializedName("rating_score")
    @Expose
    private String ratingScore;
    @SerializedName("rating_date")
    @Expose
    private String ratingDate;

    public String getUserName() {
        return userName;
    }

    public String getReview() {
        return review;
    }

    public String getRatingScore() {
        return ratingScore;
    }

    public String getRatingDate() {
        return ratingDate;
    }
}
