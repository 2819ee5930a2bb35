/*
 * Collects a driver's vehicle details and a vehicle photo, then passes them as extras to
 * DriverDocuments. onClick sends the photo area through a camera and storage permission check to a
 * "Take Photo" or "Choose from Library" dialog, and sends the continue button to validation. Both
 * the camera and the gallery paths end with a bitmap that is written to the media store. The file
 * path of that new media store entry goes into imagepath. validation will not continue while
 * imagepath is empty, so a photo must have been loaded before the next screen can open.
 */
package jalnelix.com.cascadeApp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.List;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;

public class VehicleDetails extends AppCompatActivity implements View.OnClickListener {

    ImageView appbarBack;
    TextView appbarText;
    Button continueVehDetails;
    ImageView addVehPhoto;
    RelativeLayout photoL;
    EditText carBrands, carModels, colorEt;
    String carBrandsS, carModelsS, colorS;
    ApiInterface apiInterface;
    Context context;
    /**
     * Request code that lets onActivityResult recognise a camera capture result.
     */
    private static final int CAMERA_REQUEST = 121;
    /**
     * Used both as the gallery picker's request code and as the permission request code, so
     * onRequestPermissionsResult and onActivityResult both check this value.
     */
    private static final int GALLERY_REQUEST = 212;
    private String userChoosenTask;
    private Activity activity;
    boolean sentToSettings;

    ImageView setVehPhoto;
    /**
     * imagepath starts as "" so the isEmpty check in validation blocks continuing until a photo
     * result sets it. path receives the media store URI string from getImageUri.
     */
    private String path, imagepath = "";
    private Bitmap bitmap;
    private Uri uri;

