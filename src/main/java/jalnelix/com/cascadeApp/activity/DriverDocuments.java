/*
 * Collects a driver's licence, insurance, MOT and enhanced DBS documents, checks them, and
 * forwards them with the vehicle details from the previous screen to PCODriverDocsActivity.
 * Tapping a document image stores a code in change, then runs the permission check, a picker
 * dialog, and a camera, gallery or PDF intent; the result callback reads change to decide which
 * path field and preview to fill. Three text watchers shape typed dates into dd/MM/yyyy, and the
 * MOT watcher also fills the expiry label six months on. The continue button runs validations,
 * which reads every field and the stored paths and starts the next screen only when every check
 * passes.
 */
package jalnelix.com.cascadeApp.activity;

import android.Manifest;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.RealPathUtil;

public class DriverDocuments extends AppCompatActivity implements View.OnClickListener {

    Button BtnDriverDocsContinueDeatils;
    EditText licenseNumber, motStartDate, crbExpiryDate, insuranceExpiryDate, niDocs;
    TextView motExpiryDate;
    ImageView setLicensePhotoFront, setLicensePhotoBack, setMOTPhoto, setCRBPhoto, setinsurancePhoto;
    Button setInsuranceFile;
    private String current = "";
    ApiInterface apiInterface;
    TextView insuranceFile;


    /**
     * These copies of the field text are only filled by validations, right before they are checked
     * and put into the forwarded intent.
     */
    String licenseNumberS, insuranceExpiryS, insuranceFileS, niDocsS;

    private String vehRegText, vehMake, vehModel, vehColor, vehSeats, vehType;

