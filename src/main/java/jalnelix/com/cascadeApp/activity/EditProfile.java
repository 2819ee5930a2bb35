/*
 * Lets the signed-in driver view and edit their profile and photo. On creation the views are
 * bound, then the current profile is fetched from the server and written into the fields. The date
 * of birth is converted from year/month/day to day/month/year on the way in. Picking a photo goes
 * through a permission check, a camera-or-gallery dialog and onActivityResult, which copies the
 * image into the media store and keeps its file path in imagepath. Saving validates the fields and
 * posts them, with that file, as a multipart request. It then stores the returned details in the
 * app preferences and broadcasts "EditProfileData" before closing.
 */
package jalnelix.com.cascadeApp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.EditProfilePojo;
import jalnelix.com.cascadeApp.model.GetProfilePojo;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfile extends AppCompatActivity implements View.OnClickListener {
    private ImageView appbarBack, addImageProfile, profile_image_Profile;
    private TextView appbarText;
    private EditText firstNameProfile, surNameProfile, dobProfile, emailProfile, mobileProfile, addressProfile;
    private Button saveProfile;
    private ApiInterface apiInterface;
    private String firstNameProfileS, surNameProfileS, emailProfileS, mobileProfileS, addressProfileS, dobProfileS;
    Activity activity;
    /**
     * Request code for the camera capture; onActivityResult compares against it to route the
     * returned thumbnail to onCaptureImageResult.
     */
    private static final int CAMERA_REQUEST = 121;
    /**
     * Also used as the permission request code and for the app settings screen.
     */
    private static final int GALLERY_REQUEST = 212;
    /**
     * File path of the chosen image. It starts empty, so a save attaches no file until a picture
     * has been picked or captured.
     */
    private String imagepath = "";

    /**
     * Last picked or captured image and its media store copy, written by the result handlers and
     * filled in through getImageUri.
     */
    private Bitmap bitmap;
    private Uri uri;
    /**
     * Set to true only when the permission dialog sends the user to the app settings screen.
     */
    boolean sentToSettings;
    /**
     * Date of birth exactly as the server sent it, in year/month/day form, before it is
     * reformatted for display.
     */
    private String dobString;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Used later as the Context for LocalBroadcastManager inside the save callback.
        activity = this;
        // Binds the views and then, at its end, starts the profile download that fills them.
        findIds();
    }

    private void findIds() {
        // Retrofit service used by editProfileApi; initial builds its own separate instance.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);
        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.edit_pro);
        firstNameProfile = findViewById(R.id.firstNameEditProfile);
        surNameProfile = findViewById(R.id.surNameEditProfile);
        emailProfile = findViewById(R.id.emailEditProfile);
        dobProfile = findViewById(R.id.dobEditProfile);
        // Formats the date of birth as dd/MM/yyyy while typing and clamps day, month and year
        final TextWatcher dobWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Only insertions have before == 0. Each setText below replaces the whole text, so
                // its own callback arrives with a nonzero before and does not re-enter these
                // branches. Deleting a slash with backspace likewise never adds it back.
                if (str.length() == 2 && before == 0) {
                    // Two digits typed: a day outside 1..31 becomes 31, otherwise a slash is
                    // appended. For example "45" turns into "31/" and "07" into "07/".
                    int day = Integer.parseInt(str);
                    if (day < 1 || day > 31) {
                        dobProfile.setText("31/");
                        // Keeps the cursor at the end of the rewritten text so typing continues
                        // after the slash.
                        dobProfile.setSelection("31/".length());
                    } else {
                        str = str + "/";
                        dobProfile.setText(str);
                        dobProfile.setSelection(str.length());
                    }
                } else if (str.length() == 5 && before == 0) {
                    // Five characters mean day, slash and two month digits. The month after the
                    // slash is clamped to 12, so "07/13" becomes "07/12/", while "07/05" becomes
                    // "07/05/".
                    String month = str.substring(3);
                    String dayPart = str.substring(0, 3);
                    int m = Integer.parseInt(month);
                    if (m < 1 || m > 12) {
                        month = dayPart + "12/";
                        dobProfile.setText(month);
                        dobProfile.setSelection(month.length());
                    } else {
                        str = str + "/";
                        dobProfile.setText(str);
                        dobProfile.setSelection(str.length());
                    }
                } else if (str.length() == 10 && before == 0) {
                    // Ten characters complete the date. A year later than the current calendar
                    // year is replaced by the current year; earlier years pass unchecked.
                    String year = str.substring(6);
                    int curYear = Calendar.getInstance().get(Calendar.YEAR);
                    if (Integer.parseInt(year) > curYear) {
                        year = String.valueOf(curYear);
                        str = str.substring(0, 6) + year;
                        dobProfile.setText(str);
                        dobProfile.setSelection(str.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        dobProfile.addTextChangedListener(dobWatcher);

        mobileProfile = findViewById(R.id.mobileEditProfile);
        addressProfile = findViewById(R.id.addressEditProfile);
        profile_image_Profile = findViewById(R.id.profile_image_Profile);
        saveProfile = findViewById(R.id.saveProfile);
        saveProfile.setOnClickListener(this);
        addImageProfile = findViewById(R.id.addImageProfile);
        addImageProfile.setOnClickListener(this);
        // Runs last so every field the response fills is already bound.
        initial();
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id for the three views registered as click targets in findIds.
        switch (v.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
            case R.id.addImageProfile:
                getStoragePermission();
                break;
            case R.id.saveProfile:
                editProfileApi();
                break;
        }
    }

    private void initial() {
        // Every callback path dismisses this progress dialog before doing anything else.
        Common.showProgress(EditProfile.this, "Please wait...");
        // The stored user id is the only argument; the server returns the matching driver's
        // details.
        String driverId=App.getAppPreference().getuserid();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<GetProfilePojo> call = apiInterface.getProfile(driverId);
        call.enqueue(new Callback<GetProfilePojo>() {
            @Override
            public void onResponse(Call<GetProfilePojo> call, Response<GetProfilePojo> response) {

                Common.Dismiss();
                // Retrofit gives a null body for non-2xx replies, so the HTTP status message is
                // shown instead.
                if (response.body() == null) {
                    Toast.makeText(EditProfile.this, response.message(), Toast.LENGTH_SHORT).show();
                } else if (response.body().getSuccess().equalsIgnoreCase("1")) {
                    firstNameProfile.setText(response.body().getDetails().getDriverFirstname());
                    surNameProfile.setText(response.body().getDetails().getDriverSurname());
                    emailProfile.setText(response.body().getDetails().getDriverEmail());
                     dobString=response.body().getDetails().getDriverDob();
                    mobileProfile.setText(response.body().getDetails().getDriverMob());
                    addressProfile.setText(response.body().getDetails().getDriverAddress());
                    // The server date is parsed as year/month/day and shown as day/month/year.
                    // Setting it on the still-empty field fires the watcher with before 0 at
                    // length 10, so only the year clamp can apply.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

                    try {
                        Date date = sdf.parse(dobString);
                         SimpleDateFormat timeformat = new SimpleDateFormat("dd/MM/yyyy");
                         String strDate = timeformat.format(date);
                        dobProfile.setText(strDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Picasso downloads the returned image URL into the avatar view
                    // asynchronously.
                    Picasso.with(EditProfile.this).load(response.body().getDetails().getDriverImage()).into(profile_image_Profile);
                }
                else {
                              Toast.makeText(EditProfile.this,""+response.body().getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<GetProfilePojo> call, Throwable t) {
                Common.Dismiss();
                // Shows the Throwable's toString, which includes its class name as well as its
                // message.
                Toast.makeText(EditProfile.this, "" + t, Toast.LENGTH_SHORT).show();
            }


        });
    }

    private void editProfileApi() {
        // Copies the field texts into the String members; both the validation and the request
        // parts read these copies.
        firstNameProfileS = firstNameProfile.getText().toString();
        surNameProfileS = surNameProfile.getText().toString();
        dobProfileS = dobProfile.getText().toString();
        emailProfileS = emailProfile.getText().toString();
        mobileProfileS = mobileProfile.getText().toString();
        addressProfileS = addressProfile.getText().toString();
        // A space replaces the first character of an empty number so charAt is never called on an
        // empty string; the length check below rejects that case anyway.
        char mobileFChar = mobileProfileS.isEmpty() ? ' ' : mobileProfileS.charAt(0);
        Log.d("editProfileApi: ", firstNameProfileS);
        Log.d("editProfileApi: ", surNameProfileS);
        Log.d("editProfileApi: ", dobProfileS);
        Log.d("editProfileApi: ", emailProfileS);
        Log.d("editProfileApi: ", mobileProfileS);
        Log.d("editProfileApi: ", addressProfileS);
        // Checks run in this order and only the first failure shows a toast; nothing is sent until
        // all of them pass.
        if (firstNameProfileS.isEmpty()) {
            Toast.makeText(this, "Enter First Name", Toast.LENGTH_SHORT).show();
        } else if (surNameProfileS.isEmpty()) {
            Toast.makeText(this, "Enter Last Name", Toast.LENGTH_SHORT).show();
        } else if (dobProfileS.isEmpty()) {
            Toast.makeText(this, "Enter DOB Name", Toast.LENGTH_SHORT).show();
        } else if (emailProfileS.isEmpty()) {
            Toast.makeText(this, "Enter Email Name", Toast.LENGTH_SHORT).show();
        } else if (mobileProfileS.isEmpty() || mobileProfileS.length() != 11) {
            Toast.makeText(this, "Enter Mobile Name", Toast.LENGTH_SHORT).show();
        } else if (mobileFChar != '0') {
            Toast.makeText(this, "Enter Valid Mobile number eg. 09999999999", Toast.LENGTH_SHORT).show();
        } else if (addressProfileS.isEmpty()) {
            Toast.makeText(this, "Enter Address Name", Toast.LENGTH_SHORT).show();
        } else {
            Common.showProgress(EditProfile.this, "Please wait...");

            String driverId=App.getAppPreference().getuserid();
            // Each field is sent as a text/plain multipart part. The date goes in the
            // day/month/year form typed in the field.
            RequestBody driver_Id = RequestBody.create(MediaType.parse("text/plain"), driverId);
            RequestBody firstNameProfileSS = RequestBody.create(MediaType.parse("text/plain"), firstNameProfileS);
            RequestBody surNameProfileSS = RequestBody.create(MediaType.parse("text/plain"), surNameProfileS);
            RequestBody dobProfileSS = RequestBody.create(MediaType.parse("text/plain"), dobProfileS);
            RequestBody emailProfileSS = RequestBody.create(MediaType.parse("text/plain"), emailProfileS);
            RequestBody addressProfileSS = RequestBody.create(MediaType.parse("text/plain"), addressProfileS);
            RequestBody mobileProfileSS = RequestBody.create(MediaType.parse("text/plain"), mobileProfileS);
            MultipartBody.Part imagePart = null;

            // If imagepath is still "" or points at a missing file, imagePart stays null and no
            // file is attached. The else branch runs only when imagepath is null.
            if (imagepath != null)
                try {
                    File file = new File(imagepath);
                    if (file.exists()) {
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                        imagePart = MultipartBody.Part.createFormData("driver_image", file.getName(), requestFile);
                    }


                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            else {
                // Sends an empty text part under the name driver_image in place of a file.
                imagePart=MultipartBody.Part.createFormData("driver_image","",RequestBody.create(MediaType.parse("text/plain"),""));
            }


            // Arguments go in the order image, id, first name, surname, email, date of birth,
            // mobile, address, and must line up with the service method's parameter order.
            Call<EditProfilePojo> call = apiInterface.editProifle(imagePart, driver_Id, firstNameProfileSS, surNameProfileSS, emailProfileSS, dobProfileSS, mobileProfileSS, addressProfileSS);
            call.enqueue(new Callback<EditProfilePojo>() {
                @Override
                public void onResponse(Call<EditProfilePojo> call, Response<EditProfilePojo> response) {
                    Common.Dismiss();

                    // A null body means a non-2xx reply, reported by its HTTP message in the else
                    // branch.
                    if (response.body() != null) {

                        if (response.body().getSuccess().equalsIgnoreCase("1")) {

                            String image=response.body().getDetails().getDriverImage().toString();
                            Log.d("Image",image);
                            // The values the server saved, not the typed ones, are copied into the
                            // app preferences so other screens read the updated profile.
                            App.getAppPreference().setDriverImage(response.body().getDetails().getDriverImage());
                            App.getAppPreference().setAddress(response.body().getDetails().getDriverAddress());
                            App.getAppPreference().setDriverEmail(response.body().getDetails().getDriverEmail());
                            App.getAppPreference().setDOB(response.body().getDetails().getDriverDob());
                            App.getAppPreference().setDriverId(response.body().getDetails().getDriverId());
                            App.getAppPreference().setMobile(response.body().getDetails().getDriverMob());
                            App.getAppPreference().setDriverFirstName(response.body().getDetails().getDriverFirstname());
                            App.getAppPreference().setDriverLastName(response.body().getDetails().getDriverSurname());
                            // A local broadcast with action "EditProfileData" lets any receiver
                            // registered in the app refresh; finish then returns to the previous
                            // screen.
                            Intent intent = new Intent("EditProfileData");
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                            finish();
                        } else {
                            Toast.makeText(EditProfile.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(EditProfile.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<EditProfilePojo> call, Throwable t) {
                    Common.Dismiss();
                    // On a network or parsing failure the dialog is dismissed and the exception
                    // message shown; the screen stays open so the user can save again.
                    Toast.makeText(EditProfile.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    private void getStoragePermission() {
        try {
            // Storage write and camera must both be granted. If either is missing, both are
            // requested together and the flow resumes in onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(EditProfile.this, new String[]{

                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA

                }, GALLERY_REQUEST);


            } else {
                // With both permissions held, the picker opens only when Common.InternetCheck
                // passes.
                if (Common.InternetCheck(this)) {
                    selectImage();
                } else {
                    Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectImage() {
        // Choices are matched by their text, so these labels and the equals checks below must stay
        // identical.
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(EditProfile.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {


                    public void onClick(DialogInterface dialog, int item) {
                        if (items[item].equals("Take Photo")) {
                            userChoosenTask = "Take Photo";
                            cameraIntent();
                        } else if (items[item].equals("Choose from Library")) {
                            userChoosenTask = "Choose from Library";
                            galleryIntent();

                        } else if (items[item].equals("Cancel")) {
                            dialog.dismiss();
                        }
                    }


                }
        );
        builder.show();

    }

    private String userChoosenTask;

    /**
     * Pins the capture intent to the first app that handles it. If no app does, only a toast is
     * shown. No output file is given, so the camera returns only a thumbnail in the "data" extra.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> resolvedIntentActivities = getPackageManager().queryIntentActivities(intent, 0);
        if (resolvedIntentActivities.isEmpty()) {
            Toast.makeText(EditProfile.this, "No camera app found", Toast.LENGTH_SHORT).show();
            return;
        }
        String packageName = resolvedIntentActivities.get(0).activityInfo.packageName;
        intent.setPackage(packageName);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), GALLERY_REQUEST);

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored, leaving the previous image and path untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == GALLERY_REQUEST)
                onSelectFromGalleryResult(intent);
            else if (requestCode == CAMERA_REQUEST)
                onCaptureImageResult(intent);
        }


    }

    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {
        // Cleared first so that a missing intent and a failed decode both reach the null check
        // below.
        bitmap = null;
        if (data != null) {

            try {
                // Decodes the full image from the content URI the picker returned.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());

            } catch (Exception e) {

                e.printStackTrace();
            }

        }
        if (bitmap == null) {
            Toast.makeText(EditProfile.this, "Could not load the picked image", Toast.LENGTH_SHORT).show();
            return;
        }


        // The image is written into the media store as a new entry and its file path looked up,
        // because the upload in editProfileApi needs a File rather than a content URI.
        uri = getImageUri(this, bitmap);
        imagepath = getRealPathFromUri(uri);

        profile_image_Profile.setImageBitmap(bitmap);
        // The path is also stored under key "img" in the private "Img" preferences; commit writes
        // it synchronously.
        sharedPreferences = getSharedPreferences("Img", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("img", imagepath);
        editor.commit();

    }

    SharedPreferences sharedPreferences;

    private void onCaptureImageResult(Intent data) {

        try {
            // Reads the thumbnail from the "data" extra. If the extras are missing, the exception
            // is caught here and imagepath keeps its old value.
            bitmap = (Bitmap) data.getExtras().get("data");
            // Same media store copy and path lookup as the gallery case, so both sources end up as
            // a file path in imagepath.
            uri = getImageUri(this, bitmap);
            imagepath = getRealPathFromUri(uri);
            profile_image_Profile.setImageBitmap(bitmap);
            sharedPreferences = getSharedPreferences("Img", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("img", imagepath);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String getRealPathFromUri(Uri uri) {
        Cursor cursor = null;
        try {
            // Asks only for the DATA column, which holds the file path of a media store entry, and
            // returns it from the first row.
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    private int columnIndex;


    private Uri getImageUri(EditProfile context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage saves the bitmap as a new gallery image titled "Title" and returns its
        // content URI as a string. Each pick or capture therefore adds one more image to the
        // device's media store.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GALLERY_REQUEST) {

            // Results follow the order of the request array, with storage at index 0 and camera at
            // index 1. An empty array, as on a cancelled request, counts as denied.
            boolean storage = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            boolean camera = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;

            // With both granted, the photo dialog opens directly.
            if (grantResults.length > 0 && storage && camera) {
                selectImage();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0])) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(EditProfile.this);
                builder.setTitle("Permissions");
                builder.setMessage("Storage Permissions are Required");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(EditProfile.this, "Go to Settings to Grant the Storage Permissions", Toast.LENGTH_LONG).show();
                        sentToSettings = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The settings page is chosen by this app's own package name.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, GALLERY_REQUEST);
                    }
                });

                android.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();

            } else {
                // Any other denial only shows a toast; tapping the add-image button asks again.
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
