package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import com.arkive.webservices.Retrofit_Helper;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.ImageName;

/**
 * The full-screen pager over a service's images (set in the static images before the start).
 */
public class ServiceFullscreenActivity extends FullscreenActivity {
    public static List<ImageName> images;

    @Override
    protected List<String> getUrls() {
        List<String> urls = new ArrayList<>();
        if (images != null) {
            for (ImageName image : images) {
                urls.add(Retrofit_Helper.service_image_url + image.getImage());
            }
        }
        return urls;
    }
}
