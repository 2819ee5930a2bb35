/*
 * Collects a new driver's registration details, checks them in a fixed order, and uploads them
 * with a profile photo as a multipart Retrofit request. onCreate finds the views, then reads a
 * login type, social id, names and email from the launching intent; for a "Social" login it hides
 * the password block. The photo path runs addImage click → permission check → choice dialog →
 * camera or gallery activity → onActivityResult, which saves the image into the media store and
 * keeps its file path in imagepath. The Register button runs validations, which calls
 * SocialLoginAPI or registerApi; when the server reports success, either one stores the returned
 * user id and opens VerificationCode.
 */
package jalnelix.com.cascadeApp.activity;

import android.Manifest;
import android.app.Activity;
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
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.RegisterPojo;
import jalnelix.com.cascadeApp.model.SocialLoginModelClass;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Register extends AppCompatActivity implements View.OnClickListener {
    private ImageView appbarBack;
    private TextView appbarText;
    private TextView alreadyAcLogin;
    private Button registerBtn;
    private EditText firstNameReg, lastNameReg;
    private EditText emailReg, mobileReg;
 /**
  * regId holds the Firebase token read in FindIds; both upload methods send an empty string when
  * it is null.
  */
 private String mobileS,regId;
   private EditText postcodeReg, addressreg, townReg;
    private EditText dobDateReg, passwordReg, confirmPasswordReg;
    boolean sentToSettings;
    private CheckBox agree_check;
    private Activity activity;
    /**
     * These strings first hold the intent extras and are then overwritten by validations on every
     * Register press; socialId is only sent by SocialLoginAPI.
     */
    private String nameS, lastNameS,socialId, emailS, pwdS, confirmPasswordS, dobregS, loginType, addressregS, townRegS, postcodeRegS;
    private ImageView registerImage, addImage;
 String IMEI;
/**
 * GALLERY_REQUEST also serves as the permission request code and as the code for the app-settings
 * screen, so onActivityResult and onRequestPermissionsResult both branch on it.
 */
private static final int CAMERA_REQUEST = 121, GALLERY_REQUEST = 212;
    private Uri uri;
    private Bitmap bitmap;
    private int column_index;
    private String userChoosenTask;
 private ApiInterface apiInterface;

    /**
     * imagepath stays empty until a picked or captured image has been written to the media store;
     * validations refuses to submit while it is empty.
     */
    private String imagepath = "";
 /**
  * Each lookahead demands at least one uppercase letter, one lowercase letter, one digit and one
  * of #?!@$%^&*-, and .{8,} demands eight or more characters; "Abcdef1!" passes, while "abcdef1!"
  * fails because it has no uppercase letter.
  */
 String PATTERN = "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$";
    Intent intent;
    private LinearLayout pass_lay;
    SharedPreferences sharedpreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
         // validations writes the entered fields into this private "data" preferences file.
         sharedpreferences=getSharedPreferences("data",MODE_PRIVATE);
        // FindIds must run before getdatafromIntent, which writes into the EditTexts it looks up;
        // loginType must be read before the check below.
        FindIds();
        inits();
        getdatafromIntent();
        // For social sign-up the password fields are hidden, and validations routes to
        // SocialLoginAPI before any password check runs.
        if ("Social".equalsIgnoreCase(loginType)) {
            pass_lay.setVisibility(View.GONE);
            }
    }

    private void inits() {
    }

    /**
     * An extra that is missing gives null, and setText(null) leaves that field empty.
     */
    private void getdatafromIntent() {
        intent = getIntent();
        if (intent != null) {
            loginType = intent.getStringExtra("login");
            socialId = intent.getStringExtra("id");
            nameS = intent.getStringExtra("firstName");
            lastNameS = intent.getStringExtra("lastName");
            emailS = intent.getStringExtra("email");
        }
        firstNameReg.setText(nameS);
        lastNameReg.setText(lastNameS);
        emailReg.setText(emailS);
    }

    private void FindIds() {
        // The token is read once here, so a token that arrives later is not picked up by this
        // screen.
        regId= FirebaseInstanceId.getInstance().getToken();
       // One Retrofit service instance is built here and shared by both upload methods.
       apiInterface=ApiClient.getClient().create(ApiInterface.class);
         appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);
        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.driverDetails);
        alreadyAcLogin = findViewById(R.id.alreadyAcLogin);
        alreadyAcLogin.setOnClickListener(this);
        registerBtn = findViewById(R.id.registerBtn);
        registerBtn.setOnClickListener(this);
        firstNameReg = findViewById(R.id.firstNameReg);
        lastNameReg = findViewById(R.id.surNameReg);
        pass_lay = findViewById(R.id.pass_lay);
        emailReg = findViewById(R.id.emailReg);
        passwordReg = findViewById(R.id.passwordReg);
        confirmPasswordReg = findViewById(R.id.confirmPasswordReg);
        mobileReg = findViewById(R.id.mobileReg);
        registerImage = findViewById(R.id.registerImage);
        addImage = findViewById(R.id.addImage);
        addImage.setOnClickListener(this);
        addressreg = findViewById(R.id.addressReg);
        townReg = findViewById(R.id.townReg);
        postcodeReg = findViewById(R.id.postcodeReg);
        dobDateReg = findViewById(R.id.dobDateReg);
        agree_check = findViewById(R.id.agree_check);
        // Formats the date of birth as dd/MM/yyyy while typing, clamping day, month and year
        TextWatcher dobWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            // The before == 0 guard fires only when characters are inserted and none replaced, so
            // deleting through a slash does not add it back. The setText calls re-enter this
            // method with the old text counted as replaced, so before is nonzero and no branch
            // runs twice.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String txt = s.toString();
                try {
                    // Typing "35" gives a day above 31, which becomes "31/"; typing "12" becomes
                    // "12/". Non-digit input makes parseInt throw, and the empty catch leaves the
                    // text as typed.
                    if (txt.length() == 2 && before == 0) {
                        if (Integer.parseInt(txt) < 1 || Integer.parseInt(txt) > 31) {
                            String dd = "31/";
                            dobDateReg.setText(dd);
                            dobDateReg.setSelection(dd.length());
                        } else {
                            txt = txt + "/";
                            dobDateReg.setText(txt);
                            dobDateReg.setSelection(txt.length());
                        }
                    } else if (txt.length() == 5 && before == 0) {
                        // In "12/13", substring(3) gives the month "13" and substring(0, 3) gives
                        // "12/", so an out-of-range month becomes "12/12/".
                        String mm = txt.substring(3);
                        String dd = txt.substring(0, 3);
                        if (Integer.parseInt(mm) < 1 || Integer.parseInt(mm) > 12) {
                            dd = dd + "12/";
                            dobDateReg.setText(dd);
                            dobDateReg.setSelection(dd.length());
                        }else {
                            txt = txt + "/";
                            dobDateReg.setText(txt);
                            dobDateReg.setSelection(txt.length());
                        }
                    } else if (txt.length() == 10 && before == 0) {
                        // The year starts after "dd/MM/"; a year above the current one is replaced
                        // by the current year, and earlier years are left as typed.
                        String yy = txt.substring(6);
                        Calendar cal=Calendar.getInstance();
                        int year=cal.get(Calendar.YEAR);
                        if (Integer.parseInt(yy) > year) {
                            yy=String.valueOf(year);
                            String year_text = txt.substring(0, 6) + yy;
                            dobDateReg.setText(year_text);
                            dobDateReg.setSelection(year_text.length());
                        }
                    }else if (txt.length() < 5)
                    {

                    }

                }catch (Exception e)
                {

                }

            }
        };
        dobDateReg.addTextChangedListener(dobWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
            case R.id.addImage:
                getStoragePermission();
                break;
            case R.id.alreadyAcLogin:
                Intent intent = new Intent(this, Login.class);
                // CLEAR_TOP reuses an existing Login in the task and finishes the activities above
                // it, including this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.registerBtn:
               validations();
                break;
        }
    }

    /**
     * Reads every field trimmed, then walks an if/else chain in which the first failed check shows
     * a toast and stops, so only one problem is reported per press.
     */
    private void validations() {
        nameS = firstNameReg.getText().toString().trim();
        lastNameS = lastNameReg.getText().toString().trim();
        emailS = emailReg.getText().toString().trim();
        mobileS = mobileReg.getText().toString().trim();
        pwdS = passwordReg.getText().toString().trim();
        confirmPasswordS = confirmPasswordReg.getText().toString().trim();
        dobregS = dobDateReg.getText().toString().trim();
        addressregS = addressreg.getText().toString().trim();
        postcodeRegS = postcodeReg.getText().toString().trim();
        townRegS = townReg.getText().toString().trim();
        // mobileFChar stays 0 for an empty number, but the length check below rejects that case
        // before the leading-zero check is reached.
        char mobileFChar = 0;
        if (!mobileS.isEmpty()) {
            mobileFChar = mobileS.charAt(0);
        }
        // The parts are joined with no separator, so "1 High St", "AB1 2CD" and "Town" are stored
        // as "1 High StAB1 2CDTown".
        String merge_address = addressregS + postcodeRegS + townRegS;
        // The preferences are written on every press before any check runs, so even a rejected
        // attempt replaces the stored values.
        SharedPreferences.Editor editor =sharedpreferences.edit();
        editor.putString("fname",nameS);
        editor.putString("lname",lastNameS);editor.putString("email",emailS);
        editor.putString("mobile",mobileS);editor.putString("date",dobregS);editor.putString("address",merge_address);
        editor.commit();
        if (imagepath.isEmpty()) {
            Toast.makeText(this, "Please Select Profile Image", Toast.LENGTH_SHORT).show();
        } else if (nameS.isEmpty()) {
            Toast.makeText(this, "Enter Your Name", Toast.LENGTH_SHORT).show();
        } else if (lastNameS.isEmpty()) {
            Toast.makeText(this, "Enter Your Surname", Toast.LENGTH_SHORT).show();
        }
          else if (dobregS.isEmpty() || !dobregS.matches("[0-9]+[0-9]/[0-9]+[0-9]/[1-9]+[0-9]+[0-9]+[0-9]"))  {
            Toast.makeText(this, "Enter Your Date Of Birth", Toast.LENGTH_SHORT).show();
        } else if (emailS.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailS).matches()) {
            Toast.makeText(this, "Enter Your Email", Toast.LENGTH_SHORT).show();
        } else if (mobileS.isEmpty() || mobileS.length() != 11) {
            Toast.makeText(this, "Please Enter 11 digit phone number", Toast.LENGTH_SHORT).show();
        } else if (mobileFChar != '0') {
            Toast.makeText(this, "Enter Valid Mobile number eg. 09999999999", Toast.LENGTH_SHORT).show();
        } else if (addressregS.isEmpty()) {
            Toast.makeText(this, "Enter Your Address", Toast.LENGTH_SHORT).show();
        } else if (townRegS.isEmpty()) {
            Toast.makeText(this, "Enter Your Town", Toast.LENGTH_SHORT).show();
        } else if (postcodeRegS.isEmpty()) {
            Toast.makeText(this, "Enter Your Postcode", Toast.LENGTH_SHORT).show();
        }

        else if ("Social".equalsIgnoreCase(loginType)) {
            SocialLoginAPI();
       } else if (pwdS.isEmpty()) {
            Toast.makeText(this, "Enter Your Password", Toast.LENGTH_SHORT).show();
        }
       else if(!pwdS.matches(PATTERN)){
           Toast.makeText(this, "Please enter atleast 8 digit password which contains 1 uppercase,1 lowercase,1 digit and 1 special chracter ", Toast.LENGTH_SHORT).show();
       }
        else if (!Objects.equals(pwdS, confirmPasswordS)) {
            Toast.makeText(this, "Please Check Your Confirm Password", Toast.LENGTH_SHORT).show();
        }
       else if (!agree_check.isChecked())
        {
            Toast.makeText(this, "Please agree with these fields", Toast.LENGTH_SHORT).show();
        }
        else if (Common.InternetCheck(this)) {
            Common.showProgress(this, "Loading Please Wait...");
           registerApi();

        } else {
            Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the same multipart form as registerApi, except that no image path text part is sent
     * and socialId takes the slot that registerApi fills with the password. The argument order
     * must match the parameter order of ApiInterface.socialLogin.
     */
    private void SocialLoginAPI() {
        IMEI = App.getAppPreference().getIMEI();
        File file = new File(imagepath);
        // OkHttp reads the file when it writes the request body, so imagepath must still point to
        // an existing file when the call runs.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The server receives the photo under the form name "driver_image", together with the
        // file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("driver_image", file.getName(), requestFile);
        RequestBody imeiReq = RequestBody.create(MediaType.parse("text/plain"), IMEI);
        RequestBody firstname = RequestBody.create(MediaType.parse("text/plain"), nameS);
        RequestBody lastName = RequestBody.create(MediaType.parse("text/plain"), lastNameS);
        RequestBody dob = RequestBody.create(MediaType.parse("text/plain"), dobregS);
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), emailS);
        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), addressregS);
        RequestBody postcode = RequestBody.create(MediaType.parse("text/plain"), postcodeRegS);
        RequestBody city = RequestBody.create(MediaType.parse("text/plain"), townRegS);
        RequestBody phone = RequestBody.create(MediaType.parse("text/plain"), mobileS);
        RequestBody pass = RequestBody.create(MediaType.parse("text/plain"), socialId);
        RequestBody device = RequestBody.create(MediaType.parse("text/plain"), "android");
        RequestBody reg = RequestBody.create(MediaType.parse("text/plain"), regId == null ? "" : regId);
        Call<SocialLoginModelClass> call = apiInterface.socialLogin(body,pass,firstname,lastName,email,phone,dob,postcode,address,city,device,imeiReq,reg);
        // enqueue returns at once; Retrofit delivers the callbacks on the Android main thread, so
        // they can show toasts and start activities.
        call.enqueue(new Callback<SocialLoginModelClass>() {
            @Override
            public void onResponse(@NonNull Call<SocialLoginModelClass> call, @NonNull Response<SocialLoginModelClass> response) {
                Common.Dismiss();
                if (response.body() != null) {
                    // The server marks success with the string "1"; any other value has its
                    // message shown, and the user stays on the form.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        // The user id and local image path are kept for later screens; finish()
                        // removes this form, so going back from VerificationCode does not return
                        // here.
                        App.getAppPreference().setuserid(response.body().getDetails().getId());
                        App.getAppPreference().setImageWithoutLink(imagepath);
                        Toast.makeText(Register.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Register.this, VerificationCode.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                         finish();
                    } else {
                        Toast.makeText(Register.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null body happens for a non-2xx response or an empty body; the HTTP status
                    // message is shown then.
                    Toast.makeText(Register.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SocialLoginModelClass> call, @NonNull Throwable t) {
                Toast.makeText(Register.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Common.Dismiss();
            }
        });
    }

    /**
     * Differs from SocialLoginAPI by also sending imagepath as a text part and by sending the
     * typed password; the argument order must match ApiInterface.register.
     */
    private void registerApi() {
        IMEI = App.getAppPreference().getIMEI();
        File file = new File(imagepath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("driver_image", file.getName(), requestFile);
        RequestBody imeiReq = RequestBody.create(MediaType.parse("text/plain"), IMEI);
        // This part carries the local path string itself, separate from the file part above.
        RequestBody image_url = RequestBody.create(MediaType.parse("text/plain"), imagepath);
        RequestBody firstname = RequestBody.create(MediaType.parse("text/plain"), nameS);
        RequestBody lastName = RequestBody.create(MediaType.parse("text/plain"), lastNameS);
        RequestBody dob = RequestBody.create(MediaType.parse("text/plain"), dobregS);
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), emailS);
        RequestBody postcode = RequestBody.create(MediaType.parse("text/plain"), postcodeRegS);
        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), addressregS);

        RequestBody townCity = RequestBody.create(MediaType.parse("text/plain"), townRegS);
        RequestBody phone = RequestBody.create(MediaType.parse("text/plain"), mobileS);
        RequestBody pass = RequestBody.create(MediaType.parse("text/plain"), pwdS);
        RequestBody deviceType = RequestBody.create(MediaType.parse("text/plain"), "android");
        RequestBody Regid = RequestBody.create(MediaType.parse("text/plain"), regId == null ? "" : regId);
        Call<RegisterPojo> call = apiInterface.register(body,image_url,firstname,lastName,email,phone,dob,postcode,address,townCity,pass,deviceType,imeiReq,Regid);
        call.enqueue(new Callback<RegisterPojo>() {
            @Override
            public void onResponse(@NonNull Call<RegisterPojo> call, @NonNull Response<RegisterPojo> response) {
                Common.Dismiss();
                if (response.body() != null) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        App.getAppPreference().setuserid(response.body().getDetails().getId());
                        App.getAppPreference().setImageWithoutLink(imagepath);
                        Toast.makeText(Register.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Register.this, VerificationCode.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                         finish();
                    } else {
                        Toast.makeText(Register.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Register.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<RegisterPojo> call, @NonNull Throwable t) {
                Toast.makeText(Register.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Common.Dismiss();
            }
        });
    }

    /**
     * If either permission is missing, both are requested together, and onRequestPermissionsResult
     * opens the photo dialog once both are granted. When both are already held, the dialog opens
     * only if Common.InternetCheck passes.
     */
    private void getStoragePermission() {
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, GALLERY_REQUEST);
            } else {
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
        // Taps are matched by label text, so these strings must stay in line with the literals
        // compared in the listener.
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, (dialog, item) -> {
                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    cameraIntent();
                } else if (items[item].equals("Choose from Library")) {
                    userChoosenTask = "Choose from Library";
                    galleryIntent();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
        });
        builder.show();
    }

    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns early with a toast when no app handles image capture; otherwise the first
        // matching app is set as the target, so no chooser appears.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, 0);
        if (resInfoList.isEmpty()) {
            Toast.makeText(Register.this, "No camera app found", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.setPackage(resInfoList.get(0).activityInfo.packageName);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        // The chooser wraps an ACTION_GET_CONTENT request for any image type, and its result comes
        // back under GALLERY_REQUEST.
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Launching the Intent
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_REQUEST);
    }

    /**
     * Cancelled or failed results are ignored, so the current image and imagepath stay as they
     * were.
     */
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == GALLERY_REQUEST) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == CAMERA_REQUEST) {
                onCaptureImageResult(data);
            }
        }
    }

    private void onSelectFromGalleryResult(Intent data) {
        // Resetting bitmap first means a null data intent also ends at the null check below.
        bitmap = null;
        if (data != null) {
            try {
                // If decoding fails, bitmap stays null and the earlier image and imagepath are kept.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            Toast.makeText(Register.this, "Could not load the picked image", Toast.LENGTH_SHORT).show();
            return;
        }
        // The decoded image is inserted into the media store as a new entry, and imagepath is read
        // back from that entry rather than from the picked original.
        uri = getImageUri(this, bitmap);
        imagepath = getRealPathFromUri(uri);
        registerImage.setImageBitmap(bitmap);
    }

    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail;

        try {
            // A null intent or missing extras throws inside the try block, and the catch leaves
            // the earlier image and imagepath in place.
            thumbnail = (Bitmap) data.getExtras().get("data");
            bitmap = thumbnail;
            uri = getImageUri(this, thumbnail);
            imagepath = getRealPathFromUri(uri);
            registerImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries the DATA column of the media-store row and returns the first row's value; the cursor
     * is closed in the finally block, and any exception from the query passes to the caller.
     */
    private String getRealPathFromUri(Uri contentURI) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentURI, projection, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private Uri getImageUri(Register inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap under the title "Title" and returns the new row's content
        // URI as a string, which is parsed into a Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GALLERY_REQUEST) {
            boolean storage = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean camera = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (grantResults.length > 0 && storage && camera) {
                selectImage();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0])) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Register.this);
                builder.setTitle("Permissions");
                builder.setMessage("Storage Permissions are Required");
                builder.setPositiveButton("Grant", (dialog, which) -> {
                    Toast.makeText(Register.this, "Go to Settings to Grant the Storage Permissions", Toast.LENGTH_LONG).show();
                    sentToSettings = true;
                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                    // The settings screen is started with GALLERY_REQUEST, so its return also
                    // passes through onActivityResult under that code.
                    startActivityForResult(i, GALLERY_REQUEST);
                });
                builder.create().show();
            } else {
                Toast.makeText(Register.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