    EditText vehicleRegVehicleDeatils;
    Spinner vehicleTypeVehicleDetails, vehicleSeatsVehicleDetails;
    String vehicleRegVehicleDeatilsS, vehicleSeatsVehicleDetailsS, vehicleTypeVehicleDetailsS;
    TextView txtDate;
    private int mYear, mMonth, mDay;
    String yearS, interiorcolorS;
    String getVehImage;
    String saveBrandNameS, saveModelNameS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_details);
        findIds();
    }

    /**
     * Must run after setContentView, because findViewById only finds views in the inflated layout.
     * Photo taps are handled by the photoL container.
     */
    private void findIds() {
        context = this;
        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        continueVehDetails = findViewById(R.id.continueVehDetails);
        continueVehDetails.setOnClickListener(this);

        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);

        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.add_vehicle_details);

        addVehPhoto = findViewById(R.id.AddVehPhoto);

        photoL = findViewById(R.id.photoL);
        photoL.setOnClickListener(this);

        carBrands = findViewById(R.id.carBrands);
        carModels = findViewById(R.id.carModels);

        colorEt = findViewById(R.id.colorET);

        setVehPhoto = findViewById(R.id.setVehPhoto);
        vehicleRegVehicleDeatils = findViewById(R.id.vehicleRegVehicleDeatils);
        vehicleTypeVehicleDetails = findViewById(R.id.vehicleTypeVehicleDetails);
        vehicleSeatsVehicleDetails = findViewById(R.id.vehicleSeatsVehicleDetails);
    }

    @Override
    public void onClick(View v) {
        // Routes each registered view's click by its id; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;

            case R.id.photoL:
                getStoragePermission();
                break;

            case R.id.continueVehDetails:
                validation();
                break;
        }
    }

    /**
     * Reads and trims every field, then checks them in a fixed order and shows only the first
     * failing message. For example, with registration and make filled in but model empty, only
     * "Please Enter Vehicle Model" appears.
     */
    private void validation() {
        colorS = colorEt.getText().toString().trim();
        vehicleRegVehicleDeatilsS = vehicleRegVehicleDeatils.getText().toString().trim();
        vehicleTypeVehicleDetailsS = vehicleTypeVehicleDetails.getSelectedItem().toString().trim();
        vehicleSeatsVehicleDetailsS = vehicleSeatsVehicleDetails.getSelectedItem().toString().trim();
        carBrandsS = carBrands.getText().toString().trim();
        carModelsS = carModels.getText().toString().trim();

        if (vehicleRegVehicleDeatilsS.isEmpty()) {
            Toast.makeText(this, "Please Enter Vehicle Registration", Toast.LENGTH_SHORT).show();
        } else if (carBrandsS.isEmpty()) {
            Toast.makeText(this, "Please Enter Vehicle Make", Toast.LENGTH_SHORT).show();
        } else if (carModelsS.isEmpty()) {
            Toast.makeText(VehicleDetails.this, "Please Enter Vehicle Model", Toast.LENGTH_SHORT).show();
        } else if (colorS.isEmpty()) {
            Toast.makeText(this, "Please Select Vehicle Color", Toast.LENGTH_SHORT).show();
        } else if (vehicleSeatsVehicleDetailsS.equalsIgnoreCase("Select Vehicle Seats*")) {
            Toast.makeText(this, "Please Select Vehicle Seats", Toast.LENGTH_SHORT).show();
        } else if (vehicleTypeVehicleDetailsS.equalsIgnoreCase("Select Vehicle Type*")) {
            Toast.makeText(this, "Please Select Vehicle Type", Toast.LENGTH_SHORT).show();
        } else if (imagepath.isEmpty()) {
            Toast.makeText(this, "Please Select Vehicle Registration " + "Image", Toast.LENGTH_SHORT).show();
        } else {
            // The extra keys are the link to DriverDocuments. Changing a key here means changing
            // the place where that activity reads it.
            Intent i = new Intent(VehicleDetails.this, DriverDocuments.class);
            i.putExtra("vehImagePathh", imagepath);
            i.putExtra("brand", carBrandsS);
            i.putExtra("model", carModelsS);
            i.putExtra("Registartion", vehicleRegVehicleDeatilsS);
            i.putExtra("Type", vehicleTypeVehicleDetailsS);
            i.putExtra("Seats", vehicleSeatsVehicleDetailsS);
            i.putExtra("color", colorS);
            // If DriverDocuments is already in the back stack, the activities above it are
            // finished instead of another copy being stacked on top.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);


        }
    }

    /**
     * Both permissions are needed. If either one is missing, both are requested together and the
     * dialog opens later from onRequestPermissionsResult once they are granted. If both are
     * already held, the dialog opens at once.
     */
    private void getStoragePermission() {

        try {
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                // The order matters: onRequestPermissionsResult reads grantResults[0] as the
                // camera result and grantResults[1] as the storage result.
                ActivityCompat.requestPermissions(VehicleDetails.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, GALLERY_REQUEST);
            } else
                cameraAndGallery();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Matches the choice by label text, so the strings in items and the equals checks must change
     * together. Choosing "Cancel" only closes the dialog.
     */
    private void cameraAndGallery() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(VehicleDetails.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    cameraIntent();
                    dialog.dismiss();
                } else if (items[item].equals("Choose from Library")) {
                    userChoosenTask = "Choose from Library";
                    galleryIntent();
                    dialog.dismiss();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    private void cameraIntent() {


        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Checking for a camera app first avoids calling startActivityForResult with no handler,
        // which would throw ActivityNotFoundException.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, 0);
        if (resInfoList.isEmpty()) {
            Toast.makeText(VehicleDetails.this, "No camera app found", Toast.LENGTH_SHORT).show();
            return;
        }
        // Send the capture to the first app that can handle it
        intent.setPackage(resInfoList.get(0).activityInfo.packageName);
        // The result comes back to onActivityResult with CAMERA_REQUEST.
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), GALLERY_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on. If the user cancels, the earlier imagepath and preview stay
        // as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GALLERY_REQUEST)
                onSelectFromGalleryResult(data);
            else if (requestCode == CAMERA_REQUEST)
                onCaptureImageResult(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Without EXTRA_OUTPUT, the camera returns only a small thumbnail bitmap under the "data"
     * extra. If the data or its extras are missing, the exception is caught and imagepath keeps
     * its old value. imagepath is set before the preview, so if the path lookup throws, the
     * preview is not updated either.
     */
    private void onCaptureImageResult(Intent data) {
        try {
            Bundle extras = data.getExtras();
            bitmap = (Bitmap) extras.get("data");
            uri = getImageUri(this, bitmap);
            imagepath = getRealPathFromUri(uri);
            setVehPhoto.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the full bitmap from the picked content URI. It is then saved again through
     * getImageUri so that a file path can be read back for imagepath.
     */
    private void onSelectFromGalleryResult(Intent data) {

        // Reset so that a failed load is not hidden by the bitmap from an earlier pick.
        bitmap = null;
        if (data != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This covers both a null intent and a load that threw. The toast appears and the earlier
        // imagepath is kept.
        if (bitmap == null) {
            Toast.makeText(this, "Could not load the picked image", Toast.LENGTH_SHORT).show();
            return;
        }
        uri = getImageUri(this, bitmap);
        imagepath = getRealPathFromUri(uri);
        setVehPhoto.setImageBitmap(bitmap);

    }

    /**
     * Queries the DATA column of the media store row behind the URI and returns the file system
     * path from its first row. The finally block closes the cursor even when the query or the read
     * throws.
     */
    private String getRealPathFromUri(Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            cursor.getString(column_index);
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Saves the bitmap as a new image with the title "Title" and turns the returned string into a
     * URI that getRealPathFromUri can query.
     */
    private Uri getImageUri(Activity activity, Bitmap bitmap) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Every call adds another entry to the device's image store, so each capture or pick
        // creates a new copy.
        path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Handles the answer to the camera and storage request made in getStoragePermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == GALLERY_REQUEST) {
            // The length checks guard against an empty array, which Android returns when the
            // request is interrupted. For example, grantResults {GRANTED, DENIED} gives camera
            // true and storage false, so the dialog does not open.
            boolean cameraPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean storagePermission = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;


            if (grantResults.length > 0 && cameraPermission && storagePermission) {
                cameraAndGallery();

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0])) {
                // Reached on API 23 and above when shouldShowRequestPermissionRationale is false
                // for the camera permission after a denial. That happens when the user has asked
                // not to be asked again, so only app settings can grant it now.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setTitle("Permissions");
                builder.setMessage("Storage Permissions are Required");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Go to app settings to allow permission
                        Toast.makeText(VehicleDetails.this, "Go to Settings to Grant the Storage Permissions", Toast.LENGTH_LONG).show();
                        sentToSettings = true;
                        // Opens this app's own settings page, which is identified by the package:
                        // URI built from getPackageName.
                        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        myAppSettings.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(myAppSettings, 333);
                    }
                });
                android.app.AlertDialog dialog = builder.create();
                dialog.show();

            } else {
                // For any other denial, a short message is shown. Tapping the photo area again
                // requests the permissions again.
                Toast.makeText(VehicleDetails.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
