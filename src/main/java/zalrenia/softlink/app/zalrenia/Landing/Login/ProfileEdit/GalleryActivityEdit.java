/*
 * Shows the device's images in a three-column grid and hands the chosen picture to
 * CropActivityEdit through static fields on CropActivity. A grid tap stores the image's file path
 * in CropActivity.imageuri. The camera button instead stores a captured thumbnail in
 * CropActivity.imagebitmap and clears imageuri. The grid comes from a MediaStore query in
 * getAllShownImagesPath, which returns an empty list while storage can't be read, and
 * onRequestPermissionsResult rebuilds the adapter once read permission is held.
 */
package zalrenia.softlink.app.zalrenia.Landing.Login.ProfileEdit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.theartofdev.edmodo.cropper.CropImage;

import java.util.ArrayList;

import zalrenia.softlink.app.zalrenia.Landing.Login.BasicDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.CropActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.ProfileActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.RecyclerViewAdapters.GalleryAdapter;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.R;

public class GalleryActivityEdit extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // intialize binds mRecyclerView, which must happen before the adapter and touch listener
        // are attached below.
        intialize();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();


            // On Lollipop and later the status bar is painted white.
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }

        // Three columns, scrolling vertically.
        GridLayoutManager mLayoutManager =
                new GridLayoutManager(getApplicationContext(), 3);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        // On a first launch without read permission this list is empty; the permission callback
        // later replaces the adapter.
        GalleryAdapter mAdapter = new GalleryAdapter(
                getApplicationContext(),
                null,

                getAllShownImagesPath(this)
        );
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {


                // The image list is queried again on each tap, so pos matches the adapter's entry
                // only while the MediaStore contents are unchanged.
                CropActivity.imageuri=getAllShownImagesPath(GalleryActivityEdit.this).get(pos);



                Intent intent=new Intent(getApplicationContext(),CropActivityEdit.class);
                // setFlags replaces any existing flags on the intent with CLEAR_TOP alone.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);







            }
        }));

        // From API 23, both storage permissions are requested together with code 1. On older
        // versions isReadStoragePermissionGranted returns true without a prompt.
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (android.os.Build.VERSION.SDK_INT > 22) {
            requestPermissions(perms, 1);
        } else {
            isReadStoragePermissionGranted();
        }















    }
    /**
     * From API 23, returns whether read permission is held; if it is not, requests it with code 3
     * and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    public  boolean isReadStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {


                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            return true;
        }
    }
    /**
     * Same pattern as the read check, for write permission with request code 2.
     */
    public  boolean isWriteStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {


                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            return true;
        }
    }


    /**
     * The request code and results are ignored: after any permission answer the grid is rebuilt if
     * read permission is now held, and is otherwise left as is.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            mRecyclerView.setAdapter(new GalleryAdapter(getApplicationContext(), null, getAllShownImagesPath(this)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImage.ActivityResult result = CropImage.getActivityResult(intent);
            if (resultCode == RESULT_OK) {

                Uri resultUri = result.getUri();

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }

        }else if (requestCode == CAMERA_PIC_REQUEST) {

            // A cancelled capture, or one that returns no data, is ignored
            if (resultCode != RESULT_OK || intent == null || intent.getExtras() == null) {
                return;
            }

            Bitmap thumbnail = (Bitmap) intent.getExtras().get("data");

            CropActivity.imageuri=null;
            // ACTION_IMAGE_CAPTURE with no output URI returns a small thumbnail in the "data"
            // extra. imageuri is cleared so that only the bitmap is set for CropActivityEdit, the
            // reverse of a grid tap.
            CropActivity.imagebitmap=(Bitmap) intent.getExtras().get("data");


            startActivity(new Intent(getApplicationContext(), CropActivityEdit.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }
    private void intialize() {


        mRecyclerView=(RecyclerView)findViewById(R.id.gallery_rcview);

    }

    public void goBack(View view) {
        onBackPressed();
    }

    /**
     * Starts the system camera with CAMERA_PIC_REQUEST. No output URI is supplied, so the result
     * carries only the thumbnail.
     */
    public void getCam(View view) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_PIC_REQUEST);
    }
    /**
     * Set when the activity is constructed, so the value 1 is ready before getCam runs, even
     * though it is declared below it.
     */
    private int CAMERA_PIC_REQUEST = 1;

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * Queries external images for the file path and the bucket name, collecting only the path
     * column, in cursor order. A SecurityException from the query yields an empty list.
     */
    private ArrayList<String> getAllShownImagesPath(Activity activity) {
        Uri uri;
        Cursor cursor;
        int column_index_data, column_index_folder_name;
        ArrayList<String> listOfAllImages = new ArrayList<String>();
        String absolutePathOfImage = null;
        uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;


        String[] projection = { MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };


        try {
            cursor = activity.getContentResolver().query(uri, projection, null,
                    null, null);
        } catch (SecurityException e) {
            // Storage not readable yet: the grid stays empty until the permission is granted
            return listOfAllImages;
        }

        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (cursor.moveToNext()) {
            absolutePathOfImage = cursor.getString(column_index_data);

            listOfAllImages.add(absolutePathOfImage);
        }
        // The cursor is closed only after every row has been read into the list.
        cursor.close();
        return listOfAllImages;
    }

    /**
     * The settings item is consumed without any action; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The item id is read but unused; every selection just closes the drawer
        // R.id.drawer_layout.
        item.getItemId();



        DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Skips to BasicDetailsActivity, or back to ProfileActivity when opened from the profile;
     * CLEAR_TOP clears any screens above it if it is already in the task.
     */
    public void goNext(View view) {

        Intent intent=new Intent(getApplicationContext(),ProfileActivity.isfromProfile ? ProfileActivity.class : BasicDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }
}
