/*
 * Summarises ratings for a product: Gson fills the review and rating counts, the average and a
 * list of Review entries from the JSON keys. The counts and the average arrive as Strings, so any
 * numeric use needs parsing.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RatingProduct {
    @SerializedName("review_count")
    @Expose
    private String review_count;
    @SerializedName("rating_count")
    @Expose
    private String rating_count;
    @SerializedName("average")
    @Expose
    private String average;
    /**
     * Each element is decoded into the Review class of this package, and the list stays null when
     * the review key is absent.
     */
    @SerializedName("review")
    @Expose
    private List<Review> review = null;

    public String getReview_count() {
        return review_count;
    }

    public void setReview_count(String review_count) {
        this.review_count = review_count;
    }

    public String getRating_count() {
        return rating_count;
    }

    public void setRating_count(String rating_count) {
        this.rating_count = rating_count;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public List<Review> getReview() {
        return review;
    }

    public void setReview(List<Review> review) {
        this.review = review;
    }

}
