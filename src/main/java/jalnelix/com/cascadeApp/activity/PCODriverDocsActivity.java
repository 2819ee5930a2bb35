/*
 * Collects a driver's licence and certificate pictures and dates on one screen and uploads them,
 * with vehicle and identity details passed in from the previous screen's intent, as one multipart
 * request. Tapping a photo slot stores that slot's number in change, checks storage and camera
 * permissions, and opens a camera-or-gallery dialog. The resulting picture is written into
 * MediaStore, and its file path is kept in the slot's field. Date fields are shaped into
 * dd/MM/yyyy as they are typed, and three start dates fill in their end dates. On submit,
 * validationS and isvalidate check pictures and dates in a fixed order before
 * uploadDocsAndDetailsApi sends everything, while a borough list fetched from the server feeds a
 * multi-choice dialog whose picks are sent comma-joined.
 */
package jalnelix.com.cascadeApp.activity;

import android.app.Dialog;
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
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.AddDriverVehicleDetailPojo;
import jalnelix.com.cascadeApp.model.RegisterBoroughPojo;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PCODriverDocsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Seven of these image views act as photo slots. A click on one sets change to its slot
     * number, and the picture chosen for that slot is later shown in the same view.
     */
    ImageView appbarBack, setPCOVehicleLicensePhoto, setPCOLicensePhoto, setLogBookPhoto, setLogBookSecondPhoto, setFirstAidPhoto,
            setSafeGuardPhoto, setPatsPhoto;
    Context context;
    private TextView appbarText, text_details;
    /**
     * These three end-date views are filled by the start-date watchers rather than typed.
     * validationS reads them back into strings just like the typed fields.
     */
    private TextView firstAidLastDate, safeGuardExpDate, patsExpDate;
    /**
     * These hold trimmed copies of the eight date fields, taken at the start of validationS.
     * isvalidate and the upload read these strings, not the views, so validationS must refresh
     * them before either one runs.
     */
    private String pcoVehLicenseExpiryDateS, pcoLicenseExpiryDateS, firstAidStartDateS, firstAidLastDateS, safeGuardStartDateS,
            safeGuardExpDateS, patsStartDateS, patsExpDateS, LicenseNumberS, NIDocsS;
    private EditText pcoVehicleLicenseExpiryDate, pcoLicenseExpiryDate, firstAidStartDate, safeGuardStartDate, patsStartDate;
    private Button BtnRegisterDocsDeatils;
    private ApiInterface apiInterface;
    private Bitmap bitmap;
    /**
     * GALLERY_REQUEST also serves as the request code for the permission request. Permission
     * results and activity results arrive in separate callbacks, so sharing the value does not mix
     * them up.
     */
    private static final int GALLERY_REQUEST = 101;
    /**
     * Only onActivityResult uses CAMERA_REQUEST, to route a capture result to
     * onCaptureImageResult.
     */
    private static final int CAMERA_REQUEST = 102;
    private Uri uri;
    /**
     * These are the file paths of the seven pictures picked on this screen, filled by the gallery
     * and camera handlers according to change. An empty string means no picture. validationS
     * requires the first four, and the upload turns the last three into parts only when a file
     * exists at the path.
     */
    private String imagePathPCOVeh = "", imagePathPCOLicense = "", imagePathLogBook = "",
            imagePathLogBookSecond = "", imagePathFirstAid = "",
            imagePathSafeGuard = "", imagePathPats = "";
    /**
     * These values arrive as extras in the launching intent and are passed through unchanged into
     * the upload. The image ones are file paths that the upload opens as files, and a missing
     * extra leaves its field null.
     */
    private String vehRegTextS, vehMakeS, vehModelS, vehTypeS, vehColorS, vehSeatsS, imageVehS, MOTStartDateS, MOTExpiryDateS,
            InsuranceExpiryS, CRBExpiryDateS, ImageLicneseFrontS, ImageLicenseBackS, ImageCRBS,
            ImageInsuranceS, ImageMOTS;
    /**
     * Records the photo dialog option that was last handled.
     */
    private String userChoosenTask = "";
    /**
     * Holds the comma-joined borough names from onChangeSelectedBoroughs. It stays null until the
     * borough dialog is first used, and in that case the upload sends empty text.
     */
    private String saveBoroughNameS;
    private Button regWithWhichBorough;
    /**
     * This is an array copy of boroughList, rebuilt after each successful fetch. The dialog
     * listener looks names up in it by the dialog's item index.
     */
    private String[] boroughArray;
    List<String> boroughList = new ArrayList<>();
    /**
     * Set to true when the user is sent from the permission dialog to the app's settings screen.
     */
    boolean sentToSettings;
    /**
     * Holds the borough names currently ticked in the selection dialog. It is the source of the
     * button text and of saveBoroughNameS.
     */
    final List<String> selectedBoroughs = new ArrayList<String>();
    /**
     * Holds the slot number of the photo being picked, from 1 to 7, set by onClick before the
     * permission check. It keeps its value while the camera or gallery is open, and both result
     * handlers use it to choose the path field and the preview view. A value of 0 means no slot
     * was chosen, and a result is then stored nowhere.
     */
    private int change = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pco_driver_docs);
        context = PCODriverDocsActivity.this;
        // findIds does every view lookup, listener setup and intent read, so it must run after
        // setContentView.
        findIds();
    }

    /**
     * Looks up every view, attaches the click listeners and date-entry watchers, and then copies
     * the launching intent's extras into fields. The extras are read last, but the watchers and
     * click handlers run only on later user input, so they see the filled fields.
     */
    private void findIds() {
        // A single ApiInterface is created here and reused by both the borough fetch and the
        // upload.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);
        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.docs_cont);
        BtnRegisterDocsDeatils = findViewById(R.id.BtnRegisterDocsDeatils);
        BtnRegisterDocsDeatils.setOnClickListener(this);
        setPCOVehicleLicensePhoto = findViewById(R.id.setPCOVehicleLicensePhoto);
        setPCOVehicleLicensePhoto.setOnClickListener(this);
        setPCOLicensePhoto = findViewById(R.id.setPCOLicensePhoto);
        setPCOLicensePhoto.setOnClickListener(this);
        setLogBookPhoto = findViewById(R.id.setLogBookPhoto);
        setLogBookPhoto.setOnClickListener(this);
        setLogBookSecondPhoto = findViewById(R.id.setLogBookSecondPhoto);
        setLogBookSecondPhoto.setOnClickListener(this);
        setFirstAidPhoto = findViewById(R.id.setFirstAidPhoto);
        setFirstAidPhoto.setOnClickListener(this);
        setSafeGuardPhoto = findViewById(R.id.setSafeGuardPhoto);
        setSafeGuardPhoto.setOnClickListener(this);
        setPatsPhoto = findViewById(R.id.setPatsPhoto);
        setPatsPhoto.setOnClickListener(this);
        regWithWhichBorough = findViewById(R.id.regWithWhichBorough);
        regWithWhichBorough.setOnClickListener(this);
        pcoVehicleLicenseExpiryDate = findViewById(R.id.pcoVehicleLicenseExpiryDate);
        pcoLicenseExpiryDate = findViewById(R.id.pcoLicenseExpiryDate);
        firstAidStartDate = findViewById(R.id.firstAidStartDate);
        firstAidLastDate = findViewById(R.id.firstAidLastDate);
        safeGuardStartDate = findViewById(R.id.safeGuardStartDate);
        safeGuardExpDate = findViewById(R.id.safeGuardExpDate);
        patsStartDate = findViewById(R.id.patsStartDate);
        patsExpDate = findViewById(R.id.patsExpDate);

        text_details = findViewById(R.id.text_details);
        text_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the vehicle and identity values received from the previous screen to
                // ConfirmationActivity, under the same extra keys they arrived with.
                Intent i = new Intent(PCODriverDocsActivity.this, ConfirmationActivity.class);
                i.putExtra("brand", vehMakeS);
                i.putExtra("model", vehModelS);
                i.putExtra("Registartion", vehRegTextS);
                i.putExtra("Type", vehTypeS);
                i.putExtra("Seats", vehSeatsS);
                i.putExtra("color", vehColorS);
                i.putExtra("LicenseNumber", LicenseNumberS);
                i.putExtra("NIDocs", NIDocsS);
                startActivity(i);
            }
        });
        // Shapes typed text into dd/MM/yyyy. Each step fires at a fixed text length: 2 for the
        // day, 5 for the month and 10 for the year. Text of any other length, or any change that
        // removes characters, is left as it is.
        TextWatcher pcoVehicleLicenseExpiryDateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String input = charSequence.toString();
                // before is the count of characters replaced, so this runs only when text was
                // added, not on backspace. Deleting back over a slash therefore does not re-insert
                // it. Calling setText here fires this watcher again, but the new length (3, 6, or a
                // capped 10) stops it from repeating.
                if (input.length() == 2 && before == 0) {
                    if (input.matches("[0-9]/"))
                        input = "0" + input.charAt(0);
                    // A day from 1 to 31 gets a slash appended, and anything else is forced to
                    // "31/". For example, "07" and "7/" become "07/" and both "45" and "00" become
                    // "31/". No check against the month's length happens at this point.
                    if (Integer.parseInt(input) >= 1 && Integer.parseInt(input) <= 31) {
                        input = input + "/";
                        pcoVehicleLicenseExpiryDate.setText(input);
                        pcoVehicleLicenseExpiryDate.setSelection(input.length());
                    } else {
                        input = "31/";
                        pcoVehicleLicenseExpiryDate.setText(input);
                        pcoVehicleLicenseExpiryDate.setSelection(input.length());
                    }
                } else if (input.length() == 5 && before == 0) {
                    if (input.matches("[0-9]{2}/[0-9]/"))
                        input = input.substring(0, 3) + "0" + input.charAt(3);
                    // At length 5 the text is "dd/MM", or "dd/M/" padded to it. dayPart keeps "dd/"
                    // and month holds the month. A month from 1 to 12 gets a slash, and anything
                    // else becomes 12. For example, "07/13" becomes "07/12/".
                    String month = input.substring(3);
                    String dayPart = input.substring(0, 3);
                    if (Integer.parseInt(month) >= 1 && Integer.parseInt(month) <= 12) {
                        input = input + "/";
                        pcoVehicleLicenseExpiryDate.setText(input);
                        pcoVehicleLicenseExpiryDate.setSelection(input.length());
                    } else {
                        input = dayPart + "12/";
                        pcoVehicleLicenseExpiryDate.setText(input);
                        pcoVehicleLicenseExpiryDate.setSelection(input.length());
                    }
                } else if (input.length() == 10 && before == 0) {
                    String year = input.substring(6);
                    int curYear = Calendar.getInstance().get(Calendar.YEAR);
                    // A year after the current one is kept as typed: "07/12/2099" stays as it is.
                    if (Integer.parseInt(year) > curYear) {
                        input = input.substring(0, 6) + year;
                        pcoVehicleLicenseExpiryDate.setText(input);
                        pcoVehicleLicenseExpiryDate.setSelection(input.length());
                    }
                } else {
                    int length = input.length();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        pcoVehicleLicenseExpiryDate.addTextChangedListener(pcoVehicleLicenseExpiryDateWatcher);

        // Applies the same shaping rules as the vehicle licence watcher to the licence expiry
        // field. At length 10, a year later than the current one is likewise kept as typed.
        TextWatcher pcoLicenseExpiryDateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String input = charSequence.toString();
                if (input.length() == 2 && before == 0) {
                    if (input.matches("[0-9]/"))
                        input = "0" + input.charAt(0);
                    if (Integer.parseInt(input) >= 1 && Integer.parseInt(input) <= 31) {
                        input = input + "/";
                        pcoLicenseExpiryDate.setText(input);
                        pcoLicenseExpiryDate.setSelection(input.length());
                    } else {
                        input = "31/";
                        pcoLicenseExpiryDate.setText(input);
                        pcoLicenseExpiryDate.setSelection(input.length());
                    }
                } else if (input.length() == 5 && before == 0) {
                    if (input.matches("[0-9]{2}/[0-9]/"))
                        input = input.substring(0, 3) + "0" + input.charAt(3);
                    String month = input.substring(3);
                    String dayPart = input.substring(0, 3);
                    if (Integer.parseInt(month) >= 1 && Integer.parseInt(month) <= 12) {
                        input = input + "/";
                        pcoLicenseExpiryDate.setText(input);
                        pcoLicenseExpiryDate.setSelection(input.length());
                    } else {
                        input = dayPart + "12/";
                        pcoLicenseExpiryDate.setText(input);
                        pcoLicenseExpiryDate.setSelection(input.length());
                    }
                } else if (input.length() == 10 && before == 0) {
                    String year = input.substring(6);
                    int curYear = Calendar.getInstance().get(Calendar.YEAR);
                    if (Integer.parseInt(year) > curYear) {
                        input = input.substring(0, 6) + year;
                        pcoLicenseExpiryDate.setText(input);
                        pcoLicenseExpiryDate.setSelection(input.length());
                    }
                } else {
                    int length = input.length();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        pcoLicenseExpiryDate.addTextChangedListener(pcoLicenseExpiryDateWatcher);

        // Shapes the first-aid start date the same way as the expiry watchers, with one
        // difference. A year later than the current one is replaced by the current year, so a
        // start cannot lie in a future year. The end date is then derived from whatever text the
        // field holds.
        TextWatcher firstAidStartDateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String input = charSequence.toString();
                if (input.length() == 2 && before == 0) {
                    if (input.matches("[0-9]/"))
                        input = "0" + input.charAt(0);
                    if (Integer.parseInt(input) >= 1 && Integer.parseInt(input) <= 31) {
                        input = input + "/";
                        firstAidStartDate.setText(input);
                        firstAidStartDate.setSelection(input.length());
                    } else {
                        input = "31/";
                        firstAidStartDate.setText(input);
                        firstAidStartDate.setSelection(input.length());
                    }
                } else {
                    if (input.length() == 5 && before == 0) {
                        if (input.matches("[0-9]{2}/[0-9]/"))
                            input = input.substring(0, 3) + "0" + input.charAt(3);
                        String month = input.substring(3);
                        String dayPart = input.substring(0, 3);
                        if (Integer.parseInt(month) >= 1 && Integer.parseInt(month) <= 12) {
                            input = input + "/";
                            firstAidStartDate.setText(input);
                            firstAidStartDate.setSelection(input.length());
                        } else {
                            input = dayPart + "12/";
                            firstAidStartDate.setText(input);
                            firstAidStartDate.setSelection(input.length());
                        }
                    } else {
                        if (input.length() == 10 && before == 0) {
                            String year = input.substring(6);
                            int curYear = Calendar.getInstance().get(Calendar.YEAR);
                            if (Integer.parseInt(year) > curYear) {
                                // Replacing the year fires this watcher again with the capped
                                // text. That nested pass leaves the text alone and fills in the
                                // end date.
                                year = String.valueOf(curYear);
                                input = input.substring(0, 6) + year;
                                firstAidStartDate.setText(input);
                                firstAidStartDate.setSelection(input.length());
                            }
                        } else {
                            int length = input.length();
                        }
                    }
                }
                // This runs after every text change, not only at full length. The default
                // SimpleDateFormat is lenient, so any text that parses rewrites firstAidLastDate,
                // including a partial year. Typing the first year digit 1 gives year 1 plus 3,
                // shown as 0004, and the end date settles once four year digits are in. Text with
                // no year yet fails to parse and leaves the end date unchanged.
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "dd/MM/yyyy");
                Date date = null;
                try {
                    date = dateFormat.parse(input);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Adds three years by setting the year field on a lenient Calendar. A start on
                    // 29 February therefore ends on 1 March three years later, because that year
                    // has no 29 February. A day past the month's end, such as 31 in month 04,
                    // rolls into the next month before the years are added.
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 3);
                    input = dateFormat.format(calendar.getTime());
                    firstAidLastDate.setText(input);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        firstAidStartDate.addTextChangedListener(firstAidStartDateWatcher);

        // Applies the same shaping and future-year cap as the first-aid watcher. The end date
        // written to safeGuardExpDate is the start date plus two years.
        TextWatcher safeGuardStartDateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String input = charSequence.toString();
                if (input.length() == 2 && before == 0) {
                    if (input.matches("[0-9]/"))
                        input = "0" + input.charAt(0);
                    if (Integer.parseInt(input) >= 1 && Integer.parseInt(input) <= 31) {
                        input = input + "/";
                        safeGuardStartDate.setText(input);
                        safeGuardStartDate.setSelection(input.length());
                    } else {
                        input = "31/";
                        safeGuardStartDate.setText(input);
                        safeGuardStartDate.setSelection(input.length());
                    }
                } else {
                    if (input.length() == 5 && before == 0) {
                        if (input.matches("[0-9]{2}/[0-9]/"))
                            input = input.substring(0, 3) + "0" + input.charAt(3);
                        String month = input.substring(3);
                        String dayPart = input.substring(0, 3);
                        if (Integer.parseInt(month) >= 1 && Integer.parseInt(month) <= 12) {
                            input = input + "/";
                            safeGuardStartDate.setText(input);
                            safeGuardStartDate.setSelection(input.length());
                        } else {
                            input = dayPart + "12/";
                            safeGuardStartDate.setText(input);
                            safeGuardStartDate.setSelection(input.length());
                        }
                    } else {
                        if (input.length() == 10 && before == 0) {
                            String year = input.substring(6);
                            int curYear = Calendar.getInstance().get(Calendar.YEAR);
                            if (Integer.parseInt(year) > curYear) {
                                year = String.valueOf(curYear);
                                input = input.substring(0, 6) + year;
                                safeGuardStartDate.setText(input);
                                safeGuardStartDate.setSelection(input.length());
                            }
                        } else {
                            int length = input.length();
                        }
                    }
                }
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "dd/MM/yyyy");
                Date date = null;
                try {
                    date = dateFormat.parse(input);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 2);
                    input = dateFormat.format(calendar.getTime());
                    safeGuardExpDate.setText(input);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        safeGuardStartDate.addTextChangedListener(safeGuardStartDateWatcher);

        // Applies the same shaping and future-year cap as the first-aid watcher. The end date
        // written to patsExpDate is the start date plus four years.
        TextWatcher patsStartDateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String input = charSequence.toString();
                if (input.length() == 2 && before == 0) {
                    if (input.matches("[0-9]/"))
                        input = "0" + input.charAt(0);
                    if (Integer.parseInt(input) >= 1 && Integer.parseInt(input) <= 31) {
                        input = input + "/";
                        patsStartDate.setText(input);
                        patsStartDate.setSelection(input.length());
                    } else {
                        input = "31/";
                        patsStartDate.setText(input);
                        patsStartDate.setSelection(input.length());
                    }
                } else {
                    if (input.length() == 5 && before == 0) {
                        if (input.matches("[0-9]{2}/[0-9]/"))
                            input = input.substring(0, 3) + "0" + input.charAt(3);
                        String month = input.substring(3);
                        String dayPart = input.substring(0, 3);
                        if (Integer.parseInt(month) >= 1 && Integer.parseInt(month) <= 12) {
                            input = input + "/";
                            patsStartDate.setText(input);
                            patsStartDate.setSelection(input.length());
                        } else {
                            input = dayPart + "12/";
                            patsStartDate.setText(input);
                            patsStartDate.setSelection(input.length());
                        }
                    } else {
                        if (input.length() == 10 && before == 0) {
                            String year = input.substring(6);
                            int curYear = Calendar.getInstance().get(Calendar.YEAR);
                            if (Integer.parseInt(year) > curYear) {
                                year = String.valueOf(curYear);
                                input = input.substring(0, 6) + year;
                                patsStartDate.setText(input);
                                patsStartDate.setSelection(input.length());
                            }
                        } else {
                            int length = input.length();
                        }
                    }
                }
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "dd/MM/yyyy");
                Date date = null;
                try {
                    date = dateFormat.parse(input);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 4);
                    input = dateFormat.format(calendar.getTime());
                    patsExpDate.setText(input);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        patsStartDate.addTextChangedListener(patsStartDateWatcher);
        // Each extra is read once here. getStringExtra returns null for any key the launching
        // intent did not set.
        Intent i = getIntent();
        vehRegTextS = i.getStringExtra("Registartion");
        vehMakeS = i.getStringExtra("brand");
        vehModelS = i.getStringExtra("model");
        vehColorS = i.getStringExtra("color");
        vehSeatsS = i.getStringExtra("Seats");
        vehTypeS = i.getStringExtra("Type");
        imageVehS = i.getStringExtra("vehImagePathh");
        LicenseNumberS = i.getStringExtra("LicenseNumber");
        NIDocsS = i.getStringExtra("NIDocs");
        MOTStartDateS = i.getStringExtra("MOTStartDate");
        MOTExpiryDateS = i.getStringExtra("MOTExpiryDate");
        InsuranceExpiryS = i.getStringExtra("InsuranceExpiry");
        CRBExpiryDateS = i.getStringExtra("CRBExpiryDate");
        ImageLicneseFrontS = i.getStringExtra("ImageLicneseFront");
        ImageLicenseBackS = i.getStringExtra("ImageLicenseBack");
        ImageCRBS = i.getStringExtra("ImageCRB");
        ImageInsuranceS = i.getStringExtra("ImageInsurance");
        ImageMOTS = i.getStringExtra("ImageMOT");
    }

    @Override
    public void onClick(View view) {
        // Routes each click. A photo slot stores its number in change before asking for
        // permissions, because the result handlers read change only after the camera or gallery
        // returns.
        switch (view.getId()) {
            case R.id.BtnRegisterDocsDeatils:
                validationS();
                break;
            case R.id.appbarBack:
                onBackPressed();
                break;
            case R.id.setPCOVehicleLicensePhoto:
                change = 1;
                getSroragePermissions();
                break;
            case R.id.setPCOLicensePhoto:
                change = 2;
                getSroragePermissions();
                break;
            case R.id.setLogBookPhoto:
                change = 3;
                getSroragePermissions();
                break;
            case R.id.setLogBookSecondPhoto:
                change = 4;
                getSroragePermissions();
                break;
            case R.id.setFirstAidPhoto:
                change = 5;
                getSroragePermissions();
                break;
            case R.id.setSafeGuardPhoto:
                change = 6;
                getSroragePermissions();
                break;
            case R.id.setPatsPhoto:
                change = 7;
                getSroragePermissions();
                break;
            case R.id.regWithWhichBorough:
                // Each tap fetches the borough list again before showing the dialog, and no dialog
                // appears if the request fails.
                getRegisterBoroughApi();
                break;
            default:
                break;
        }
    }

    /**
     * Reads every date field into its string, then checks the required part of the form in this
     * order: vehicle licence picture, its expiry, licence picture, its expiry, then both log book
     * pictures. Only the first failure is shown, as a toast. When all of these pass, isvalidate
     * checks the optional sections. The upload runs only with a network connection, behind a
     * progress dialog that the upload callbacks dismiss.
     */
    private void validationS() {
        pcoVehLicenseExpiryDateS = pcoVehicleLicenseExpiryDate.getText().toString().trim();
        pcoLicenseExpiryDateS = pcoLicenseExpiryDate.getText().toString().trim();
        firstAidStartDateS = firstAidStartDate.getText().toString().trim();
        firstAidLastDateS = firstAidLastDate.getText().toString().trim();
        safeGuardStartDateS = safeGuardStartDate.getText().toString().trim();
        safeGuardExpDateS = safeGuardExpDate.getText().toString().trim();
        patsStartDateS = patsStartDate.getText().toString().trim();
        patsExpDateS = patsExpDate.getText().toString().trim();
        Date currentDate;
        Date vehLicenseExpiry;
        Date licenseExpiry;


        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects impossible dates such as day 31 in month 04 instead of rolling
        // them over. The typing watchers allow any day up to 31 in any month.
        dateFormat.setLenient(false);
        currentDate = new Date();
        vehLicenseExpiry = null;
        licenseExpiry = null;
        // Both dates are parsed in one try block, so if the vehicle licence date fails, the
        // licence date stays null too. The checks below still report the vehicle licence date
        // first.
        try {
            vehLicenseExpiry = dateFormat.parse(pcoVehLicenseExpiryDateS);
            licenseExpiry = dateFormat.parse(pcoLicenseExpiryDateS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (imagePathPCOVeh.isEmpty()) {
            Toast.makeText(this, "Select PCO Vehicle License Image", Toast.LENGTH_SHORT).show();
        } else if (pcoVehLicenseExpiryDateS.isEmpty() || vehLicenseExpiry == null) {
            Toast.makeText(this, "Please Enter Vehicle License Expiry Date", Toast.LENGTH_SHORT).show();
        } else if (currentDate.after(vehLicenseExpiry)) {
            Toast.makeText(this, "Vehicle License Expiry Date Expierd", Toast.LENGTH_SHORT).show();
        } else if (imagePathPCOLicense.isEmpty()) {
            Toast.makeText(this, "Select PCO License Image", Toast.LENGTH_SHORT).show();
        } else if (pcoLicenseExpiryDateS.isEmpty() || licenseExpiry == null) {
            Toast.makeText(this, "Please Enter License Expiry Date", Toast.LENGTH_SHORT).show();
        } else if (currentDate.after(licenseExpiry)) {
            Toast.makeText(this, " License Expiry Date Expierd", Toast.LENGTH_SHORT).show();
        } else if (imagePathLogBook.isEmpty()) {
            Toast.makeText(this, "Please Select Log Book Car Detail Image First", Toast.LENGTH_SHORT).show();
        } else if (imagePathLogBookSecond.isEmpty()) {
            Toast.makeText(this, "Please Select Log Book Car Detail Image Second", Toast.LENGTH_SHORT).show();
        } else if (isvalidate()) {
            if (Common.InternetCheck(PCODriverDocsActivity.this)) {
                Common.showProgress(PCODriverDocsActivity.this, "Loading Please Wait...");
                uploadDocsAndDetailsApi();
            } else {
                Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks the three optional sections in order: first aid, safeguard, then pats. It returns
     * false at the first problem, after showing a toast for it. A section with an empty start and
     * end passes. A start must parse and not lie after the current moment, and an end that parsed
     * must not be earlier than now, so an end dated today counts as expired.
     */
    private boolean isvalidate() {
        Date currentDate;
        Date firstAidStart;
        Date firstAidEnd;
        Date safeGuardStart;
        Date safeGuardEnd;
        Date patsStart;
        Date patsEnd;


        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Parsing is strict here, unlike in the watchers. A start such as day 31 in month 02,
        // which the lenient watcher still turned into an end date, fails to parse and is reported
        // as an invalid start.
        dateFormat.setLenient(false);
        currentDate = new Date();
        firstAidStart = null;
        firstAidEnd = null;
        safeGuardStart = null;
        safeGuardEnd = null;
        patsStart = null;
        patsEnd = null;


        // Each optional section is parsed on its own so a blank one does not leave the others unparsed
        try {
            firstAidStart = dateFormat.parse(firstAidStartDateS);
            firstAidEnd = dateFormat.parse(firstAidLastDateS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            safeGuardStart = dateFormat.parse(safeGuardStartDateS);
            safeGuardEnd = dateFormat.parse(safeGuardExpDateS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            patsStart = dateFormat.parse(patsStartDateS);
            patsEnd = dateFormat.parse(patsExpDateS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Checking for emptiness first keeps a blank section from comparing against a Date that
        // was never parsed. A start that doesn't parse is not valid; an end left from an earlier,
        // since cleared start isn't parsed and is not checked.
        if (!firstAidStartDateS.isEmpty() && (firstAidStart == null || currentDate.before(firstAidStart))) {
            Toast.makeText(this, "PLease enter Valid Start date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!firstAidLastDateS.isEmpty() && firstAidEnd != null && currentDate.after(firstAidEnd)) {
            Toast.makeText(this, "First_Aid  date is expired", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!safeGuardStartDateS.isEmpty() && (safeGuardStart == null || currentDate.before(safeGuardStart))) {
            Toast.makeText(this, "PLease enter Valid Start date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!safeGuardExpDateS.isEmpty() && safeGuardEnd != null && currentDate.after(safeGuardEnd)) {
            Toast.makeText(this, "Safe guard  date is expired", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!patsStartDateS.isEmpty() && (patsStart == null || currentDate.before(patsStart))) {
            Toast.makeText(this, "Please enter Valid Start date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!patsExpDateS.isEmpty() && patsEnd != null && currentDate.after(patsEnd)) {
            Toast.makeText(this, "Pats  date is expired", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Fetches the borough names behind a progress dialog. When the body reports success as "1",
     * the names refill boroughList and the multi-choice dialog opens. Any other body shows the
     * server's message, a missing body shows the HTTP response message, and a network failure
     * shows the exception text.
     */
    private void getRegisterBoroughApi() {
        Common.showProgress(PCODriverDocsActivity.this, "Please wait............");
        apiInterface.registerBorough().enqueue(new Callback<RegisterBoroughPojo>() {
            @Override
            public void onResponse(Call<RegisterBoroughPojo> call, Response<RegisterBoroughPojo> response) {
                Common.Dismiss();
                if (response.body() != null) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        // boroughList is refilled from the response, and boroughArray is rebuilt
                        // from it before the dialog opens.
                        boroughList.clear();
                        for (int i = 0; i < response.body().getDetails().size(); i++) {
                            boroughList.add(response.body().getDetails().get(i).getName());

                        }
                        boroughArray = new String[boroughList.size()];
                        boroughArray = boroughList.toArray(boroughArray);
                        shorBoroghArrayList();
                    } else {
                        Common.Dismiss();
                        Toast.makeText(PCODriverDocsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Common.Dismiss();
                    Toast.makeText(PCODriverDocsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RegisterBoroughPojo> call, Throwable t) {
                Common.Dismiss();
                Toast.makeText(PCODriverDocsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds a multipart request from the user id stored in app preferences, ten required pictures
     * as file parts, the text values as plain-text parts, and up to three optional pictures. The
     * parts go to addDriverVehDetails by position. Adding or moving a part therefore means
     * changing the interface method and this call together.
     */
    private void uploadDocsAndDetailsApi() {

        String UserId = App.getAppPreference().getuserid();
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), UserId);

        // The first six pictures come from paths that the previous screen passed in. Each part is
        // given a form field name and uses the file's own name as its filename.
        File filePhotoVeh = new File(imageVehS);
        RequestBody reqfilePhotoVeh = RequestBody.create(MediaType.parse("image/*"), filePhotoVeh);
        MultipartBody.Part mpbfilePhotoVeh = MultipartBody.Part.createFormData("vehicle_photo", filePhotoVeh.getName(), reqfilePhotoVeh);

        File filePhotoDlFront = new File(ImageLicneseFrontS);
        RequestBody reqfilePhotodlFront = RequestBody.create(MediaType.parse("image/*"), filePhotoDlFront);
        MultipartBody.Part mpbfilePhotoDlFront = MultipartBody.Part.createFormData("dl_front_image", filePhotoDlFront.getName(), reqfilePhotodlFront);

        File filePhotoDlBack = new File(ImageLicenseBackS);
        RequestBody reqfilePhotoDlBack = RequestBody.create(MediaType.parse("image/*"), filePhotoDlBack);
        MultipartBody.Part mpbfilePhotoDlBack = MultipartBody.Part.createFormData("dl_back_image", filePhotoDlBack.getName(), reqfilePhotoDlBack);

        File filePhotoInsurance = new File(ImageInsuranceS);
        RequestBody reqfilePhotoInsurance = RequestBody.create(MediaType.parse("image/*"), filePhotoInsurance);
        MultipartBody.Part mpbfilePhotoInsurance = MultipartBody.Part.createFormData("insurance_image", filePhotoInsurance.getName(), reqfilePhotoInsurance);

        File filePhotoMOT = new File(ImageMOTS);
        RequestBody reqfilePhotoMOT = RequestBody.create(MediaType.parse("image/*"), filePhotoMOT);
        MultipartBody.Part mpbfilePhotoMOT = MultipartBody.Part.createFormData("mot_image", filePhotoMOT.getName(), reqfilePhotoMOT);

        File filePhotoCRB = new File(ImageCRBS);
        RequestBody reqfilePhotoCRB = RequestBody.create(MediaType.parse("image/*"), filePhotoCRB);
        MultipartBody.Part mpbfilePhotoCRB = MultipartBody.Part.createFormData("enhance_dbs_image", filePhotoCRB.getName(), reqfilePhotoCRB);

        // The next four are the required pictures picked on this screen. validationS has already
        // checked that their paths are not empty.
        File filePhotoPCOVehLicense = new File(imagePathPCOVeh);
        RequestBody reqfilePhotoPCOVehLicense = RequestBody.create(MediaType.parse("image/*"), filePhotoPCOVehLicense);
        MultipartBody.Part mpbfilePhotoPCOVehLicense = MultipartBody.Part.createFormData("pco_vehicle_licence_image", filePhotoPCOVehLicense.getName(), reqfilePhotoPCOVehLicense);

        File filePhotoPCOLicense = new File(imagePathPCOLicense);
        RequestBody reqfilePhotoPCOLicense = RequestBody.create(MediaType.parse("image/*"), filePhotoPCOLicense);
        MultipartBody.Part mpbfilePhotoPCOLicense = MultipartBody.Part.createFormData("pco_licence_image", filePhotoPCOLicense.getName(), reqfilePhotoPCOLicense);

        File filePhotoLogBookFirst = new File(imagePathLogBook);
        RequestBody reqfilePhotoLogBookFirst = RequestBody.create(MediaType.parse("image/*"), filePhotoLogBookFirst);
        MultipartBody.Part mpbfilePhotoLogBookFirst = MultipartBody.Part.createFormData("log_book_image_first", filePhotoLogBookFirst.getName(), reqfilePhotoLogBookFirst);

        File filePhotoLogBookSecond = new File(imagePathLogBookSecond);
        RequestBody reqfilePhotoLogBookSecond = RequestBody.create(MediaType.parse("image/*"), filePhotoLogBookSecond);
        MultipartBody.Part mpbfilePhotoLogBookSecond = MultipartBody.Part.createFormData("log_book_image_second", filePhotoLogBookSecond.getName(), reqfilePhotoLogBookSecond);

        // These plain-text parts carry the values from the previous screen plus the two expiry
        // dates that validationS read.
        RequestBody vehRegText = RequestBody.create(MediaType.parse("text/plain"), vehRegTextS);
        RequestBody vehMake = RequestBody.create(MediaType.parse("text/plain"), vehMakeS);
        RequestBody vehModel = RequestBody.create(MediaType.parse("text/plain"), vehModelS);
        RequestBody vehColor = RequestBody.create(MediaType.parse("text/plain"), vehColorS);
        RequestBody vehSeats = RequestBody.create(MediaType.parse("text/plain"), vehSeatsS);
        RequestBody vehType = RequestBody.create(MediaType.parse("text/plain"), vehTypeS);
        RequestBody LicenseNumber = RequestBody.create(MediaType.parse("text/plain"), LicenseNumberS);
        RequestBody InsuranceExpiry = RequestBody.create(MediaType.parse("text/plain"), InsuranceExpiryS);
        RequestBody MOTStartDate = RequestBody.create(MediaType.parse("text/plain"), MOTStartDateS);
        RequestBody MOTExpiryDate = RequestBody.create(MediaType.parse("text/plain"), MOTExpiryDateS);
        RequestBody CRBExpiryDate = RequestBody.create(MediaType.parse("text/plain"), CRBExpiryDateS);
        RequestBody pcoVehLicenseExpiryDate = RequestBody.create(MediaType.parse("text/plain"), pcoVehLicenseExpiryDateS);
        RequestBody pcoLicenseExpiryDate = RequestBody.create(MediaType.parse("text/plain"), pcoLicenseExpiryDateS);
        // Each of these checks tests the view field rather than its string. With the view present,
        // the trimmed text from validationS is sent, and a section left blank goes out as empty
        // text.
        RequestBody firstAidStartDate;
        if (this.firstAidStartDate != null) {
            firstAidStartDate = RequestBody.create(MediaType.parse("text/plain"), firstAidStartDateS);
        } else {
            firstAidStartDate = RequestBody.create(MediaType.parse("text/plain"), "");
        }
        RequestBody firstAidLastDate;
        if (this.firstAidLastDate != null) {
            firstAidLastDate = RequestBody.create(MediaType.parse("text/plain"), firstAidLastDateS);
        } else {
            firstAidLastDate = RequestBody.create(MediaType.parse("text/plain"), "");
        }
        RequestBody safeGuardStartDate;
        if (this.safeGuardStartDate != null) {
            safeGuardStartDate = RequestBody.create(MediaType.parse("text/plain"), safeGuardStartDateS);
        } else {
            safeGuardStartDate = RequestBody.create(MediaType.parse("text/plain"), "");
        }
        RequestBody safeGuardExpDate;
        if (this.safeGuardExpDate != null) {
            safeGuardExpDate = RequestBody.create(MediaType.parse("text/plain"), safeGuardExpDateS);
        } else {
            safeGuardExpDate = RequestBody.create(MediaType.parse("text/plain"), "");
        }
        RequestBody patsStartDate;
        if (this.patsStartDate != null) {
            patsStartDate = RequestBody.create(MediaType.parse("text/plain"), patsStartDateS);
        } else {
            patsStartDate = RequestBody.create(MediaType.parse("text/plain"), "");
        }
        RequestBody patsExpDate;
        if (this.patsExpDate != null) {
            patsExpDate = RequestBody.create(MediaType.parse("text/plain"), patsExpDateS);
        } else {
            patsExpDate = RequestBody.create(MediaType.parse("text/plain"), "");
        }
        // If no borough has been chosen yet, saveBoroughNameS is null and an empty borough part is
        // sent instead.
        RequestBody borough;
        if (saveBoroughNameS != null) {
            borough = RequestBody.create(MediaType.parse("text/plain"), saveBoroughNameS);
        } else {
            borough = RequestBody.create(MediaType.parse("text/plain"), "");
        }
        RequestBody NIDocs = RequestBody.create(MediaType.parse("text/plain"), NIDocsS);

        // For each optional picture, a part is built only when a file exists at the stored path.
        // The path starts as an empty string, for which no file exists, so a section the user
        // never touched leaves its part null.
        MultipartBody.Part mpbfilePhotoFirstAid = null;
        if (imagePathFirstAid != null) {
            try {
                File filePhotofirstAid = new File(imagePathFirstAid);
                if (filePhotofirstAid.exists()) {
                    RequestBody reqfilePhotofirstAid = RequestBody.create(MediaType.parse("image/*"), filePhotofirstAid);
                    mpbfilePhotoFirstAid = MultipartBody.Part.createFormData("first_aid_image", filePhotofirstAid.getName(), reqfilePhotofirstAid);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            mpbfilePhotoFirstAid = MultipartBody.Part.createFormData("first_aid_image", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }

        MultipartBody.Part mpbfilePhotoSafeGuard = null;
        if (imagePathSafeGuard != null) {
            try {
                File filePhotoSafeGaurd = new File(imagePathSafeGuard);
                if (filePhotoSafeGaurd.exists()) {
                    RequestBody reqfilePhotoSafeGaurd = RequestBody.create(MediaType.parse("image/*"), filePhotoSafeGaurd);
                    mpbfilePhotoSafeGuard = MultipartBody.Part.createFormData("safeguard_image", filePhotoSafeGaurd.getName(), reqfilePhotoSafeGaurd);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            mpbfilePhotoSafeGuard = MultipartBody.Part.createFormData("safeguard_image", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }
        MultipartBody.Part mpbfilePhotoPats = null;
        if (imagePathPats != null) {
            try {
                File filePhotoPats = new File(imagePathPats);
                if (filePhotoPats.exists()) {
                    RequestBody reqfilePhotoPats = RequestBody.create(MediaType.parse("image/*"), filePhotoPats);
                    mpbfilePhotoPats = MultipartBody.Part.createFormData("pats_image", filePhotoPats.getName(), reqfilePhotoPats);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            mpbfilePhotoPats = MultipartBody.Part.createFormData("pats_image", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }
        apiInterface.addDriverVehDetails(userId, mpbfilePhotoVeh, mpbfilePhotoDlFront, mpbfilePhotoDlBack, mpbfilePhotoInsurance, mpbfilePhotoMOT,
                mpbfilePhotoCRB, mpbfilePhotoPCOVehLicense, mpbfilePhotoPCOLicense, mpbfilePhotoLogBookFirst, mpbfilePhotoLogBookSecond, vehRegText,
                vehMake, vehModel, vehColor, vehSeats, vehType, LicenseNumber, InsuranceExpiry, MOTStartDate, MOTExpiryDate, CRBExpiryDate,
                pcoVehLicenseExpiryDate, pcoLicenseExpiryDate, firstAidStartDate, firstAidLastDate, safeGuardStartDate, safeGuardExpDate,
                patsStartDate, patsExpDate, borough, NIDocs, mpbfilePhotoFirstAid, mpbfilePhotoSafeGuard, mpbfilePhotoPats).enqueue(new Callback<AddDriverVehicleDetailPojo>() {
            @Override
            public void onResponse(Call<AddDriverVehicleDetailPojo> call, Response<AddDriverVehicleDetailPojo> response) {
                // Dismisses the progress dialog shown by validationS first, before the response is
                // inspected.
                Common.Dismiss();
                if (response.body() != null) {
                    // On success, a popup appears over the form. Its button returns to Login with
                    // FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        Dialog alertDialog;
                        alertDialog = new Dialog(PCODriverDocsActivity.this);
                        alertDialog.setContentView(R.layout.popup_docs_submitted);
                        alertDialog.show();
                        Button submitDocsBtn = alertDialog.findViewById(R.id.submitDocsPopupBtn);
                        submitDocsBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                Intent intent = new Intent(PCODriverDocsActivity.this, Login.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        });

                    } else {
                        // On a rejected upload the form keeps everything entered, so the user can
                        // correct it and submit again.
                        Toast.makeText(PCODriverDocsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(PCODriverDocsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddDriverVehicleDetailPojo> call, Throwable t) {
                Common.Dismiss();
                Toast.makeText(PCODriverDocsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Requests storage and camera permission together when either one is missing. Once both are
     * held, the photo dialog opens only if Common.InternetCheck passes. Any exception is printed
     * and swallowed, and nothing is shown on screen.
     */
    private void getSroragePermissions() {
        try {
            if (ActivityCompat.checkSelfPermission(PCODriverDocsActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(PCODriverDocsActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The permission results come back to onRequestPermissionsResult under request code
                // GALLERY_REQUEST. That handler expects storage at index 0 and camera at index 1,
                // in the order of this array.
                ActivityCompat.requestPermissions(PCODriverDocsActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA}, GALLERY_REQUEST);
            } else {
                if (Common.InternetCheck(PCODriverDocsActivity.this)) {
                    selectImage();
                } else {

                    Toast.makeText(PCODriverDocsActivity.this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers camera, gallery or cancel. The chosen item is matched by its label text, so changing
     * a label in items means changing the matching comparison as well.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(PCODriverDocsActivity.this);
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
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Sends the capture intent to the first activity that can handle it, or shows a toast when
     * none exists. No output file is supplied, so the camera app returns only a small bitmap in
     * the result's "data" extra, which onCaptureImageResult reads.
     */
    private void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> cameraActivities = packageManager.queryIntentActivities(takePictureIntent, 0);
        if (cameraActivities.isEmpty()) {
            Toast.makeText(PCODriverDocsActivity.this, "No camera app found", Toast.LENGTH_SHORT).show();
            return;
        }
        takePictureIntent.setPackage(cameraActivities.get(0).activityInfo.packageName);
        startActivityForResult(takePictureIntent, CAMERA_REQUEST);
    }

    /**
     * Opens a chooser for any app that can return an image. The result comes back under
     * GALLERY_REQUEST and goes to onSelectFromGalleryResult.
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick leaves the slot's path and
        // preview as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == GALLERY_REQUEST) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == CAMERA_REQUEST) {
                onCaptureImageResult(data);
            }
        }
    }

    /**
     * Loads the picked image as a full bitmap and writes it into MediaStore as a new entry through
     * getImageUri. It then stores that new entry's file path, not the picked item's, in the slot
     * given by change, and shows the same bitmap in that slot's view.
     */
    private void onSelectFromGalleryResult(Intent data) {
        bitmap = null;
        if (data != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            Toast.makeText(PCODriverDocsActivity.this, "Could not load the picked image", Toast.LENGTH_SHORT).show();
            return;
        }
        uri = getImageUri(PCODriverDocsActivity.this, bitmap);
        if (change == 1) {
            imagePathPCOVeh = getRealPathFromUri(uri);
        } else if (change == 2) {
            imagePathPCOLicense = getRealPathFromUri(uri);
        } else if (change == 3) {
            imagePathLogBook = getRealPathFromUri(uri);
        } else if (change == 4) {
            imagePathLogBookSecond = getRealPathFromUri(uri);
        } else if (change == 5) {
            imagePathFirstAid = getRealPathFromUri(uri);
        } else if (change == 6) {
            imagePathSafeGuard = getRealPathFromUri(uri);
        } else if (change == 7) {
            imagePathPats = getRealPathFromUri(uri);
        }
        // The path step and the preview step use the same mapping from change to slot. A new slot
        // needs an entry in both chains, in both result handlers.
        if (change == 1) {
            setPCOVehicleLicensePhoto.setImageBitmap(bitmap);
        } else if (change == 2) {
            setPCOLicensePhoto.setImageBitmap(bitmap);
        } else if (change == 3) {
            setLogBookPhoto.setImageBitmap(bitmap);
        } else if (change == 4) {
            setLogBookSecondPhoto.setImageBitmap(bitmap);
        } else if (change == 5) {
            setFirstAidPhoto.setImageBitmap(bitmap);
        } else if (change == 6) {
            setSafeGuardPhoto.setImageBitmap(bitmap);
        } else if (change == 7) {
            setPatsPhoto.setImageBitmap(bitmap);
        }

    }

    /**
     * Takes the thumbnail bitmap from the result extras and runs it through the same MediaStore
     * copy and slot mapping as the gallery path. Any exception, such as a result with no extras,
     * is printed and leaves the slot's path and preview unchanged.
     */
    private void onCaptureImageResult(Intent data) {
        try {
            bitmap = (Bitmap) data.getExtras().get("data");
            uri = getImageUri(PCODriverDocsActivity.this, bitmap);
            if (change == 1) {
                imagePathPCOVeh = getRealPathFromUri(uri);
            } else if (change == 2) {
                imagePathPCOLicense = getRealPathFromUri(uri);
            } else if (change == 3) {
                imagePathLogBook = getRealPathFromUri(uri);
            } else if (change == 4) {
                imagePathLogBookSecond = getRealPathFromUri(uri);
            } else if (change == 5) {
                imagePathFirstAid = getRealPathFromUri(uri);
            } else if (change == 6) {
                imagePathSafeGuard = getRealPathFromUri(uri);
            } else if (change == 7) {
                imagePathPats = getRealPathFromUri(uri);
            }
            if (change == 1) {
                setPCOVehicleLicensePhoto.setImageBitmap(bitmap);
            } else if (change == 2) {
                setPCOLicensePhoto.setImageBitmap(bitmap);
            } else if (change == 3) {
                setLogBookPhoto.setImageBitmap(bitmap);
            } else if (change == 4) {
                setLogBookSecondPhoto.setImageBitmap(bitmap);
            } else if (change == 5) {
                setFirstAidPhoto.setImageBitmap(bitmap);
            } else if (change == 6) {
                setSafeGuardPhoto.setImageBitmap(bitmap);
            } else if (change == 7) {
                setPatsPhoto.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the DATA column, which holds a file path, from the first row returned for the content
     * URI. The cursor is closed in finally, whether the read returns or throws.
     */
    private String getRealPathFromUri(Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(uri, proj, null, null, null);
            int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(idx);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts the bitmap into the device image store under the title "Title" and parses the
     * returned URI string into a Uri. Each call adds another picture to the store, so every pick
     * or capture creates a new entry.
     */
    private Uri getImageUri(PCODriverDocsActivity context, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Handles the combined storage and camera request. If both are granted, the photo dialog
     * opens. Otherwise, when the system will not show a rationale for the first permission, a
     * dialog offers the app's settings screen. In any other case a toast says the permission was
     * denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean StoragePermission = false;
        boolean CameraPermission = false;
        switch (requestCode) {
            case GALLERY_REQUEST:
                // Index 0 is storage and index 1 is camera, matching the order of the request
                // array. An empty result, as when the request is interrupted, grants neither.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    StoragePermission = true;
                }
                if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    CameraPermission = true;
                }
                if (grantResults.length > 0 && StoragePermission && CameraPermission) {
                    selectImage();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0])) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                    builder.setTitle("Permissions");
                    builder.setMessage("Storage Permissions are Required");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(PCODriverDocsActivity.this, "Go to Settings to Grant the Storage Permissions",
                                    Toast.LENGTH_LONG).show();

                            sentToSettings = true;
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            // The settings screen is started under GALLERY_REQUEST, but
                            // onActivityResult acts only on RESULT_OK. The permissions are checked
                            // again on the next photo tap.
                            startActivityForResult(intent, GALLERY_REQUEST);

                        }
                    }).create().show();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Shows boroughArray as a multi-choice list. getRegisterBoroughApi must have built
     * boroughArray before this is called.
     */
    protected void shorBoroghArrayList() {
        final boolean[] checkedItems = new boolean[boroughArray.length];

        int count = boroughArray.length;
        // Pre-checks every borough already in selectedBoroughs, so earlier choices stay ticked when
        // the dialog is reopened.
        for (int i = 0; i < count; i++)
            checkedItems[i] = selectedBoroughs.contains(boroughArray[i]);

        DialogInterface.OnMultiChoiceClickListener boroughsDialogListener =
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Each tick or untick updates selectedBoroughs at once and refreshes the
                        // button text. There is no confirm button, and closing the dialog keeps the
                        // changes.
                        if (isChecked)
                            selectedBoroughs.add(boroughArray[which]);
                        else
                            selectedBoroughs.remove(boroughArray[which]);

                        onChangeSelectedBoroughs();
                    }
                };

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(PCODriverDocsActivity.this);
        builder.setTitle("Select Borough");
        builder.setMultiChoiceItems(boroughArray, checkedItems, boroughsDialogListener);

        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    protected void onChangeSelectedBoroughs() {
        // Shows the chosen boroughs comma-joined in tick order, and keeps the same text for the
        // upload's borough part. For example, ticking A and then B gives "A,B". An empty selection
        // gives empty text.
        String boroughTitle = TextUtils.join(",", selectedBoroughs);
        regWithWhichBorough.setText(boroughTitle);
        saveBoroughNameS = boroughTitle;
    }


}
