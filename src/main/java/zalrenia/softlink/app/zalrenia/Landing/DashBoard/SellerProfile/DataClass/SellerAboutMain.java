/*
 * Gson root for a response whose "seller" key holds a list of Seller records. Seller carries the
 * about-page fields, and each WorkingTime entry gives a start, an end and a status. The nested
 * classes are static, so Gson can build them without an outer instance. Any list whose key is
 * absent stays null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SellerAboutMain {

    @SerializedName("seller")
    @Expose
    private List<Seller> seller = null;

    public List<Seller> getSeller() {
        return seller;
    }

    /**
     * Shares its simple name with SellerOfferMain.Seller but has different fields, so code that
     * uses both must qualify the names.
     */
    public static class Seller {

        @SerializedName("seller_name")
        @Expose
        private String sellerName;
        @SerializedName("about_us")
        @Expose
        private String aboutUs;
        @SerializedName("category_name")
        @Expose
        private String categoryName;
        @SerializedName("comp_overview")
        @Expose
        private String compOverview;
        @SerializedName("phone")
        @Expose
        private String phone;
        /**
         * phone1 comes from its own key, apart from phone; either can be null independently.
         */
        @SerializedName("phone1")
        @Expose
        private String phone1;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * A plain string with no URL check.
         */
        @SerializedName("website")
        @Expose
        private String website;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("location_name")
        @Expose
        private String locationName;
        /**
         * lat and lon stay as text, as in Seller1.
         */
        @SerializedName("lat")
        @Expose
        private String lat;
        @SerializedName("lon")
        @Expose
        private String lon;
        @SerializedName("crop_image")
        @Expose
        private String cropImage;
        /**
         * The same CoverImage type as the other seller models, so cover handling can be shared.
         */
        @SerializedName("cover")
        @Expose
        private ArrayList<CoverImage> cover = null;
        @SerializedName("liked")
        @Expose
        private String liked;
        @SerializedName("total_likes")
        @Expose
        private String total_likes;
        /**
         * The working_time entries in the order Gson reads them; nothing here sorts or checks
         * them.
         */
        @SerializedName("working_time")
        @Expose
        private List<WorkingTime> workingTime = null;

        public String getSellerName() {
            return sellerName;
        }

        public String getAboutUs() {
            return aboutUs;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCompOverview() {
            return compOverview;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone1() {
            return phone1;
        }

        public String getEmail() {
            return email;
        }

        public String getWebsite() {
            return website;
        }

        public String getAddress() {
            return address;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getCropImage() {
            return cropImage;
        }

        public ArrayList<CoverImage> getCover() {
            return cover;
        }

        public String getLiked() {
            return liked;
        }

        public String getTotal_likes() {
            return total_likes;
        }

        public List<WorkingTime> getWorkingTime() {
            return workingTime;
        }
    }

    /**
     * Static so that Gson can instantiate it directly.
     */
    public static class WorkingTime {

        /**
         * start_time and end_time are kept unparsed, in whatever format the server sends.
         */
        @SerializedName("start_time")
        @Expose
        private String startTime;
        @SerializedName("end_time")
        @Expose
        private String endTime;
        /**
         * status is stored but not interpreted here.
         */
        @SerializedName("status")
        @Expose
        private String status;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
