/*
 * Shows the logged-in driver's profile fetched from the server. onCreate looks up the views, then,
 * if a connection is available, shows a progress dialog and starts getProfileApi asynchronously;
 * its callback fills the views, dismisses the dialog and stores the mobile number and formatted
 * date of birth in app preferences. The app bar's trailing text opens EditProfile and finishes
 * this screen. findIds has to run before the request, because the callback writes into the views
 * it assigns.
 */
package jalnelix.com.cascadeApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.GetProfilePojo;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Profile extends AppCompatActivity implements View.OnClickListener {
    /**
     * All view fields are assigned in findIds and written by the profile callback.
     */
    ImageView appbarBack, imageProfile;
    TextView appbarText, appbarlastText, nameProfile, addressProfile, emailProfile, dobProfile, earning_txt, total_txt;
    ApiInterface apiInterface;
    TextView mobileNoProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        findIds();
        if (Common.InternetCheck(this)) {
            Common.showProgress(this, "Loading Please Wait...");
            getProfileApi();
        } else {
            Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void findIds() {
        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);
        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.profile);
        appbarlastText = findViewById(R.id.appbarlastText);
        // The trailing app bar text is hidden by default in the shared layout and is shown here as
        // the edit action.
        appbarlastText.setVisibility(View.VISIBLE);
        appbarlastText.setOnClickListener(this);
        addressProfile = findViewById(R.id.addressProfile);
        nameProfile = findViewById(R.id.nameProfile);
        emailProfile = findViewById(R.id.emailProfile);
        dobProfile = findViewById(R.id.dobProfile);
        imageProfile = findViewById(R.id.imageProfile);
        mobileNoProfile = findViewById(R.id.mobileNoProfile);
        total_txt = findViewById(R.id.total_txt);
        earning_txt = findViewById(R.id.earning_txt);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
            case R.id.appbarlastText:
                // FLAG_ACTIVITY_CLEAR_TOP together with finish removes this screen, so going back
                // from EditProfile does not return to this instance.
                Intent intent = new Intent(Profile.this, EditProfile.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void getProfileApi() {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getProfile(App.getAppPreference().getuserid())
                .enqueue(new Callback<GetProfilePojo>() {
                    @Override
                    public void onResponse(Call<GetProfilePojo> call, Response<GetProfilePojo> response) {
                        // The dialog is dismissed at once, so every later branch runs with it
                        // already closed.
                        Common.Dismiss();
                        // Retrofit leaves body() null for non-2xx responses, so this check covers
                        // both HTTP errors and an empty body.
                        if (response.body() != null) {
                            if (response.body().getSuccess().equalsIgnoreCase("1")) {
                                Common.Dismiss();
                                String firstName = response.body().getDetails().getDriverFirstname();
                                String lastName = response.body().getDetails().getDriverSurname();
                                nameProfile.setText(String.format("%s %s", firstName, lastName));

                                String dob = response.body().getDetails().getDriverDob();
                                String address = response.body().getDetails().getDriverAddress();
                                addressProfile.setText(address);
                                String email = response.body().getDetails().getDriverEmail();
                                emailProfile.setText(email);
                                // The mobile number is saved to preferences before being
                                // displayed, alongside the date of birth stored at the end.
                                App.getAppPreference().setMobile(response.body().getDetails().getDriverMob());
                                String mobile = response.body().getDetails().getDriverMob();
                                mobileNoProfile.setText(mobile);
                                // String.valueOf turns the earning and trip values into text
                                // whatever their type.
                                earning_txt.setText(String.valueOf(response.body().getDetails().getTotalEarning()));
                                total_txt.setText(String.valueOf(response.body().getDetails().getTrips()));
                                // Picasso loads the image in the background and sets it on
                                // imageProfile when done.
                                Picasso.with(Profile.this).load(response.body().getDetails().getDriverImage())
                                        .into(imageProfile);
                                Log.d("DriverImage", String.valueOf(response.body().getDetails().getDriverImage()));

                                // reformat the date of birth from yyyy/MM/dd to dd/MM/yyyy
                                String outputPattern = "dd/MM/yyyy";
                                String inputPattern = "yyyy/MM/dd";

                                // Neither formatter has a locale, so the device default is used;
                                // the patterns are all numeric. The default lenient mode lets
                                // out-of-range parts roll over, e.g. 2001/13/01 is read as
                                // 01/01/2002.
                                SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
                                Date date = null;
                                String dobText = null;

                                try {
                                    // A well-formed value is reordered, e.g. 2001/02/03 becomes
                                    // 03/02/2001.
                                    date = inputFormat.parse(dob);
                                    dobText = outputFormat.format(date);

                                    dobProfile.setText(dobText);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    // A date in another form is shown and stored as sent.
                                    dobText = dob;
                                    dobProfile.setText(dobText);
                                }
                                // The stored value is the reformatted date when parsing succeeded,
                                // otherwise the raw server string.
                                App.getAppPreference().setDOB(dobText);

                            } else {
                                // The server answered but did not report success, so its own
                                // message is shown.
                                Toast.makeText(Profile.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                Common.Dismiss();
                            }
                        } else {
                            Toast.makeText(Profile.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                            Common.Dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetProfilePojo> call, Throwable t) {
                        // Reached on network errors or when the response cannot be converted to
                        // GetProfilePojo; the exception message is shown as is.
                        Common.Dismiss();
                        Toast.makeText(Profile.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
