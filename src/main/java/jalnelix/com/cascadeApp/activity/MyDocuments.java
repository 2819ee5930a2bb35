/*
 * Lets a driver view and replace the pictures and dates of their documents, where the insurance
 * slot takes either a photo or one PDF, and sends everything to the server in one multipart
 * request. On start, getdocumentAPI fills each image view, path field and date field from the
 * profile response. The date fields carry watchers that insert slashes while dd/MM/yyyy is typed,
 * and two of them also fill an expiry three years after the start. Tapping a slot stores its
 * number in change, asks for storage and camera permission, and opens a camera, gallery or PDF
 * picker. The result handlers read change to decide which path field and view to fill, and the
 * upload turns each path into a file part only when it names an existing local file.
 */
package jalnelix.com.cascadeApp.activity;

import android.app.Activity;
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
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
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
import jalnelix.com.cascadeApp.model.GetProfilePojo;
import jalnelix.com.cascadeApp.model.UpdateDriverDocumentModelClass;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;
import jalnelix.com.cascadeApp.utils.RealPathUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Every tappable view is registered with this activity as its click listener, so all taps arrive
 * in the single onClick switch.
 */
public class MyDocuments extends AppCompatActivity implements View.OnClickListener {
    private ImageView appbarBack;
    private TextView appbarText;
    /**
     * Opens the PDF picker for the insurance slot; it shares that slot with
     * setupdateInsurancePhoto, and each one checks the other before opening.
     */
    private Button setUpdateInsuranceFile;
    /**
     * Shows the picked PDF's display name. The photo tap reads this text and looks for ".pdf" in
     * it.
     */
    private TextView insuranceUpdateFile;
    private ImageView setupdateInsurancePhoto;
    /**
     * One image view per document slot; onClick maps each to a number in change, and the result
     * handlers draw the new picture into the matching view.
     */
    private ImageView setUpdateMOTPhoto, setUpdateFirstAidPhoto,setUpdateSafeGuardPhoto,setUpdateCRBPhoto;
    private ImageView setUpdatePCOVehicleLicensePhoto, setUpdateLicensePhotoBack, setUpdatePCOLicensePhoto,setUpdateLicensePhotoFront,setUpdateLogBookPhoto,setUpdateLogBookSecondPhoto;
    private Button BtnRegisterDocsDeatils;
    /**
     * Editable date fields, each with a formatting watcher attached in findIds; their trimmed text
     * is sent as-is by the upload.
     */
    private EditText insuranceUpdateExpiryDate, motUpdateStartDate, pcoUpdateVehicleLicenseExpiryDate,
            pcoUpdateLicenseExpiryDate,firstAidUpdateStartDate,safeUpdateGuardStartDate,crbUpdateExpiryDate;
    /**
     * Last picked or captured picture, shared by the two result handlers and handed to getImageUri
     * for a media store copy.
     */
    private Bitmap bitmap;
    /**
     * Media store URI of that copy; getRealPathFromUri turns it into the file path that the upload
     * opens.
     */
    private  Uri uri;
    /**
     * Each path field holds one of three things: a local file path after a pick, the server value
     * after getdocumentAPI, or the empty start value. Only the first becomes a file part at
     * upload, because the File check there needs an existing local file.
     */
    private String imagePathupdateInsurancePhoto = "";
    private String imagePathsetUpdateMOTPhoto = "";
    private String imagePathsetUpdatePCOVehicleLicensePhoto = "";
    private String imagePathsetUpdatePCOLicensePhoto = "";
    private String imagePathsetUpdateLogBookPhoto = "";
    private String  imagePathsetUpdateLogBookSecondPhoto="";
    private String imagePathsetUpdateLicensePhotoFront = "";
    private String imagePathsetUpdateFirstAidPhoto = "";
    private String imagePathsetUpdateSafeGuardPhoto ="";
    private String imagePathsetUpdateCRBPhoto="";
    private String imagePathsetUpdateLicensePhotoBack = "";

    private String insurancePdfName = "";
    /**
     * Serves three purposes here: the permission request code, the gallery result code, and the
     * code for the app settings screen. onActivityResult only reacts when the result is RESULT_OK.
     */
    private static final int GALLERY_REQUEST = 212;
    /**
     * Result code for the camera capture started in cameraIntent.
     */
    private static final int CAMERA_REQUEST = 121;

