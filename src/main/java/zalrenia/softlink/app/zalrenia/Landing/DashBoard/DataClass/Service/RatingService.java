/*
 * Gson target for rating data: an average and a review count, both kept as strings, plus the list
 * of Review entries under "review". Neither number is parsed here, so a blank or missing value
 * reaches readers as an empty string or null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Review;

public class RatingService {
    @SerializedName("average")
    @Expose
    private String average;
    @SerializedName("review_count")
    @Expose
    private String reviewCount;
    @SerializedName("review")
    @Expose
    private List<Review> review;

    public String getAverage() {
        return average;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public List<Review> getReview() {
        return review;
    }
}
