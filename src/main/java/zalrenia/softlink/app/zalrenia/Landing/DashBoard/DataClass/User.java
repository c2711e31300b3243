/*
 * Gson target for a user's profile: name, email, image, personal details, an address plus three
 * numbered address keys, social links and a list of PhoneNumber from "phone_numbers". All scalars
 * are Strings taken as sent, birth_day included, so date handling and empty checks belong to
 * whoever reads them. There are only getters; the fields are set by Gson during parsing.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("prof_image")
    @Expose
    private String profImage;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * birth_day keeps snake-case in both the field and its getter, getBirth_day, unlike the
     * camel-case fields around it, so readers must use that exact getter name.
     */
    @SerializedName("birth_day")
    @Expose
    private String birth_day;
    /**
     * Matched by the exact key "martial_status"; only the annotation value has to follow the
     * server's spelling.
     */
    @SerializedName("martial_status")
    @Expose
    private String martialStatus;
    @SerializedName("bio_quto")
    @Expose
    private String bioQuto;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * address1 to address3 are separate keys, each null on its own when the server omits it;
     * nothing here combines them with address.
     */
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("address3")
    @Expose
    private String address3;
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("whatsapp")
    @Expose
    private String whatsapp;
    @SerializedName("youtube")
    @Expose
    private String youtube;
    @SerializedName("instagram")
    @Expose
    private String instagram;
    @SerializedName("twitter")
    @Expose
    private String twitter;
    @SerializedName("linkedin")
    @Expose
    private String linkedin;
    @SerializedName("phone_numbers")
    @Expose
    private List<PhoneNumber> phoneNumbers;

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public String getProfImage() {
        return profImage;
    }

    public String getGender() {
        return gender;
    }

    public String getBirth_day() {
        return birth_day;
    }

    public String getMartialStatus() {
        return martialStatus;
    }

    public String getBioQuto() {
        return bioQuto;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }
}