    /**
     * Slot selector written by onClick and read later by getStoragePermission,
     * onRequestPermissionsResult, the Cancel option and both image result handlers. It must be set
     * before a picker opens, since the result arrives in a later callback. Values: 1 insurance
     * PDF, 2 insurance photo, 3 MOT, 4 PCO vehicle licence, 5 PCO licence, 6 and 7 log book first
     * and second, 8 and 9 licence front and back, 10 first aid, 11 safeguard, 12 CRB.
     */
    private int change = 0;
    private String userChoosenTask;
    private String imagepath = "";
    private String insurance_expiry_date;
    /**
     * Read-only date views with no watcher. Two are computed by the start-date watchers, and all
     * three can be filled from the server.
     */
    private TextView firstAidUpdateLastDate,safeUpdateGuardExpDate,motUpdateExpiryDate;
    private String mot_start_date;
    private String mot_expiry_date;
    private String pco_vehicle_licence_expiry_date;
    private String pco_licence_expiry_date;
    private String enhance_dbs_expiry_date;
    private String safeguard_image;
    private String first_aid_image;
    private String di_front_image;
    private String di_back_image;
    private String log_book_image_first;
    private String log_book_image_second;
    private String mot_image;
    private String pco_vehicle_licence_image;
    private String pco_licence_image;
    private Activity activity;
    private ApiInterface apiInterface;
    private String enhance_dbs_image;
    private String safeguard_expiry_date;
    private String safeguard_start_date;
    private String first_aid_expiry_date;
    private String first_aid_start_date;
    private String insurance_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findIds must run before getdocumentAPI, because the network callback writes into these
        // views. Attaching the watchers first also means that server dates set later pass through
        // them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_documents);
        findIds();
        getdocumentAPI();
    }

    /**
     * Binds every view, registers click handling, and attaches one date watcher per editable date
     * field. The watchers follow the same day, month and year steps and differ only in the year
     * rule and, for two of them, the expiry they fill in.
     */
    private void findIds() {
        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);
        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.my_documents);
        setUpdateInsuranceFile = findViewById(R.id.setUpdateInsuranceFile);
        setUpdateInsuranceFile.setOnClickListener(this);
        insuranceUpdateFile = findViewById(R.id.insuranceUpdateFile);
        setupdateInsurancePhoto = findViewById(R.id.setupdateInsurancePhoto);
        setupdateInsurancePhoto.setOnClickListener(this);
        setUpdateMOTPhoto = findViewById(R.id.setUpdateMOTPhoto);
        setUpdateMOTPhoto.setOnClickListener(this);
        setUpdatePCOVehicleLicensePhoto = findViewById(R.id.setUpdatePCOVehicleLicensePhoto);
        setUpdatePCOVehicleLicensePhoto.setOnClickListener(this);
        setUpdatePCOLicensePhoto = findViewById(R.id.setUpdatePCOLicensePhoto);
        setUpdatePCOLicensePhoto.setOnClickListener(this);
        setUpdateLogBookPhoto = findViewById(R.id.setUpdateLogBookPhoto);
        setUpdateLogBookPhoto.setOnClickListener(this);
        setUpdateLogBookSecondPhoto = findViewById(R.id.setUpdateLogBookSecondPhoto);
        setUpdateLogBookSecondPhoto.setOnClickListener(this);
        setUpdateLicensePhotoFront = findViewById(R.id.setUpdateLicensePhotoFront);
        setUpdateLicensePhotoFront.setOnClickListener(this);
        setUpdateFirstAidPhoto = findViewById(R.id.setUpdateFirstAidPhoto);
        setUpdateFirstAidPhoto.setOnClickListener(this);
        setUpdateSafeGuardPhoto = findViewById(R.id.setUpdateSafeGuardPhoto);
        setUpdateSafeGuardPhoto.setOnClickListener(this);
        setUpdateCRBPhoto = findViewById(R.id.setUpdateCRBPhoto);
        setUpdateCRBPhoto.setOnClickListener(this);
        setUpdateLicensePhotoBack = findViewById(R.id.setUpdateLicensePhotoBack);
        setUpdateLicensePhotoBack.setOnClickListener(this);
        BtnRegisterDocsDeatils = findViewById(R.id.BtnRegisterDocsDeatils);
        BtnRegisterDocsDeatils.setOnClickListener(this);
        insuranceUpdateExpiryDate = findViewById(R.id.insuranceUpdateExpiryDate);

        // Auto-formats typed input as dd/MM/yyyy, clamping day, month and year
        TextWatcher insuranceUpdateExpiryDateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String working = s.toString();

                // The before == 0 guard limits formatting to pure insertions. Deleting the slash
                // from "12/" leaves "12" with before == 1, so the slash is not put back. The
                // setText call below fires this method again with before set to the old length, so
                // it does not format twice.
                if (working.length() == 2 && before == 0) {
                    int day = Integer.parseInt(working);
                    if ((day >= 1 && day <= 31)) {
                        // Two valid day digits gain a slash, so typing "12" becomes "12/" with the
                        // cursor at the end.
                        working += "/";
                        insuranceUpdateExpiryDate.setText(working);
                        insuranceUpdateExpiryDate.setSelection(working.length());
                    } else {
                        // Any two-digit day outside 1 to 31 is replaced wholesale, so "45" and
                        // "00" both become "31/".
                        working="31/";
                        insuranceUpdateExpiryDate.setText(working);
                        insuranceUpdateExpiryDate.setSelection(working.length());
                    }
                } else if (working.length() == 5 && before == 0) {
                    // At length 5 the text is "dd/MM", so substring(3) is the month digits and
                    // substring(0, 3) keeps "dd/".
                    int month = Integer.parseInt(working.substring(3));
                    String dayPart = working.substring(0, 3);
                    if (month >= 1 && month <= 12) {
                        working += "/";
                        insuranceUpdateExpiryDate.setText(working);
                        insuranceUpdateExpiryDate.setSelection(working.length());
                    } else {
                        // An out-of-range month keeps the day and clamps to 12, so "12/15" becomes
                        // "12/12/".
                        working=dayPart+"12/";
                        insuranceUpdateExpiryDate.setText(working);
                        insuranceUpdateExpiryDate.setSelection(working.length());
                    }
                } else if (working.length() == 10 && before == 0) {
                    // substring(6) is the four-digit year. A year later than the current calendar
                    // year is kept as typed, like the day and month.
                    int year = Integer.parseInt(working.substring(6));
                    int curYear = Calendar.getInstance().get(Calendar.YEAR);
                    // When this branch does rewrite, the text is set to the same ten characters.
                    // The nested call sees before == 10 and none of the branches fire, so the
                    // rewrite does not repeat.
                    if (year > curYear) {
                        String y = String.valueOf(year);
                        working=working.substring(0,6)+y;
                        insuranceUpdateExpiryDate.setText(working);
                        insuranceUpdateExpiryDate.setSelection(working.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        insuranceUpdateExpiryDate.addTextChangedListener(insuranceUpdateExpiryDateWatcher);

        motUpdateStartDate = findViewById(R.id.motUpdateStartDate);
        motUpdateExpiryDate = findViewById(R.id.motUpdateExpiryDate);

        // Same day and month steps as the insurance watcher, but a year past the current calendar
        // year is replaced by the current year instead of kept.
        TextWatcher motUpdateStartDateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String working = s.toString();

                if (working.length() == 2 && before == 0) {
                    int day = Integer.parseInt(working);
                    if ((day >= 1 && day <= 31)) {
                        working += "/";
                        motUpdateStartDate.setText(working);
                        motUpdateStartDate.setSelection(working.length());
                    } else {
                        working="31/";
                        motUpdateStartDate.setText(working);
                        motUpdateStartDate.setSelection(working.length());
                    }
                } else if (working.length() == 5 && before == 0) {
                    int month = Integer.parseInt(working.substring(3));
                    String dayPart = working.substring(0, 3);
                    if (month >= 1 && month <= 12) {
                        working += "/";
                        motUpdateStartDate.setText(working);
                        motUpdateStartDate.setSelection(working.length());
                    } else {
                        working=dayPart+"12/";
                        motUpdateStartDate.setText(working);
                        motUpdateStartDate.setSelection(working.length());
                    }
                } else if (working.length() == 10 && before == 0) {
                    int year = Integer.parseInt(working.substring(6));
                    int curYear = Calendar.getInstance().get(Calendar.YEAR);
                    // For a typed year one past the current year, the last four characters become
                    // the current year and the day and month stay as typed.
                    if (year > curYear) {
                        String y = String.valueOf(curYear);
                        working=working.substring(0,6)+y;
                        motUpdateStartDate.setText(working);
                        motUpdateStartDate.setSelection(working.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        motUpdateStartDate.addTextChangedListener(motUpdateStartDateWatcher);

        pcoUpdateVehicleLicenseExpiryDate = findViewById(R.id.pcoUpdateVehicleLicenseExpiryDate);

        // Same as the insurance watcher: day and month are clamped, and a four-digit year is
        // always kept as typed.
        TextWatcher pcoUpdateVehicleLicenseExpiryDateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String working = s.toString();

                if (working.length() == 2 && before == 0) {
                    int day = Integer.parseInt(working);
                    if ((day >= 1 && day <= 31)) {
                        working += "/";
                        pcoUpdateVehicleLicenseExpiryDate.setText(working);
                        pcoUpdateVehicleLicenseExpiryDate.setSelection(working.length());
                    } else {
                        working="31/";
                        pcoUpdateVehicleLicenseExpiryDate.setText(working);
                        pcoUpdateVehicleLicenseExpiryDate.setSelection(working.length());
                    }
                } else if (working.length() == 5 && before == 0) {
                    int month = Integer.parseInt(working.substring(3));
                    String dayPart = working.substring(0, 3);
                    if (month >= 1 && month <= 12) {
                        working += "/";
                        pcoUpdateVehicleLicenseExpiryDate.setText(working);
                        pcoUpdateVehicleLicenseExpiryDate.setSelection(working.length());
                    } else {
                        working= dayPart+"12/";
                        pcoUpdateVehicleLicenseExpiryDate.setText(working);
                        pcoUpdateVehicleLicenseExpiryDate.setSelection(working.length());
                    }
                } else if (working.length() == 10 && before == 0) {
                    int year = Integer.parseInt(working.substring(6));
                    int curYear = Calendar.getInstance().get(Calendar.YEAR);
                    if (year > curYear) {
                        String y = String.valueOf(year);
                        working=working.substring(0,6)+y;
                        pcoUpdateVehicleLicenseExpiryDate.setText(working);
                        pcoUpdateVehicleLicenseExpiryDate.setSelection(working.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        pcoUpdateVehicleLicenseExpiryDate.addTextChangedListener(pcoUpdateVehicleLicenseExpiryDateWatcher);

        pcoUpdateLicenseExpiryDate = findViewById(R.id.pcoUpdateLicenseExpiryDate);
        // Same rules as the PCO vehicle licence watcher, bound to the PCO licence expiry field.
        TextWatcher pcoUpdateLicenseExpiryDateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String working = s.toString();

                if (working.length() == 2 && before == 0) {
                    int day = Integer.parseInt(working);
                    if ((day >= 1 && day <= 31)) {
                        working += "/";
                        pcoUpdateLicenseExpiryDate.setText(working);
                        pcoUpdateLicenseExpiryDate.setSelection(working.length());
                    } else {
                        working="31/";
                        pcoUpdateLicenseExpiryDate.setText(working);
                        pcoUpdateLicenseExpiryDate.setSelection(working.length());
                    }
                } else if (working.length() == 5 && before == 0) {
                    int month = Integer.parseInt(working.substring(3));
                    String dayPart = working.substring(0, 3);
                    if (month >= 1 && month <= 12) {
                        working += "/";
                        pcoUpdateLicenseExpiryDate.setText(working);
                        pcoUpdateLicenseExpiryDate.setSelection(working.length());
                    } else {
                        working=dayPart+"12/";
                        pcoUpdateLicenseExpiryDate.setText(working);
                        pcoUpdateLicenseExpiryDate.setSelection(working.length());
                    }
                } else if (working.length() == 10 && before == 0) {
                    int year = Integer.parseInt(working.substring(6));
                    int curYear = Calendar.getInstance().get(Calendar.YEAR);
                    if (year > curYear) {
                        String y = String.valueOf(year);
                        working=working.substring(0,6)+y;
                        pcoUpdateLicenseExpiryDate.setText(working);
                        pcoUpdateLicenseExpiryDate.setSelection(working.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        pcoUpdateLicenseExpiryDate.addTextChangedListener(pcoUpdateLicenseExpiryDateWatcher);


        firstAidUpdateStartDate=findViewById(R.id.firstAidUpdateStartDate);
        firstAidUpdateLastDate=findViewById(R.id.firstUpdateAidLastDate);

        // Besides formatting, fills in the expiry date as three years after the start date
        TextWatcher firstAidUpdateStartDateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is kept in a local variable because the expiry step below parses
                // whatever the formatting steps left, including any clamped value.
                String daymonthyear = s.toString();

                // Day and month handling match the insurance watcher, and an out-of-range day is
                // reset to "31/".
                if (daymonthyear.length() == 2 && before == 0) {
                    int day = Integer.parseInt(daymonthyear);
                    if ((day >= 1 && day <= 31)) {
                        daymonthyear += "/";
                        firstAidUpdateStartDate.setText(daymonthyear);
                        firstAidUpdateStartDate.setSelection(daymonthyear.length());
                    } else {
                        daymonthyear = "31/";
                        firstAidUpdateStartDate.setText("31/");
                        firstAidUpdateStartDate.setSelection("31/".length());
                    }
                } else if (daymonthyear.length() == 5 && before == 0) {
                    int month = Integer.parseInt(daymonthyear.substring(3));
                    String dayPart = daymonthyear.substring(0, 3);
                    if (month >= 1 && month <= 12) {
                        daymonthyear += "/";
                        firstAidUpdateStartDate.setText(daymonthyear);
                        firstAidUpdateStartDate.setSelection(daymonthyear.length());
                    } else {
                        daymonthyear = dayPart + "12/";
                        firstAidUpdateStartDate.setText(daymonthyear);
                        firstAidUpdateStartDate.setSelection(daymonthyear.length());
                    }
                } else if (daymonthyear.length() == 10 && before == 0) {
                    int year = Integer.parseInt(daymonthyear.substring(6));
                    int curYear = Calendar.getInstance().get(Calendar.YEAR);
                    // A start year after the current year is pulled back to the current year, so
                    // the expiry computed below is at most three years beyond the current year.
                    if (year > curYear) {
                        String y = String.valueOf(curYear);
                        daymonthyear = daymonthyear.substring(0, 6) + y;
                        firstAidUpdateStartDate.setText(daymonthyear);
                        firstAidUpdateStartDate.setSelection(daymonthyear.length());
                    }
                } else {
                    int length = daymonthyear.length();
                }
                // The parse runs on every keystroke. Partial text such as "12/" throws
                // ParseException, and the catch leaves the expiry view unchanged. Once "dd/MM/y"
                // has a year digit, the default lenient parser accepts it, so the expiry follows
                // each digit as the year is typed.
                SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    Date startDate = myFormat.parse(daymonthyear);

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);

                    // Adds three years through Calendar, so day and month carry over. A start on
                    // 29/02 of a leap year is rolled by the lenient calendar to 01/03 three years
                    // later, because that year has no 29 February.
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 3);

                    String expiryDate = myFormat.format(calendar.getTime());
                    // The computed date replaces whatever the expiry view held before, including a
                    // date loaded from the server.
                    firstAidUpdateLastDate.setText(expiryDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        firstAidUpdateStartDate.addTextChangedListener(firstAidUpdateStartDateWatcher);

        safeUpdateGuardStartDate=findViewById(R.id.safeUpdateGuardStartDate);
        safeUpdateGuardExpDate=findViewById(R.id.safeUpdateGuardExpDate);

        // Mirror of the first aid watcher for the safeguard start date: clamps the year to the
        // current one and writes start plus three years into safeGuardExpDate.
        TextWatcher safeUpdateGuardStartDateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String daymonthyear = s.toString();

                if (daymonthyear.length() == 2 && before == 0) {
                    int day = Integer.parseInt(daymonthyear);
                    if ((day >= 1 && day <= 31)) {
                        daymonthyear += "/";
                        safeUpdateGuardStartDate.setText(daymonthyear);
                        safeUpdateGuardStartDate.setSelection(daymonthyear.length());
                    } else {
                        daymonthyear = "31/";
                        safeUpdateGuardStartDate.setText("31/");
                        safeUpdateGuardStartDate.setSelection("31/".length());
                    }
                } else if (daymonthyear.length() == 5 && before == 0) {
                    int month = Integer.parseInt(daymonthyear.substring(3));
                    String dayPart = daymonthyear.substring(0, 3);
                    if (month >= 1 && month <= 12) {
                        daymonthyear += "/";
                        safeUpdateGuardStartDate.setText(daymonthyear);
                        safeUpdateGuardStartDate.setSelection(daymonthyear.length());
                    } else {
                        daymonthyear = dayPart + "12/";
                        safeUpdateGuardStartDate.setText(daymonthyear);
                        safeUpdateGuardStartDate.setSelection(daymonthyear.length());
                    }
                } else if (daymonthyear.length() == 10 && before == 0) {
                    int year = Integer.parseInt(daymonthyear.substring(6));
                    int curYear = Calendar.getInstance().get(Calendar.YEAR);
                    if (year > curYear) {
                        String y = String.valueOf(curYear);
                        daymonthyear = daymonthyear.substring(0, 6) + y;
                        safeUpdateGuardStartDate.setText(daymonthyear);
                        safeUpdateGuardStartDate.setSelection(daymonthyear.length());
                    }
                } else {
                    int length = daymonthyear.length();
                }
                SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    Date startDate = myFormat.parse(daymonthyear);

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);

                    // Same three-year step as the first aid watcher, with the same 29/02 to 01/03
                    // roll-over.
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 3);

                    String expiryDate = myFormat.format(calendar.getTime());
                    safeUpdateGuardExpDate.setText(expiryDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        safeUpdateGuardStartDate.addTextChangedListener(safeUpdateGuardStartDateWatcher);



        crbUpdateExpiryDate=findViewById(R.id.crbUpdateExpiryDate);

        // Day and month rules match the others. The year step keeps the typed year, like the
        // insurance watcher.
        TextWatcher crbUpdateExpiryDateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String working = s.toString();

                if (working.length() == 2 && before == 0) {
                    int day = Integer.parseInt(working);
                    if ((day >= 1 && day <= 31)) {
                        working += "/";
                        crbUpdateExpiryDate.setText(working);
                        crbUpdateExpiryDate.setSelection(working.length());
                    } else {
                        working="31/";
                        crbUpdateExpiryDate.setText(working);
                        crbUpdateExpiryDate.setSelection(working.length());
                    }
                } else if (working.length() == 5 && before == 0) {
                    int month = Integer.parseInt(working.substring(3));
                    String dayPart = working.substring(0, 3);
                    if (month >= 1 && month <= 12) {
                        working += "/";
                        crbUpdateExpiryDate.setText(working);
                        crbUpdateExpiryDate.setSelection(working.length());
                    } else {
                        working=dayPart+"12/";
                        crbUpdateExpiryDate.setText(working);
                        crbUpdateExpiryDate.setSelection(working.length());
                    }
                } else if (working.length() == 10 && before == 0) {
                    int year = Integer.parseInt(working.substring(6));
                    int curYear = Calendar.getInstance().get(Calendar.YEAR);
                    if (year > curYear) {
                        // Appending the int year rebuilds the same ten-character text, so the
                        // visible value does not change.
                        working=working.substring(0,6)+year;
                        crbUpdateExpiryDate.setText(working);
                        crbUpdateExpiryDate.setSelection(working.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        crbUpdateExpiryDate.addTextChangedListener(crbUpdateExpiryDateWatcher);

    }


    @Override
    public void onClick(View v) {
        // Each slot case records its slot number in change before asking for permission. The
        // picker result comes back asynchronously and uses that number to find its target.
        switch (v.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
            case R.id.setUpdateInsuranceFile:
                change = 1;
                // The PDF picker opens only while the insurance photo view has no drawable. The
                // white placeholder set after a PDF pick and any loaded photo both count as a
                // drawable here.
                if (setupdateInsurancePhoto.getDrawable()==null){
                    getStoragePermission();
                }else {
                    Toast.makeText(this, "Please Select one in both", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.setupdateInsurancePhoto:
                change = 2;
                // The photo picker for the insurance slot is refused while the file text contains
                // ".pdf", as it does after a PDF pick or a server PDF name.
                if (insuranceUpdateFile.getText().toString().contains(".pdf")){
                    Toast.makeText(this, "Please Select one in both", Toast.LENGTH_SHORT).show();
                }else {
                    getStoragePermission();
                }
                break;
            case R.id.setUpdateMOTPhoto:
                change = 3;
                getStoragePermission();
                break;
            case R.id.setUpdatePCOVehicleLicensePhoto:
                change = 4;
                getStoragePermission();
                break;
            case R.id.setUpdatePCOLicensePhoto:
                change = 5;
                getStoragePermission();
                break;
            case R.id.setUpdateLogBookPhoto:
                change = 6;
                getStoragePermission();
                break;
            case R.id.setUpdateLogBookSecondPhoto:
                change=7;
                getStoragePermission();
                break;
            case R.id.setUpdateLicensePhotoFront:
                change = 8;
                getStoragePermission();
                break;
            case R.id.setUpdateLicensePhotoBack:
                change = 9;
                getStoragePermission();
                break;
            case R.id.setUpdateFirstAidPhoto:
                change=10;
                getStoragePermission();
                break;
            case R.id.setUpdateSafeGuardPhoto:
                change =11;
                getStoragePermission();
                break;
            case R.id.setUpdateCRBPhoto:
                change = 12;
                getStoragePermission();
                break;
            case R.id.BtnRegisterDocsDeatils:
                // Starts the upload straight away. The date texts and path fields are read inside
                // uploadDocsAndDetailsApi at the moment of the tap.
                uploadDocsAndDetailsApi();
                break;
        }
    }

    /**
     * Opens the right picker when both permissions are already held. Otherwise it requests both,
     * and onRequestPermissionsResult picks up from there with the same change value.
     */
    private void getStoragePermission() {

        try {
            if (ActivityCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The two permissions are always requested together and in this order.
                // onRequestPermissionsResult reads grantResults[0] as storage and grantResults[1]
                // as camera.
                ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, CAMERA}, GALLERY_REQUEST);
            } else {
                // Slot 1 is the insurance PDF and gets the file dialog; every other slot gets the
                // photo dialog.
                if (change == 1) {
                    selectImageFile();
                } else {
                    selectImage();
                }
            }
        } catch (Exception e) {
            // Any exception from the permission check or the dialog is only logged, and no picker
            // opens.
            e.printStackTrace();
        }
    }

    /**
     * Dialog for the insurance PDF. Choosing from the library starts the PDF content picker, whose
     * result comes back with request code 100.
     */
    private void selectImageFile() {
        final CharSequence[] items = {"Choose from Library","Clear"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add PDF File!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Choose from Library")) {
                    userChoosenTask="Choose from Library";
                    galleryFileIntent();
                } else if (items[item].equals("Clear")) {
                    // Clear only empties the shown file name. imagePathupdateInsurancePhoto and
                    // the photo view's placeholder keep their values.
                    insuranceUpdateFile.setText("");
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void galleryFileIntent() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        // Request code 100 is matched literally in onActivityResult to run the PDF branch.
        startActivityForResult(intent, 100);
    }

    /**
     * Photo dialog shared by slots 2 to 12. Both choices end in onActivityResult, and the slot is
     * chosen there by change.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    cameraIntent();
                } else if (items[item].equals("Choose from Library")) {
                    userChoosenTask = "Choose from Library";
                    galleryIntent();
                } else if (items[item].equals("Cancel")) {
                    // Cancelling the insurance photo slot empties its view, and that empty
                    // drawable is what lets the PDF button open its picker again.
                    if (change == 2) {
                        setupdateInsurancePhoto.setImageDrawable(null);
                    }
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * The capture intent is pinned to the first activity that resolves it, so no chooser is shown.
     * If none resolves it, only a toast is shown.
     */
    private void cameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final List<ResolveInfo> cameraActivities = getPackageManager().queryIntentActivities(cameraIntent, 0);
        if (cameraActivities.isEmpty()) {
            Toast.makeText(MyDocuments.this, "No camera app found", Toast.LENGTH_SHORT).show();
            return;
        }
        cameraIntent.setPackage(cameraActivities.get(0).activityInfo.packageName);
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        // Accepts any image type. The chooser wrapper makes the user pick the app even when a
        // default is set.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick does nothing, so the slot keeps its previous path and
        // picture.
        if (resultCode == RESULT_OK) {
            if (requestCode == GALLERY_REQUEST) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == CAMERA_REQUEST) {
                onCaptureImageResult(data);
            } else if (requestCode == 100) {
                if (data != null && data.getData() != null) {
                    // RealPathUtil turns the picked content URI into a file path; the document
                    // shows only that null is possible. A null path brings up the toast, but the
                    // code still goes on to show the file name.
                    FilePathHolder = RealPathUtil.getRealPath(this, data.getData());
                    // When FilePathHolder is null, this field becomes null, and the upload then
                    // sends an empty text part for insurance_image instead of a file.
                    imagePathupdateInsurancePhoto = FilePathHolder;
                    if (FilePathHolder == null) {
                        Toast.makeText(this, "Please move your PDF file to internal storage & try again.", Toast.LENGTH_LONG).show();
                    }


                    Uri uri = data.getData();

                    String uriString = uri.toString();
                    File myFile = new File(uriString);
                    String path = myFile.getAbsolutePath();

                    if (uriString.startsWith("content://")) {
                        Cursor cursor = null;
                        try {
                            cursor = getContentResolver().query(uri, null, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                String fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                insuranceUpdateFile.setText(fileName);
                                insurancePdfName = fileName;
                                // The white placeholder gives the photo view a drawable. That
                                // makes the photo slot look filled and blocks the PDF button's own
                                // check in onClick.
                                setupdateInsurancePhoto.setImageResource(R.drawable.shape_white);
                            }
                        } finally {
                            if (cursor != null)
                                cursor.close();
                        }
                    } else if (uriString.startsWith("file://")) {
                        String fileName = myFile.getName();
                        insuranceUpdateFile.setText(fileName);
                        insurancePdfName = fileName;
                        setupdateInsurancePhoto.setImageResource(R.drawable.shape_white);
                    }
                }
            }

        }
    }

    /**
     * Last path from RealPathUtil, written only by the PDF branch of onActivityResult.
     */
    String FilePathHolder;

    /**
     * Loads the picked picture, stores a copy in the media store, then sets the path field and
     * image view that change selects.
     */
    private void onSelectFromGalleryResult(Intent data) {
        bitmap = null;
        if (data != null) {
            try {
                // Decodes the full-size picture from the picked URI. Any failure is logged and
                // leaves bitmap null, which the check below reports with a toast.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            Toast.makeText(MyDocuments.this, "Could not load the picked image", Toast.LENGTH_SHORT).show();
            return;
        }
        // The copy gives the picture a media store row with a DATA column, so getRealPathFromUri
        // can return a file path the upload can open.
        uri = getImageUri(MyDocuments.this, bitmap);
        // The first chain only records the path. Slot 1 and values outside 2 to 12 match no
        // branch, so nothing is recorded for them.
        if (change == 2) {
            imagePathupdateInsurancePhoto = getRealPathFromUri(uri);
        } else if (change == 3) {
            imagePathsetUpdateMOTPhoto = getRealPathFromUri(uri);
        } else if (change == 4) {
            imagePathsetUpdatePCOVehicleLicensePhoto = getRealPathFromUri(uri);
        } else if (change == 5) {
            imagePathsetUpdatePCOLicensePhoto = getRealPathFromUri(uri);
        } else if (change == 6) {
            imagePathsetUpdateLogBookPhoto = getRealPathFromUri(uri);
        }else if (change == 7) {
            imagePathsetUpdateLogBookSecondPhoto = getRealPathFromUri(uri);
        } else if (change == 8) {
            imagePathsetUpdateLicensePhotoFront = getRealPathFromUri(uri);
        } else if (change == 9) {
            imagePathsetUpdateLicensePhotoBack = getRealPathFromUri(uri);
        } else if (change == 10) {
            imagePathsetUpdateFirstAidPhoto = getRealPathFromUri(uri);
        } else if (change == 11) {
            imagePathsetUpdateSafeGuardPhoto = getRealPathFromUri(uri);
        }else if (change ==12){
            imagePathsetUpdateCRBPhoto= getRealPathFromUri(uri);
        }

        // The second chain draws the same bitmap into the slot's view. Slot 2 also resets the PDF
        // name text so the photo tap's ".pdf" check passes again.
        if (change == 2) {
            setupdateInsurancePhoto.setImageBitmap(bitmap);
            insuranceUpdateFile.setText(R.string.choose_file_only_pdf_files_can_be_uploaded);
        } else if (change == 3) {
            setUpdateMOTPhoto.setImageBitmap(bitmap);
        } else if (change == 4) {
            setUpdatePCOVehicleLicensePhoto.setImageBitmap(bitmap);
        } else if (change == 5) {
            setUpdatePCOLicensePhoto.setImageBitmap(bitmap);
        } else if (change == 6) {
            setUpdateLogBookPhoto.setImageBitmap(bitmap);
        }else if (change == 7) {
            setUpdateLogBookSecondPhoto.setImageBitmap(bitmap);
        } else if (change == 8) {
            setUpdateLicensePhotoFront.setImageBitmap(bitmap);
        }  else if (change == 9) {
            setUpdateLicensePhotoBack.setImageBitmap(bitmap);
        }else if (change == 10) {
            setUpdateFirstAidPhoto.setImageBitmap(bitmap);
        }else if (change == 11) {
            setUpdateSafeGuardPhoto.setImageBitmap(bitmap);
        }else if (change == 12) {
            setUpdateCRBPhoto.setImageBitmap(bitmap);
        }
    }

    /**
     * Same two-step slot update as onSelectFromGalleryResult, but fed by the camera's returned
     * bitmap.
     */
    private void onCaptureImageResult(Intent data) {
        try {
            // No output URI is given to the camera intent, so the camera app returns only a small
            // bitmap in the "data" extra. That bitmap is the picture stored and uploaded.
            bitmap = (Bitmap) data.getExtras().get("data");
            // The capture is copied into the media store so it has a file path, just as gallery
            // picks do.
            uri = getImageUri(MyDocuments.this, bitmap);
            if (change == 2) {
                imagePathupdateInsurancePhoto = getRealPathFromUri(uri);
            } else if (change == 3) {
                imagePathsetUpdateMOTPhoto = getRealPathFromUri(uri);
            } else if (change == 4) {
                imagePathsetUpdatePCOVehicleLicensePhoto = getRealPathFromUri(uri);
            } else if (change == 5) {
                imagePathsetUpdatePCOLicensePhoto = getRealPathFromUri(uri);
            } else if (change == 6) {
                imagePathsetUpdateLogBookPhoto = getRealPathFromUri(uri);
            } else if (change == 7) {
                imagePathsetUpdateLogBookSecondPhoto = getRealPathFromUri(uri);
            } else if (change == 8) {
                imagePathsetUpdateLicensePhotoFront = getRealPathFromUri(uri);
            } else if (change == 9) {
                imagePathsetUpdateLicensePhotoBack = getRealPathFromUri(uri);
            }else if (change == 10) {
                imagePathsetUpdateFirstAidPhoto = getRealPathFromUri(uri);
            }else if (change == 11) {
                imagePathsetUpdateSafeGuardPhoto = getRealPathFromUri(uri);
            }  else if (change ==12){
                imagePathsetUpdateCRBPhoto= getRealPathFromUri(uri);
            }

            if (change == 2) {
                setupdateInsurancePhoto.setImageBitmap(bitmap);
                insuranceUpdateFile.setText(R.string.choose_file_only_pdf_files_can_be_uploaded);
            } else if (change == 3) {
                setUpdateMOTPhoto.setImageBitmap(bitmap);
            } else if (change == 4) {
                setUpdatePCOVehicleLicensePhoto.setImageBitmap(bitmap);
            } else if (change == 5) {
                setUpdatePCOLicensePhoto.setImageBitmap(bitmap);
            } else if (change == 6) {
                setUpdateLogBookPhoto.setImageBitmap(bitmap);
            }else if (change == 7) {
                setUpdateLogBookSecondPhoto.setImageBitmap(bitmap);
            } else if (change == 8) {
                setUpdateLicensePhotoFront.setImageBitmap(bitmap);
            }   else if (change == 9) {
                setUpdateLicensePhotoBack.setImageBitmap(bitmap);
            } else if (change == 10) {
                setUpdateFirstAidPhoto.setImageBitmap(bitmap);
            }else if (change == 11) {
                setUpdateSafeGuardPhoto.setImageBitmap(bitmap);
            }  else if (change == 12) {
                setUpdateCRBPhoto.setImageBitmap(bitmap);
            }

        } catch (Exception e) {
            // Any failure, such as a result with no extras, is logged and leaves the slot's path
            // and view unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Asks the content resolver for the single DATA column of the given URI and returns the first
     * row's value as a file path.
     */
    private String getRealPathFromUri(Uri contentURI) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentURI, projection, null, null,
                    null);
            // getColumnIndexOrThrow throws if the provider has no DATA column. The finally block
            // still closes the cursor, and the exception reaches the caller.
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null)
                cursor.close();
        }

    }

    /**
     * Returns the content URI of a new media store image made from the bitmap.
     */
    private Uri getImageUri(MyDocuments inContext, Bitmap imageBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Each call inserts a new entry titled "Title", so picking or capturing again adds another
        // image rather than replacing the old one.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), imageBitmap, "Title", null);
        return Uri.parse(path);
    }

    boolean sentToSettings;

    /**
     * Handles only the combined request from getStoragePermission. Both grants reopen the same
     * picker that getStoragePermission would have opened for the current change value.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GALLERY_REQUEST) {
            // The length checks guard the index reads, so an empty result, as when the request is
            // interrupted, counts as not granted.
            boolean storageGranted = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            boolean cameraGranted = (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED);

            if (grantResults.length > 0 && storageGranted && cameraGranted) {
                if (change == 1) {
                    selectImageFile();
                } else {
                    selectImage();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0])) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setTitle("Permissions");
                builder.setMessage("Storage Permissions are Required");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Toast.makeText(MyDocuments.this, "Go to Settings to Grant the Storage Permissions", Toast.LENGTH_LONG).show();
                        // The settings screen is started with GALLERY_REQUEST. onActivityResult
                        // reacts only to RESULT_OK, so coming back from settings does not open a
                        // picker.
                        sentToSettings = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, GALLERY_REQUEST);
                    }
                });
                android.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();

            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Loads the profile and fills every slot's view and path field. This lets slots the user
     * leaves alone still count as filled. An unsuccessful response or a network failure closes the
     * progress dialog and shows a toast.
     */
    private void getdocumentAPI(){
        // The progress dialog opened here is closed at the start of every callback branch below.
        Common.showProgress(MyDocuments.this,"Please wait......");
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The call runs asynchronously on the current user id; onResponse and onFailure come back
        // later and write into views bound in findIds.
        apiInterface.getProfile(App.getAppPreference().getuserid()).enqueue(new Callback<GetProfilePojo>() {
            @Override
            public void onResponse(Call<GetProfilePojo> call, Response<GetProfilePojo> response) {
                if (response.isSuccessful()){
                    Common.Dismiss();
                    // Only a success value equal to "1", in any case, fills the form. Any other
                    // value shows the server's message.
                    if (response.body().getSuccess().equalsIgnoreCase("1")){
                        // A PDF value is split on "/" and element 6 is kept. That relies on at
                        // least six separators before the file name.
                        if (response.body().getDetails().getInsuranceImage().contains(".pdf")){
                            String[] parts = response.body().getDetails().getInsuranceImage().split("/");
                            String fileName = parts[6];
                            insuranceUpdateFile.setText(fileName);
                            // The path field then holds only the name, so the upload's File check
                            // looks for a local file with that name rather than the server copy.
                            imagePathupdateInsurancePhoto = fileName;
                        }else {
                            // A non-PDF insurance value is loaded by Picasso into the photo view.
                            // That gives the view a drawable, which in turn blocks the PDF
                            // button's check.
                            imagePathupdateInsurancePhoto = response.body().getDetails().getInsuranceImage();
                            Picasso.with(MyDocuments.this).load(response.body().getDetails().getInsuranceImage()).into(setupdateInsurancePhoto);

                        }
                        // For the remote slots, the path field takes the server value, which
                        // counts as filled. At upload, new File on that value finds no local file,
                        // so that part is sent as null.
                        if (response.body().getDetails().getMotImage()!=null){
                            Picasso.with(MyDocuments.this).load(response.body().getDetails().getMotImage()).into(setUpdateMOTPhoto);
                            imagePathsetUpdateMOTPhoto=response.body().getDetails().getMotImage();
                        }
                        try {
                            // Server dates arrive as yyyy/MM/dd and are shown as dd/MM/yyyy. The
                            // shared date and str fields carry each value from parse to display. A
                            // parse failure is logged and leaves the field as it was.
                            date = inputFormat.parse(response.body().getDetails().getInsuranceExpiryDate());
                            SimpleDateFormat sm=new SimpleDateFormat("dd/MM/yyyy");
                            str=sm.format(date);
                            // setText on the empty field fires the insurance watcher with before
                            // == 0 and length 10, so the year step runs on server data too.
                            insuranceUpdateExpiryDate.setText(str);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            date = inputFormat.parse(response.body().getDetails().getMotStartDate());
                            SimpleDateFormat sm=new SimpleDateFormat("dd/MM/yyyy");
                            str=sm.format(date);
                            // The MOT start watcher runs on this text as well, so a server start
                            // year after the current year is shown as the current year.
                            motUpdateStartDate.setText(str);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            date = inputFormat.parse(response.body().getDetails().getPcoVehicleLicenceExpiryDate());
                            SimpleDateFormat sm=new SimpleDateFormat("dd/MM/yyyy");
                            str=sm.format(date);
                            pcoUpdateVehicleLicenseExpiryDate.setText(str);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            date = inputFormat.parse(response.body().getDetails().getMotExpiryDate());
                            SimpleDateFormat sm=new SimpleDateFormat("dd/MM/yyyy");
                            str=sm.format(date);
                            // motUpdateExpiryDate has no watcher, so the server value is shown
                            // unchanged.
                            motUpdateExpiryDate.setText(str);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            date = inputFormat.parse(response.body().getDetails().getPcoLicenceExpiryDate());
                            SimpleDateFormat sm=new SimpleDateFormat("dd/MM/yyyy");
                            str=sm.format(date);
                            pcoUpdateLicenseExpiryDate.setText(str);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (response.body().getDetails().getPcoVehicleLicenceImage()!=null){
                            Picasso.with(MyDocuments.this).load(response.body().getDetails().getPcoVehicleLicenceImage()).into(setUpdatePCOVehicleLicensePhoto);
                            imagePathsetUpdatePCOVehicleLicensePhoto= response.body().getDetails().getPcoVehicleLicenceImage();
                        }
                        if (response.body().getDetails().getPcoLicenceImage()!=null){
                            Picasso.with(MyDocuments.this).load(response.body().getDetails().getPcoLicenceImage()).into(setUpdatePCOLicensePhoto);
                            imagePathsetUpdatePCOLicensePhoto= response.body().getDetails().getPcoLicenceImage();
                        }
                        if (response.body().getDetails().getLogBookImageFirst()!=null){
                            Picasso.with(MyDocuments.this).load(response.body().getDetails().getLogBookImageFirst()).into(setUpdateLogBookPhoto);
                            imagePathsetUpdateLogBookPhoto= response.body().getDetails().getLogBookImageFirst();
                        }
                        if (response.body().getDetails().getLogBookImageSecond()!=null){
                            Picasso.with(MyDocuments.this).load(response.body().getDetails().getLogBookImageSecond()).into(setUpdateLogBookSecondPhoto);
                            imagePathsetUpdateLogBookSecondPhoto= response.body().getDetails().getLogBookImageSecond();
                        }
                        if (response.body().getDetails().getDlFrontImage()!=null){
                            Picasso.with(MyDocuments.this).load(response.body().getDetails().getDlFrontImage()).into(setUpdateLicensePhotoFront);
                            imagePathsetUpdateLicensePhotoFront= response.body().getDetails().getDlFrontImage();
                        }
                        if (response.body().getDetails().getDlBackImage()!=null){
                            Picasso.with(MyDocuments.this).load(response.body().getDetails().getDlBackImage()).into(setUpdateLicensePhotoBack);
                            imagePathsetUpdateLicensePhotoBack= response.body().getDetails().getDlBackImage();
                        }
                        // These three slots are tested against an empty string instead of null; an
                        // empty server value leaves the view blank and the path field at its start
                        // value.
                        if (!response.body().getDetails().getFirstAidImage().equalsIgnoreCase("")){
                            Picasso.with(MyDocuments.this).load(response.body().getDetails().getFirstAidImage()).into(setUpdateFirstAidPhoto);
                            imagePathsetUpdateFirstAidPhoto= response.body().getDetails().getFirstAidImage();
                        }
                        if (!response.body().getDetails().getSafeguardImage().equalsIgnoreCase("")){
                            Picasso.with(MyDocuments.this).load(response.body().getDetails().getSafeguardImage()).into(setUpdateSafeGuardPhoto);
                            imagePathsetUpdateSafeGuardPhoto= response.body().getDetails().getSafeguardImage();
                        }
                        if (!response.body().getDetails().getEnhanceDbsImage().equalsIgnoreCase("")){
                            Picasso.with(MyDocuments.this).load(response.body().getDetails().getEnhanceDbsImage()).into(setUpdateCRBPhoto);
                            imagePathsetUpdateCRBPhoto= response.body().getDetails().getEnhanceDbsImage();
                        }
                        // A value equal to "0000/00/00" is skipped, leaving the field empty. The
                        // lenient parser would accept it and turn it into a date.
                        if (!response.body().getDetails().getFirstAidExpiryDate().equalsIgnoreCase("0000/00/00")) {
                            try {
                                date = inputFormat.parse(response.body().getDetails().getFirstAidExpiryDate());
                                SimpleDateFormat sm = new SimpleDateFormat("dd/MM/yyyy");
                                str = sm.format(date);
                                firstAidUpdateLastDate.setText(str);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // The first aid expiry is set just above, but setting the start date here
                        // fires its watcher. That watcher recomputes the expiry as start plus
                        // three years and replaces the server expiry.
                        if (!response.body().getDetails().getFirstAidStartDate().equalsIgnoreCase("0000/00/00")) {
                            try {
                                date = inputFormat.parse(response.body().getDetails().getFirstAidStartDate());
                                SimpleDateFormat sm = new SimpleDateFormat("dd/MM/yyyy");
                                str = sm.format(date);
                                firstAidUpdateStartDate.setText(str);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // Here the order is reversed: the start date's watcher computes an expiry,
                        // and the block below then overwrites it with the server's safeguard
                        // expiry when one is present.
                        if (!response.body().getDetails().getSafeguardStartDate().equalsIgnoreCase("0000/00/00")) {
                            try {
                                date = inputFormat.parse(response.body().getDetails().getSafeguardStartDate());
                                SimpleDateFormat sm = new SimpleDateFormat("dd/MM/yyyy");
                                str = sm.format(date);
                                safeUpdateGuardStartDate.setText(str);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        if (!response.body().getDetails().getSafeguardExpiryDate().equalsIgnoreCase("0000/00/00")) {
                            try {
                                date = inputFormat.parse(response.body().getDetails().getSafeguardExpiryDate());
                                SimpleDateFormat sm = new SimpleDateFormat("dd/MM/yyyy");
                                str = sm.format(date);
                                safeUpdateGuardExpDate.setText(str);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // Unlike the first aid and safeguard dates, this one has no "0000/00/00"
                        // check, so such a value goes through the lenient parse.
                        try {
                            date=inputFormat.parse(response.body().getDetails().getEnhanceDbsExpiryDate());
                            SimpleDateFormat sm = new SimpleDateFormat("dd/MM/yyyy");
                            str = sm.format(date);
                            crbUpdateExpiryDate.setText(str);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }else {
                        Toast.makeText(MyDocuments.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // An unsuccessful HTTP response closes the dialog and shows a fixed message;
                    // the form keeps whatever it already held.
                    Common.Dismiss();
                    Toast.makeText(MyDocuments.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetProfilePojo> call, Throwable t) {
                Common.Dismiss();
                // On a network failure the toast shows the throwable's message, with "" added so
                // that a null message becomes text.
                Toast.makeText(MyDocuments.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Shared by every parse in getdocumentAPI. It is initialised with the instance, so it is ready
     * before the first network callback.
     */
    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Scratch values reused by each date block in getdocumentAPI; each block overwrites them
     * before reading them.
     */
    Date date = null;
    String str = null;
    /**
     * Copies the date texts into the string fields, then checks the slots in a fixed order. It
     * shows a single toast for the first failing check, or a success toast when all pass.
     */
    private void validations(){
        safeguard_start_date=safeUpdateGuardStartDate.getText().toString().trim();
        safeguard_expiry_date=safeUpdateGuardExpDate.getText().toString().trim();
        first_aid_start_date=firstAidUpdateStartDate.getText().toString().trim();
        first_aid_expiry_date=firstAidUpdateLastDate.getText().toString().trim();
        insurance_expiry_date=insuranceUpdateExpiryDate.getText().toString().trim();
        mot_start_date=motUpdateStartDate.getText().toString().trim();
        mot_expiry_date=motUpdateExpiryDate.getText().toString().trim();
        enhance_dbs_expiry_date=crbUpdateExpiryDate.getText().toString().trim();
        pco_vehicle_licence_expiry_date=pcoUpdateVehicleLicenseExpiryDate.getText().toString().trim();
        pco_licence_expiry_date=pcoUpdateLicenseExpiryDate.getText().toString().trim();


        if (imagePathupdateInsurancePhoto.isEmpty()){
            Toast.makeText(MyDocuments.this, "Enter Your NI Number", Toast.LENGTH_SHORT).show();
        }else if (imagePathsetUpdateMOTPhoto.isEmpty()){
            Toast.makeText(MyDocuments.this, "Please Select Insurance PDF File or JPEG Image", Toast.LENGTH_SHORT).show();
        }else if (imagePathsetUpdatePCOVehicleLicensePhoto.isEmpty()){
            Toast.makeText(MyDocuments.this, "Please Enter License Number", Toast.LENGTH_SHORT).show();
        }else if (imagePathsetUpdatePCOLicensePhoto.isEmpty()){
            Toast.makeText(MyDocuments.this, "Please Select License Front Image", Toast.LENGTH_SHORT).show();
        }else if (imagePathsetUpdateLogBookPhoto.isEmpty()){
            Toast.makeText(MyDocuments.this, "Please Select License Back Image", Toast.LENGTH_SHORT).show();
        }else if (imagePathsetUpdateLogBookSecondPhoto.isEmpty()||!first_aid_expiry_date.matches("[0-9]+[0-9]/[0-9]+[0-9]/[1-9]+[0-9]+[0-9]+[0-9]")){
            Toast.makeText(MyDocuments.this, "Please Enter Insurance Expiry Date", Toast.LENGTH_SHORT).show();
        }
        else if (imagePathsetUpdateLicensePhotoFront.isEmpty()){
            Toast.makeText(MyDocuments.this, "Please Select MOT Image", Toast.LENGTH_SHORT).show();
        }else if (imagePathsetUpdateLicensePhotoBack.isEmpty()||!first_aid_start_date.matches("[0-9]+[0-9]/[0-9]+[0-9]/[1-9]+[0-9]+[0-9]+[0-9]")){
            Toast.makeText(MyDocuments.this, "Please Enter MOT Start Date", Toast.LENGTH_SHORT).show();
        }else if (imagePathsetUpdateFirstAidPhoto.isEmpty()){
            Toast.makeText(MyDocuments.this, "Please Enter MOT Expiry Date", Toast.LENGTH_SHORT).show();
        }else if (imagePathsetUpdateSafeGuardPhoto.isEmpty()){
            Toast.makeText(MyDocuments.this, "Please Selct Enhance DBS Image", Toast.LENGTH_SHORT).show();
        }else if (imagePathsetUpdateCRBPhoto.isEmpty()||!mot_expiry_date.matches("[0-9]+[0-9]/[0-9]+[0-9]/[1-9]+[0-9]+[0-9]+[0-9]")){
            Toast.makeText(MyDocuments.this, "Please Enter Enhance DBS Expiry Date", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(MyDocuments.this, "sucess", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Builds one multipart request from every slot and date field and sends it. The progress
     * dialog opened here is closed in each callback.
     */
    private void uploadDocsAndDetailsApi(){
        Common.showProgress(MyDocuments.this,"Please wait.........");
        // The date texts are read again at send time, so any edits made since the profile load are
        // included.
        safeguard_start_date=safeUpdateGuardStartDate.getText().toString().trim();
        safeguard_expiry_date=safeUpdateGuardExpDate.getText().toString().trim();
        first_aid_start_date=firstAidUpdateStartDate.getText().toString().trim();
        first_aid_expiry_date=firstAidUpdateLastDate.getText().toString().trim();
        insurance_expiry_date=insuranceUpdateExpiryDate.getText().toString().trim();
        mot_start_date=motUpdateStartDate.getText().toString().trim();
        mot_expiry_date=motUpdateExpiryDate.getText().toString().trim();
        enhance_dbs_expiry_date=crbUpdateExpiryDate.getText().toString().trim();
        pco_vehicle_licence_expiry_date=pcoUpdateVehicleLicenseExpiryDate.getText().toString().trim();
        pco_licence_expiry_date=pcoUpdateLicenseExpiryDate.getText().toString().trim();
        // These locals share names with String fields declared above. Inside this method the names
        // refer to the parts, and the fields stay untouched.
        MultipartBody.Part insurance_image;
        MultipartBody.Part mot_image;
        MultipartBody.Part pco_vehicle_licence_image;
        MultipartBody.Part pco_licence_image;
        MultipartBody.Part log_book_image;
        MultipartBody.Part log_book_image_second;
        MultipartBody.Part safeguard_image;
        MultipartBody.Part first_aid_image;
        MultipartBody.Part dl_front_image;
        MultipartBody.Part dl_back_image;
        MultipartBody.Part enhance_dbs_image;

        String user_id = App.getAppPreference().getuserid();
        // The user id is sent as its own plain-text part, ahead of the file parts.
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), user_id);
        // A null path gives an empty text part named insurance_image. An existing local file gives
        // a file part. Anything else, including the empty start value and a server URL or bare
        // name, gives a null part.
        if (imagePathupdateInsurancePhoto != null) {
            File file = null;
            try {
                file = new File(imagePathupdateInsurancePhoto);
                if (file.exists()) {
                    RequestBody picture = RequestBody.create(MediaType.parse(file.getName().endsWith(".pdf") ? "application/pdf" : "image/*"), file);
                    insurance_image = MultipartBody.Part.createFormData("insurance_image", file.getName(), picture);
                } else {
                    insurance_image = null;
                }
            } catch (NullPointerException e) {
                insurance_image = null;
                e.printStackTrace();
            }
        } else {
            insurance_image = MultipartBody.Part.createFormData("insurance_image", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }

        if (imagePathsetUpdateMOTPhoto != null) {
            File file = null;
            try {
                file = new File(imagePathsetUpdateMOTPhoto);
                if (file.exists()) {
                    RequestBody picture = RequestBody.create(MediaType.parse("image/*"), file);
                    mot_image = MultipartBody.Part.createFormData("mot_image", file.getName(), picture);
                } else {
                    mot_image = null;
                }
            } catch (NullPointerException e) {
                mot_image = null;
                e.printStackTrace();
            }
        } else {
            mot_image = MultipartBody.Part.createFormData("mot_image", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }

        if (imagePathsetUpdatePCOVehicleLicensePhoto != null) {
            File file = null;
            try {
                file = new File(imagePathsetUpdatePCOVehicleLicensePhoto);
                if (file.exists()) {
                    RequestBody picture = RequestBody.create(MediaType.parse("image/*"), file);
                    pco_vehicle_licence_image = MultipartBody.Part.createFormData("pco_vehicle_licence_image", file.getName(), picture);
                } else {
                    pco_vehicle_licence_image = null;
                }
            } catch (NullPointerException e) {
                pco_vehicle_licence_image = null;
                e.printStackTrace();
            }
        } else {
            pco_vehicle_licence_image = MultipartBody.Part.createFormData("pco_vehicle_licence_image", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }

        if (imagePathsetUpdatePCOLicensePhoto != null) {
            File file = null;
            try {
                file = new File(imagePathsetUpdatePCOLicensePhoto);
                if (file.exists()) {
                    RequestBody picture = RequestBody.create(MediaType.parse("image/*"), file);
                    pco_licence_image = MultipartBody.Part.createFormData("pco_licence_image", file.getName(), picture);
                } else {
                    pco_licence_image = null;
                }
            } catch (NullPointerException e) {
                pco_licence_image = null;
                e.printStackTrace();
            }
        } else {
            pco_licence_image = MultipartBody.Part.createFormData("pco_licence_image", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }
        if (imagePathsetUpdateLogBookPhoto != null) {
            File file = null;
            try {
                file = new File(imagePathsetUpdateLogBookPhoto);
                if (file.exists()) {
                    RequestBody picture = RequestBody.create(MediaType.parse("image/*"), file);
                    // The local variable is log_book_image, but the form field sent is
                    // "log_book_image_first".
                    log_book_image = MultipartBody.Part.createFormData("log_book_image_first", file.getName(), picture);
                } else {
                    log_book_image = null;
                }
            } catch (NullPointerException e) {
                log_book_image = null;
                e.printStackTrace();
            }
        } else {
            log_book_image = MultipartBody.Part.createFormData("log_book_image_first", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }

        if (imagePathsetUpdateLogBookSecondPhoto != null) {
            File file = null;
            try {
                file = new File(imagePathsetUpdateLogBookSecondPhoto);
                if (file.exists()) {
                    RequestBody picture = RequestBody.create(MediaType.parse("image/*"), file);
                    log_book_image_second = MultipartBody.Part.createFormData("log_book_image_second", file.getName(), picture);
                } else {
                    log_book_image_second = null;
                }
            } catch (NullPointerException e) {
                log_book_image_second = null;
                e.printStackTrace();
            }
        } else {
            log_book_image_second = MultipartBody.Part.createFormData("log_book_image_second", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }
        if (imagePathsetUpdateLicensePhotoFront != null) {
            File file = null;
            try {
                file = new File(imagePathsetUpdateLicensePhotoFront);
                if (file.exists()) {
                    RequestBody picture = RequestBody.create(MediaType.parse("image/*"), file);
                    dl_front_image = MultipartBody.Part.createFormData("dl_front_image", file.getName(), picture);
                } else {
                    dl_front_image = null;
                }
            } catch (NullPointerException e) {
                dl_front_image = null;
                e.printStackTrace();
            }
        } else {
            dl_front_image = MultipartBody.Part.createFormData("dl_front_image", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }
        if (imagePathsetUpdateLicensePhotoBack != null) {
            File file = null;
            try {
                file = new File(imagePathsetUpdateLicensePhotoBack);
                if (file.exists()) {
                    RequestBody picture = RequestBody.create(MediaType.parse("image/*"), file);
                    dl_back_image = MultipartBody.Part.createFormData("dl_back_image", file.getName(), picture);
                } else {
                    dl_back_image = null;
                }
            } catch (NullPointerException e) {
                dl_back_image = null;
                e.printStackTrace();
            }
        } else {
            dl_back_image = MultipartBody.Part.createFormData("dl_back_image", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }
        if (imagePathsetUpdateCRBPhoto != null) {
            File file = null;
            try {
                file = new File(imagePathsetUpdateCRBPhoto);
                if (file.exists()) {
                    RequestBody picture = RequestBody.create(MediaType.parse("image/*"), file);
                    enhance_dbs_image = MultipartBody.Part.createFormData("enhance_dbs_image", file.getName(), picture);
                } else {
                    enhance_dbs_image = null;
                }
            } catch (NullPointerException e) {
                enhance_dbs_image = null;
                e.printStackTrace();
            }
        } else {
            enhance_dbs_image = MultipartBody.Part.createFormData("enhance_dbs_image", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }


        // These six dates come straight from trimmed field text, so an untouched empty field is
        // sent as an empty string.
        RequestBody mINSURANCE_EXPIRY_DATE = RequestBody.create(MediaType.parse("text/plain"), insurance_expiry_date);
        RequestBody mMOT_START_DATE = RequestBody.create(MediaType.parse("text/plain"), mot_start_date);
        RequestBody mMOT_EXPIRY_DATE = RequestBody.create(MediaType.parse("text/plain"), mot_expiry_date);
        RequestBody mENHANCE_DBS_EXPIRY_DATE = RequestBody.create(MediaType.parse("text/plain"), enhance_dbs_expiry_date);
        RequestBody mPCO_VEHICLE_LICENCE_EXPIRY_DATE = RequestBody.create(MediaType.parse("text/plain"), pco_vehicle_licence_expiry_date);
        RequestBody mPCO_LICENCE_EXPIRY_DATE = RequestBody.create(MediaType.parse("text/plain"), pco_licence_expiry_date);


        RequestBody mFIRST_AID_START_DATE;
        // The four values tested here were assigned from getText().toString().trim() just above
        // and are never null, so the first branch is the one taken.
        if (first_aid_start_date != null) {
            mFIRST_AID_START_DATE = RequestBody.create(MediaType.parse("text/plain"), first_aid_start_date);
        } else {
            mFIRST_AID_START_DATE = RequestBody.create(MediaType.parse("text/plain"), "");
        }
        RequestBody mFIRST_AID_EXPIRY_DATE;
        if (first_aid_expiry_date != null) {
            mFIRST_AID_EXPIRY_DATE = RequestBody.create(MediaType.parse("text/plain"), first_aid_expiry_date);
        } else {
            mFIRST_AID_EXPIRY_DATE = RequestBody.create(MediaType.parse("text/plain"), "");
        }
        RequestBody mSAFEGUARD_START_DATE ;
        if (safeguard_start_date!=null){
            mSAFEGUARD_START_DATE= RequestBody.create(MediaType.parse("text/plain"),safeguard_start_date);
        }else {
            mSAFEGUARD_START_DATE=RequestBody.create(MediaType.parse("text/plain"),"");
        }
        RequestBody mSAFEGUARD_EXPIRY_DATE;
        if (safeguard_expiry_date!=null){
            mSAFEGUARD_EXPIRY_DATE=RequestBody.create(MediaType.parse("text/plain"),safeguard_expiry_date);
        }else {
            mSAFEGUARD_EXPIRY_DATE=RequestBody.create(MediaType.parse("text/plain"),"");
        }

        // First aid and safeguard use the same three-way rule as the other slots; they are built
        // after the date parts, but that has no effect because the call below passes each argument
        // by name.
        if (imagePathsetUpdateFirstAidPhoto != null) {
            File file = null;
            try {
                file = new File(imagePathsetUpdateFirstAidPhoto);
                if (file.exists()) {
                    RequestBody picture = RequestBody.create(MediaType.parse("image/*"), file);
                    first_aid_image = MultipartBody.Part.createFormData("first_aid_image", file.getName(), picture);
                } else {
                    first_aid_image = null;
                }
            } catch (NullPointerException e) {
                first_aid_image = null;
                e.printStackTrace();
            }
        } else {
            first_aid_image = MultipartBody.Part.createFormData("first_aid_image", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }
        if (imagePathsetUpdateSafeGuardPhoto != null) {
            File file = null;
            try {
                file = new File(imagePathsetUpdateSafeGuardPhoto);
                if (file.exists()) {
                    RequestBody picture = RequestBody.create(MediaType.parse("image/*"), file);
                    safeguard_image = MultipartBody.Part.createFormData("safeguard_image", file.getName(), picture);
                } else {
                    safeguard_image = null;
                }
            } catch (NullPointerException e) {
                safeguard_image = null;
                e.printStackTrace();
            }
        } else {
            safeguard_image = MultipartBody.Part.createFormData("safeguard_image", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }

        // A fresh ApiInterface is created for this call and replaces the one from getdocumentAPI.
        apiInterface= ApiClient.getClient().create(ApiInterface.class);
        // The arguments are passed by position, so their order has to match
        // updateDriverDocumentMethod's parameter list.
        apiInterface.updateDriverDocumentMethod(userId,insurance_image,mot_image,pco_vehicle_licence_image,pco_licence_image,
                log_book_image,log_book_image_second,first_aid_image,safeguard_image,dl_front_image,dl_back_image,enhance_dbs_image,
                mFIRST_AID_START_DATE,mFIRST_AID_EXPIRY_DATE,mSAFEGUARD_START_DATE,mSAFEGUARD_EXPIRY_DATE,
                mINSURANCE_EXPIRY_DATE,mMOT_START_DATE,mMOT_EXPIRY_DATE,mENHANCE_DBS_EXPIRY_DATE,mPCO_VEHICLE_LICENCE_EXPIRY_DATE,mPCO_LICENCE_EXPIRY_DATE).enqueue(new Callback<UpdateDriverDocumentModelClass>() {
            @Override
            public void onResponse(Call<UpdateDriverDocumentModelClass> call, Response<UpdateDriverDocumentModelClass> response) {
                if (response.isSuccessful()){
                    Common.Dismiss();
                    // A success value of "1" only closes the dialog. Any other value shows the
                    // server's message, and the form stays as it is.
                    if (!response.body().getSuccess().equalsIgnoreCase("1")){
                        Toast.makeText(MyDocuments.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Common.Dismiss();
                    // An unsuccessful HTTP response shows a fixed message, and the form keeps the
                    // user's picks so the upload can be retried.
                    Toast.makeText(MyDocuments.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateDriverDocumentModelClass> call, Throwable t) {
                Common.Dismiss();
                // A network failure closes the dialog and shows the throwable's message, with ""
                // added so that a null message becomes text.
                Toast.makeText(MyDocuments.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }
}
