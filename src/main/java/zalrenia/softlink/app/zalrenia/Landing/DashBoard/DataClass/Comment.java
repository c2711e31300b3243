/*
 * Gson model of one rating: comment text, score and date, all as strings, so a score such as "4.5"
 * stays text and any number or date parsing is left to callers.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    @SerializedName("comments")
    @Expose
    private String comments;

    public String getRatingScore() {
        return ratingScore;
    }

    public void setRatingScore(String ratingScore) {
        this.ratingScore = ratingScore;
    }

    @SerializedName("rating_score")
    @Expose
    private String ratingScore;

    public String getDateRated() {
        return dateRated;
    }

    public void setDateRated(String dateRated) {
        this.dateRated = dateRated;
    }

    @SerializedName("date_rated")
    @Expose
    private String dateRated;

}
