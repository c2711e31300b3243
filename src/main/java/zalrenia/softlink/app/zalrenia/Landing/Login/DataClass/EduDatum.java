/*
 * Gson model of one education entry from getUser's "edu_data" array, with every value kept as a
 * string and exposed only through getters. PersonalDetailsActivity.describe turns it into a
 * display line, and the same object is handed to AddEducationActivity for editing.
 */
package zalrenia.softlink.app.zalrenia.Landing.Login.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EduDatum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("education_type")
    @Expose
    private String educationType;
    @SerializedName("school_name")
    @Expose
    private String schoolName;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * Both dates stay as the server's strings and are shown without being parsed.
     */
    @SerializedName("from_date")
    @Expose
    private String fromDate;
    @SerializedName("to_date")
    @Expose
    private String toDate;

    public String getId() {
        return id;
    }

    public String getEducationType() {
        return educationType;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSubject() {
        return subject;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }
}
