/*
 * Shows an image in a square, fixed-ratio crop view, and passes the cropped bitmap on to the next
 * screen. The caller must set the static imageuri, which is read as a file path, or set imageuri
 * to null and provide imagebitmap, before starting this activity. crop hands the result over
 * through static fields in ChoosePrfPicActivity. It then opens ChoosePrfPicActivity or
 * ProfileActivity, depending on ProfileActivity.isfromProfile.
 */
package zalrenia.softlink.app.zalrenia.Landing.Login;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import zalrenia.softlink.app.zalrenia.R;

public class CropActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private CropImageView cropImageView;
    /**
     * Any non-null value, including the initial "", is treated as a file path; imagebitmap is used
     * only when imageuri is null.
     */
    public static String imageuri = "";
    public static Bitmap imagebitmap;
    TextView tx_not_found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.crop_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        intialize();

        // From API 21 the status bar is painted white to match this screen's toolbar layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }


        setcropSettings();

        // BitmapFactory.decodeFile returns null for a path it cannot decode, so a bad path shows
        // an empty crop view rather than reaching the catch block.
        try {

            if (imageuri != null) {
                File imgFile = new File(imageuri);
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                cropImageView.setImageBitmap(myBitmap);
            } else {
                cropImageView.setImageBitmap(imagebitmap);
            }


        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Fixes the crop frame to a 1:1 rectangle. The initial crop window is the 400 by 400 pixel
     * square at the image's top-left corner.
     */
    private void setcropSettings() {

        cropImageView.setAspectRatio(1, 1);
        cropImageView.setFixedAspectRatio(true);

        cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
        cropImageView.setScaleType(CropImageView.ScaleType.FIT_CENTER);

        cropImageView.setAutoZoomEnabled(true);
        cropImageView.setShowProgressBar(true);
        cropImageView.setCropRect(new Rect(0, 0, 400, 400));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }
    }

    private void intialize() {

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
    }

    public void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Queries MediaStore's external image table and returns the DATA path of each row, in cursor
     * order. The list is empty when the query matches no rows.
     */
    private ArrayList<String> getAllShownImagesPath(Activity activity) {
        Uri uri;
        Cursor cursor;
        int column_index_data, column_index_folder_name;
        ArrayList<String> listOfAllImages = new ArrayList<String>();
        String absolutePathOfImage = null;
        uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        cursor = activity.getContentResolver().query(uri, projection, null,
                null, null);

        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (cursor.moveToNext()) {
            absolutePathOfImage = cursor.getString(column_index_data);

            listOfAllImages.add(absolutePathOfImage);
        }
        return listOfAllImages;
    }

    /**
     * Returns without navigating if the view produces no cropped bitmap. Otherwise the bitmap is
     * compressed as JPEG at quality 65 into an in-memory stream.
     */
    public void crop(View view) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap cropped = cropImageView.getCroppedImage();
        if (cropped == null) {
            return;
        }
        cropped.compress(Bitmap.CompressFormat.JPEG, 65, stream);

        // Both branches store a new getCroppedImage result in ChoosePrfPicActivity.resultBitmap
        // and set isfromcrop to true; they differ only in the screen they open. CLEAR_TOP returns
        // to an existing instance of that screen in the task.
        if (ProfileActivity.isfromProfile !=true) {
            ChoosePrfPicActivity.resultBitmap = cropImageView.getCroppedImage();
            ChoosePrfPicActivity.isfromcrop = true;
            Intent prService = new Intent(getApplicationContext(), ChoosePrfPicActivity.class);
            prService.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(prService);
        }
        else {

            ChoosePrfPicActivity.resultBitmap = cropImageView.getCroppedImage();
            ChoosePrfPicActivity.isfromcrop = true;
            Intent prService = new Intent(getApplicationContext(), ProfileActivity.class);
            prService.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(prService);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Opens BasicDetailsActivity directly, without cropping or storing any bitmap.
     */
    public void goNext(View view) {
        Intent intent = new Intent(getApplicationContext(), BasicDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
