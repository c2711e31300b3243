/*
 * Gson model wrapping one phone number, kept as a string so the text is held exactly as sent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumber {
    @SerializedName("number")
    @Expose
    private String number;

    public String getNumber() {
        return number;
    }
}