    private Bitmap bitmap;
    private Uri uri;
    /**
     * Each path starts empty, and validations treats empty as "not chosen". Photo paths come from
     * the MediaStore data column of a saved copy; the insurance path can instead come from
     * RealPathUtil when a PDF is picked.
     */
    private String imagePathFront = "", imagePathBack = "", imagePathInsurance = "",
            imagePathMOT = "", imagePathCRB = "";
    /**
     * Says which slot the next pick fills: 1 licence front, 2 licence back, 3 insurance PDF, 4
     * MOT, 5 DBS, 6 insurance photo. It must outlive the permission dialog and the picker, because
     * the result callbacks read it only after those return.
     */
    private int change = 0;
    String motStartDateS, motExpiryDateS, crbExpiryDateS;
    private String userChoosenTask = "", imageVeh;
    /**
     * GALLERY_REQUEST serves as the gallery pick code, the permission request code and the
     * settings screen code. The PDF picker uses the literal 100 instead.
     */
    private static final int GALLERY_REQUEST = 101;
    private static final int CAMERA_REQUEST = 102;
    ImageView appbarBack;
    TextView appbarText;
    String FilePathHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_douments);
        findIds();
    }

    /**
     * Relies on setContentView having already run, since every findViewById here needs the
     * inflated layout. It also wires the click listeners and date watchers and reads the vehicle
     * extras.
     */
    private void findIds() {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);

        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.documentsss);

        BtnDriverDocsContinueDeatils = findViewById(R.id.BtnDriverDocsContinueDeatils);
        BtnDriverDocsContinueDeatils.setOnClickListener(this);

        licenseNumber = findViewById(R.id.licenseNumber);
        motStartDate = findViewById(R.id.motStartDate);
        motExpiryDate = findViewById(R.id.motExpiryDate);
        crbExpiryDate = findViewById(R.id.crbExpiryDate);

        setLicensePhotoFront = findViewById(R.id.setLicensePhotoFront);
        setLicensePhotoFront.setOnClickListener(this);
        setLicensePhotoBack = findViewById(R.id.setLicensePhotoBack);
        setLicensePhotoBack.setOnClickListener(this);

        setInsuranceFile = findViewById(R.id.setInsuranceFile);
        setInsuranceFile.setOnClickListener(this);

        setinsurancePhoto = findViewById(R.id.setinsurancePhoto);
        setinsurancePhoto.setOnClickListener(this);

        setMOTPhoto = findViewById(R.id.setMOTPhoto);
        setMOTPhoto.setOnClickListener(this);

        setCRBPhoto = findViewById(R.id.setCRBPhoto);
        setCRBPhoto.setOnClickListener(this);
        insuranceFile = findViewById(R.id.insuranceFile);
        niDocs = findViewById(R.id.niDocs);

        insuranceExpiryDate = findViewById(R.id.insuranceExpiryDate);


        // Formats typed input as dd/MM/yyyy, inserting slashes and clamping day and month
        TextWatcher textWatcherInsurance = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String dateStr = s.toString();
                // The before == 0 test limits formatting to pure insertions, so deleting a slash
                // does not put it straight back. Calling setText re-enters this watcher, but the
                // new length of 3 or 6 matches no branch, so it stops there. A day or month typed
                // as one digit and a slash, such as "5/", is padded to two digits first.
                if (dateStr.length() == 2 && before == 0) {
                    // Example: typing "7" then "/" gives "7/", which becomes "07", passes the
                    // range check and is shown as "07/".
                    if (dateStr.matches("[0-9]/"))
                        dateStr = "0" + dateStr.charAt(0);
                    // Example: "45" or "00" falls outside 1..31, so the field is replaced with
                    // "31/" instead of being rejected.
                    if (Integer.parseInt(dateStr) >= 1 && Integer.parseInt(dateStr) <= 31) {
                        dateStr += "/";
                        insuranceExpiryDate.setText(dateStr);
                        insuranceExpiryDate.setSelection(dateStr.length());
                    } else {
                        dateStr = "31/";
                        insuranceExpiryDate.setText(dateStr);
                        insuranceExpiryDate.setSelection(dateStr.length());
                    }
                } else if (dateStr.length() == 5 && before == 0) {
                    // Example: "12/4/" becomes "12/04", so the month is read from two digits;
                    // "12/15" fails the 1..12 check and becomes "12/12/".
                    if (dateStr.matches("[0-9]{2}/[0-9]/"))
                        dateStr = dateStr.substring(0, 3) + "0" + dateStr.charAt(3);
                    // After any padding dateStr is five characters, so substring(3) is the two
                    // month digits and substring(0, 3) keeps the day with its slash.
                    String monthStr = dateStr.substring(3);
                    String dayStr = dateStr.substring(0, 3);
                    if (Integer.parseInt(monthStr) >= 1 && Integer.parseInt(monthStr) <= 12) {
                        dateStr += "/";
                        insuranceExpiryDate.setText(dateStr);
                        insuranceExpiryDate.setSelection(dateStr.length());
                    } else {
                        dateStr = dayStr + "12/";
                        insuranceExpiryDate.setText(dateStr);
                        insuranceExpiryDate.setSelection(dateStr.length());
                    }
                } else if (dateStr.length() == 10 && before == 0) {
                    String yearStr = dateStr.substring(6);
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    if (Integer.parseInt(yearStr) < year) {
                        dateStr = dateStr.substring(0, 6) + yearStr;
                        insuranceExpiryDate.setText(dateStr);
                        insuranceExpiryDate.setSelection(dateStr.length());
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        };

        insuranceExpiryDate.addTextChangedListener(textWatcherInsurance);


        // Shapes input the same way as the insurance watcher, but caps the year instead. After
        // every change, including the re-entry caused by its own setText, it also recomputes the
        // MOT expiry label.
        TextWatcher textWatcherMot = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String dateStr = s.toString();

                if (dateStr.length() == 2 && before == 0) {
                    if (dateStr.matches("[0-9]/"))
                        dateStr = "0" + dateStr.charAt(0);
                    if (Integer.parseInt(dateStr) >= 1 && Integer.parseInt(dateStr) <= 31) {
                        dateStr += "/";
                        motStartDate.setText(dateStr);
                        motStartDate.setSelection(dateStr.length());
                    } else {
                        dateStr = "31/";
                        motStartDate.setText("31/");
                        motStartDate.setSelection(dateStr.length());
                    }
                } else if (dateStr.length() == 5 && before == 0) {
                    if (dateStr.matches("[0-9]{2}/[0-9]/"))
                        dateStr = dateStr.substring(0, 3) + "0" + dateStr.charAt(3);
                    String monthStr = dateStr.substring(3);
                    String dayStr = dateStr.substring(0, 3);
                    if (Integer.parseInt(monthStr) >= 1 && Integer.parseInt(monthStr) <= 12) {
                        dateStr += "/";
                        motStartDate.setText(dateStr);
                        motStartDate.setSelection(dateStr.length());
                    } else {
                        dateStr = dayStr + "12/";
                        motStartDate.setText(dateStr);
                        motStartDate.setSelection(dateStr.length());
                    }
                } else if (dateStr.length() == 10 && before == 0) {
                    String yearStr = dateStr.substring(6);
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    // Example: any four-digit year later than the current one is replaced by the
                    // current year, so a start date can't lie in a future year.
                    if (Integer.parseInt(yearStr) > year) {
                        yearStr = String.valueOf(year);
                        dateStr = dateStr.substring(0, 6) + yearStr;
                        motStartDate.setText(dateStr);
                        motStartDate.setSelection(dateStr.length());
                    }
                }
                // MOT expiry is derived as six months after the start date
                SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    // This format is lenient and unformatted here, so a partly typed year such as
                    // "12/04/2" already parses. The label then updates with each digit; text that
                    // can't parse throws and leaves the previous label in place.
                    Date date = myFormat.parse(dateStr);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Adding months carries past December into the next year and keeps the day
                    // within the month reached. For example, 15/09 becomes 15/03 of the following
                    // year, and 31/08 becomes the last day of February.
                    calendar.add(Calendar.MONTH, 6);
                    dateStr = myFormat.format(calendar.getTime());
                    // motExpiryDate is a TextView, so this derived value is the only way it gets
                    // text, and validations later reads it back.
                    motExpiryDate.setText(dateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        };
        motStartDate.addTextChangedListener(textWatcherMot);


        // Applies the same day and month padding and clamping as the other two watchers to the DBS
        // expiry field. It derives no other field.
        TextWatcher textWatcherCrb = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String dateStr = s.toString();
                if (dateStr.length() == 2 && before == 0) {
                    if (dateStr.matches("[0-9]/"))
                        dateStr = "0" + dateStr.charAt(0);
                    if (Integer.parseInt(dateStr) >= 1 && Integer.parseInt(dateStr) <= 31) {
                        dateStr += "/";
                        crbExpiryDate.setText(dateStr);
                        crbExpiryDate.setSelection(dateStr.length());
                    } else {
                        dateStr = "31/";
                        crbExpiryDate.setText("31/");
                        crbExpiryDate.setSelection(dateStr.length());
                    }
                } else if (dateStr.length() == 5 && before == 0) {
                    if (dateStr.matches("[0-9]{2}/[0-9]/"))
                        dateStr = dateStr.substring(0, 3) + "0" + dateStr.charAt(3);
                    String monthStr = dateStr.substring(3);
                    String dayStr = dateStr.substring(0, 3);
                    if (Integer.parseInt(monthStr) >= 1 && Integer.parseInt(monthStr) <= 12) {
                        dateStr += "/";
                        crbExpiryDate.setText(dateStr);
                        crbExpiryDate.setSelection(dateStr.length());
                    } else {
                        dateStr = dayStr + "12/";
                        crbExpiryDate.setText(dateStr);
                        crbExpiryDate.setSelection(dateStr.length());
                    }
                } else if (dateStr.length() == 10 && before == 0) {
                    String yearStr = dateStr.substring(6);
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    if (Integer.parseInt(yearStr) > year) {
                        dateStr = dateStr.substring(0, 6) + yearStr;
                        crbExpiryDate.setText(dateStr);
                        crbExpiryDate.setSelection(dateStr.length());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        };
        crbExpiryDate.addTextChangedListener(textWatcherCrb);

        // getStringExtra returns null for any key the previous screen didn't send. The values are
        // only held here and passed on unchanged in validations.
        Intent intent = getIntent();

        vehRegText = intent.getStringExtra("Registartion");
        vehMake = intent.getStringExtra("brand");
        vehModel = intent.getStringExtra("model");
        vehColor = intent.getStringExtra("color");
        vehSeats = intent.getStringExtra("Seats");
        vehType = intent.getStringExtra("Type");
        imageVeh = intent.getStringExtra("vehImagePathh");
    }

    @Override
    public void onClick(View v) {
        // Each image case sets change before asking for permissions, so the code is in place by
        // the time the permission or picker result arrives.
        switch (v.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
            case R.id.BtnDriverDocsContinueDeatils:
                validations();
                break;
            case R.id.setLicensePhotoFront:
                change = 1;
                getSroragePermissions();
                break;
            case R.id.setLicensePhotoBack:
                change = 2;
                getSroragePermissions();
                break;
            case R.id.setInsuranceFile:
                change = 3;
                getSroragePermissions();
                break;
            case R.id.setMOTPhoto:
                change = 4;
                getSroragePermissions();
                break;
            case R.id.setCRBPhoto:
                change = 5;
                getSroragePermissions();
                break;
            case R.id.setinsurancePhoto:
                change = 6;
                getSroragePermissions();
                break;
        }
    }

    /**
     * Reads all fields, parses the three typed dates and the derived MOT expiry, then walks an
     * else-if chain. Only the first failed check shows a toast, and the next screen starts only if
     * none fail.
     */
    private void validations() {
        Calendar calendar = Calendar.getInstance();
        motStartDateS = motStartDate.getText().toString().trim();
        motExpiryDateS = motExpiryDate.getText().toString().trim();
        licenseNumberS = licenseNumber.getText().toString().trim();
        insuranceExpiryS = insuranceExpiryDate.getText().toString().trim();
        crbExpiryDateS = crbExpiryDate.getText().toString().trim();
        niDocsS = niDocs.getText().toString().trim();

        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
        // With lenient parsing off, an impossible date such as 31/02 throws instead of rolling
        // into March. The variable is then left null, and the chain below reports it.
        myFormat.setLenient(false);

        Date insuranceExpiry = null, motStart = null, motExpiry = null, crbExpiry = null;
        // The MOT start may lie up to six months back, whichever of the dates parse.
        calendar.add(Calendar.MONTH, -6);
        // One try covers all four parses, so the first failure leaves that date and every later
        // one null. The chain tests them in the same order, so the first unparsable date is
        // reported by its own branch before any later null is reached.
        try {
            insuranceExpiry = myFormat.parse(insuranceExpiryS);
            motStart = myFormat.parse(motStartDateS);
            motExpiry = myFormat.parse(motExpiryDateS);
            crbExpiry = myFormat.parse(crbExpiryDateS);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (niDocsS.isEmpty()) {
            Toast.makeText(DriverDocuments.this, "Enter Your NI Number", Toast.LENGTH_SHORT).show();
        } else if (licenseNumberS.isEmpty()) {
            Toast.makeText(DriverDocuments.this, "Please Enter License Number", Toast.LENGTH_SHORT).show();
        } else if (imagePathFront.isEmpty()) {
            Toast.makeText(DriverDocuments.this, "Please Select License Front Image", Toast.LENGTH_SHORT).show();
        } else if (imagePathBack.isEmpty()) {
            Toast.makeText(DriverDocuments.this, "Please Select License Back Image", Toast.LENGTH_SHORT).show();
        } else if (imagePathInsurance.isEmpty()) {
            Toast.makeText(DriverDocuments.this, "Please Select Insurance PDF File or JPEG Image", Toast.LENGTH_SHORT).show();
        } else if (insuranceExpiryS.isEmpty() || !(insuranceExpiryS.matches("[0-9]+[0-9]/[0-9]+[0-9]/[1-9]+[0-9]+[0-9]+[0-9]")) || insuranceExpiry == null) {
            Toast.makeText(DriverDocuments.this, "Please Enter Insurance Expiry Date", Toast.LENGTH_SHORT).show();
        } else if (new Date().after(insuranceExpiry)) {
            Toast.makeText(DriverDocuments.this, " Insurance Expiry Date Expierd", Toast.LENGTH_SHORT).show();
        } else if (imagePathMOT.isEmpty()) {
            Toast.makeText(DriverDocuments.this, "Please Select MOT Image", Toast.LENGTH_SHORT).show();
        } else if (motStartDateS.isEmpty() || !(motStartDateS.matches("[0-9]+[0-9]/[0-9]+[0-9]/[1-9]+[0-9]+[0-9]+[0-9]")) || motStart == null) {
            Toast.makeText(DriverDocuments.this, "Please Enter MOT Start Date", Toast.LENGTH_SHORT).show();
        } else if (motStart.before(calendar.getTime())) {
            Toast.makeText(DriverDocuments.this, " MOT start date is not valid", Toast.LENGTH_SHORT).show();
        } else if (motExpiryDateS.isEmpty() || motExpiry == null) {
            Toast.makeText(DriverDocuments.this, "Please Enter MOT Expiry Date", Toast.LENGTH_SHORT).show();
        } else if (new Date().after(motExpiry)) {
            Toast.makeText(DriverDocuments.this, " MOT Expiry Date Expierd", Toast.LENGTH_SHORT).show();
        } else if (imagePathCRB.isEmpty()) {
            Toast.makeText(DriverDocuments.this, "Please Selct Enhance DBS Image", Toast.LENGTH_SHORT).show();
        } else if (crbExpiryDateS.isEmpty() || !(crbExpiryDateS.matches("[0-9]+[0-9]/[0-9]+[0-9]/[1-9]+[0-9]+[0-9]+[0-9]")) || crbExpiry == null) {
            Toast.makeText(DriverDocuments.this, "Please Enter Enhance DBS Expiry Date", Toast.LENGTH_SHORT).show();
        } else if (new Date().after(crbExpiry)) {
            Toast.makeText(DriverDocuments.this, "Enhance DBS Expiry Date Expierd", Toast.LENGTH_SHORT).show();
        } else {

            // The receiving screen reads these values by these exact key strings, so renaming a
            // key here breaks that hand-off.
            Intent intent = new Intent(DriverDocuments.this, PCODriverDocsActivity.class);
            // If PCODriverDocsActivity is already in the back stack, the activities above it are
            // cleared and that instance is brought forward.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("vehImagePathh", imageVeh);
            intent.putExtra("brand", vehMake);
            intent.putExtra("model", vehModel);
            intent.putExtra("Registartion", vehRegText);
            intent.putExtra("Type", vehType);
            intent.putExtra("Seats", vehSeats);
            intent.putExtra("color", vehColor);
            intent.putExtra("MOTStartDate", motStartDateS);
            intent.putExtra("MOTExpiryDate", motExpiryDateS);
            intent.putExtra("InsuranceExpiry", insuranceExpiryS);
            intent.putExtra("CRBExpiryDate", crbExpiryDateS);
            intent.putExtra("ImageInsurance", imagePathInsurance);
            intent.putExtra("LicenseNumber", licenseNumberS);
            intent.putExtra("NIDocs", niDocsS);
            intent.putExtra("ImageLicneseFront", imagePathFront);
            intent.putExtra("ImageLicenseBack", imagePathBack);
            intent.putExtra("ImageCRB", imagePathCRB);
            intent.putExtra("ImageMOT", imagePathMOT);
            startActivity(intent);
        }
    }

    /**
     * Both storage and camera permissions are needed even for the PDF path. When either is
     * missing, both are requested and the flow resumes in onRequestPermissionsResult. When both
     * are granted, change picks the PDF dialog for code 3 and the photo dialog for every other
     * code.
     */
    private void getSroragePermissions() {
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Handled in onRequestPermissionsResult. Permission results and activity results
                // arrive through separate callbacks, so sharing GALLERY_REQUEST mixes nothing up.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, GALLERY_REQUEST);
            } else {
                if (change == 3) {
                    selectImageFile();
                } else {
                    selectImage();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers a single "Choose from Library" action for the insurance PDF; Cancel only dismisses
     * the dialog.
     */
    private void selectImageFile() {
        final CharSequence[] items = {"Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add PDF File!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Items are matched by their label text, so the strings in items and in these
                // comparisons must change together.
                if (items[item].equals("Choose from Library")) {
                    userChoosenTask = "Choose from Library";
                    galleryFileIntent();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    /**
     * Asks any content provider for a PDF. The result arrives under request code 100 and is
     * handled in the PDF branch of onActivityResult.
     */
    private void galleryFileIntent() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        startActivityForResult(intent, 100);
    }

    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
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
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    /**
     * Asks the package manager which activities can take a photo and shows a toast when there are
     * none, since startActivityForResult would otherwise have no target.
     */
    private void cameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cameraIntent, 0);
        if (resInfoList.isEmpty()) {
            Toast.makeText(DriverDocuments.this, "No camera app found", Toast.LENGTH_SHORT).show();
            return;
        }
        // Pins the intent to the first matching package, so the system chooser is skipped.
        String packageName = resInfoList.get(0).activityInfo.packageName;
        cameraIntent.setPackage(packageName);
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    /**
     * Wraps the request in a chooser titled "Select Picture", so the user picks the gallery app
     * every time.
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_REQUEST);
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled picker, falls through untouched, and
     * the stored paths keep their previous values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GALLERY_REQUEST) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == CAMERA_REQUEST) {
                onCaptureImageResult(data);
            } else if (requestCode == 100 && data != null && data.getData() != null) {
                // The stored path comes from RealPathUtil. The display name read below only labels
                // the field. A PDF with no file path can't be uploaded, so its pick is refused.
                FilePathHolder = RealPathUtil.getRealPath(this, data.getData());
                if (FilePathHolder == null) {
                    Toast.makeText(this, "Please move your PDF file to internal storage & try again.", Toast.LENGTH_LONG).show();
                    return;
                }
                Uri fileUri = data.getData();
                String uriString = fileUri.toString();
                File myFile = new File(uriString);
                String displayName = null;
                if (uriString.startsWith("content://")) {
                    Cursor cursor = null;
                    try {
                        cursor = getContentResolver().query(fileUri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                            // The path and label are only set when the provider returns a row, so
                            // an empty cursor leaves the previous insurance choice in place.
                            imagePathInsurance = FilePathHolder;
                            insuranceFile.setText(displayName);
                            setinsurancePhoto.setImageResource(R.drawable.shape_white);

                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else if (uriString.startsWith("file://")) {
                    displayName = myFile.getName();
                    insuranceFile.setText(displayName);
                    imagePathInsurance = FilePathHolder;
                    setinsurancePhoto.setImageResource(R.drawable.shape_white);
                }


            }
        }
    }

    /**
     * Loads the picked image as a full bitmap, saves a copy to the MediaStore, and stores that
     * copy's file path in the slot chosen by change. The preview for the same slot then shows the
     * bitmap. Code 3 matches neither chain, since the PDF flow never reaches here.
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
            Toast.makeText(DriverDocuments.this, "Could not load the picked image", Toast.LENGTH_SHORT).show();
            return;
        }
        // The stored path points to this new MediaStore copy, not the picked original, and each
        // pick adds another copy.
        uri = getImageUri(DriverDocuments.this, bitmap);
        if (change == 1)
            imagePathFront = getRealPathFromUri(uri);
        else if (change == 2)
            imagePathBack = getRealPathFromUri(uri);
        else if (change == 4)
            imagePathMOT = getRealPathFromUri(uri);
        else if (change == 5)
            imagePathCRB = getRealPathFromUri(uri);
        else if (change == 6) {
            // A photo replaces any earlier insurance PDF path, and the label is reset to the
            // resource text so no stale PDF name stays shown.
            imagePathInsurance = getRealPathFromUri(uri);
            insuranceFile.setText(R.string.choose_file_only_pdf_files_can_be_uploaded);

        }
        if (change == 1)
            setLicensePhotoFront.setImageBitmap(bitmap);
        else if (change == 2)
            setLicensePhotoBack.setImageBitmap(bitmap);
        else if (change == 4)
            setMOTPhoto.setImageBitmap(bitmap);
        else if (change == 5)
            setCRBPhoto.setImageBitmap(bitmap);
        else if (change == 6) {
            setinsurancePhoto.setImageBitmap(bitmap);
            insuranceFile.setText(R.string.choose_file_only_pdf_files_can_be_uploaded);
        }
    }

    /**
     * Handles a camera result the same way as a gallery pick. Any failure, such as a result with
     * no extras, is caught and printed, so no field changes.
     */
    private void onCaptureImageResult(Intent data) {

        try {
            // The camera returns its picture in the "data" extra; that bitmap is what is saved and
            // previewed.
            bitmap = (Bitmap) data.getExtras().get("data");
            uri = getImageUri(DriverDocuments.this, bitmap);
            if (change == 1)
                imagePathFront = getRealPathFromUri(uri);
            else if (change == 2)
                imagePathBack = getRealPathFromUri(uri);
            else if (change == 4)
                imagePathMOT = getRealPathFromUri(uri);
            else if (change == 5)
                imagePathCRB = getRealPathFromUri(uri);
            else if (change == 6) {
                // Clears insuranceFileS along with resetting the label, since the insurance slot
                // now holds a photo rather than a file.
                imagePathInsurance = getRealPathFromUri(uri);
                insuranceFileS = "";
                insuranceFile.setText(R.string.choose_file_only_pdf_files_can_be_uploaded);

            }
            if (change == 1)
                setLicensePhotoFront.setImageBitmap(bitmap);
            else if (change == 2)
                setLicensePhotoBack.setImageBitmap(bitmap);
            else if (change == 4)
                setMOTPhoto.setImageBitmap(bitmap);
            else if (change == 5)
                setCRBPhoto.setImageBitmap(bitmap);
            else if (change == 6) {
                setinsurancePhoto.setImageBitmap(bitmap);
                insuranceFileS = "";
                insuranceFile.setText(R.string.choose_file_only_pdf_files_can_be_uploaded);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries only the data column of the given media URI and returns its value from the first
     * row. The cursor is closed in finally on every exit, including exceptions.
     */
    private String getRealPathFromUri(Uri uri) {
        Cursor cursor = null;
        try {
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


    /**
     * Turns a bitmap into a content URI by inserting it into the MediaStore with the title
     * "Title". getRealPathFromUri can then resolve the URI to a file path.
     */
    private Uri getImageUri(DriverDocuments inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage writes the bitmap itself and returns the new entry's URI as a string, which
        // Uri.parse turns back into a Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    boolean sentToSettings;

    /**
     * Resumes the pick flow after the request made in getSroragePermissions, using the change code
     * stored before that request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GALLERY_REQUEST) {
            // Results follow the order of the requested array: index 0 is storage and index 1 is
            // camera. Both must be granted to open a picker.
            boolean storagePermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            boolean cameraPermission = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (grantResults.length > 0 && storagePermission && cameraPermission) {
                if (change == 3) {
                    selectImageFile();
                } else {
                    selectImage();

                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0])) {
                // Reached on Android M and later when the storage permission may not be asked for
                // again. The Grant button can only send the user to this app's settings page,
                // since a new request would not show a prompt.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(DriverDocuments.this);
                builder.setTitle("Permissions");
                builder.setMessage("Storage Permissions are Required");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(DriverDocuments.this, "Go to Settings to Grant the Storage Permissions", Toast.LENGTH_LONG).show();
                        sentToSettings = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        // The settings screen is started under GALLERY_REQUEST, so its result also
                        // passes through onActivityResult.
                        startActivityForResult(intent, GALLERY_REQUEST);

                    }
                });
                final android.app.AlertDialog alert = builder.create();
                alert.show();
            } else {
                // Reached when the system can still ask again, or on versions before M; the user
                // must tap the document image again to retry.
                Toast.makeText(DriverDocuments.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
