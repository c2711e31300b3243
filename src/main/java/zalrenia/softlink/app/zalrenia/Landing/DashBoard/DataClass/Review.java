/*
 * One user review as Gson decodes it: the score, date, text and reviewer's name, each kept as a
 * String exactly as sent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Review {
    @SerializedName("rating_score")
    @Expose
    private String ratingScore;
    /**
     * The date is not parsed, so formatting or ordering by date has to parse this raw String
     * first.
     */
    @SerializedName("rating_date")
    @Expose
    private String ratingDate;
    /**
     * The key review also names the list in RatingProduct, but here it holds the text of a single
     * review.
     */
    @SerializedName("review")
    @Expose
    private String review;

    @SerializedName("user_name")
    @Expose
    private String user_name;

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getRatingScore() {
        return ratingScore;
    }

    public void setRatingScore(String ratingScore) {
        this.ratingScore = ratingScore;
    }

    public String getRatingDate() {
        return ratingDate;
    }

    public void setRatingDate(String ratingDate) {
        this.ratingDate = ratingDate;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }




}
