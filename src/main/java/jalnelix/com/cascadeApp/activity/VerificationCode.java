/*
 * Screen for entering an OTP. The verify button trims the code, checks that it is not empty and
 * that the device is online, shows progress, and sends the code with the saved user id to the
 * server. On success a popup appears, and its button opens VehicleDetails. The resend link asks
 * the server to send a new code for the same user id. Each network path starts the progress
 * indicator before its call and dismisses it in both callbacks, so every showProgress here is
 * paired with exactly one call.
 */
package jalnelix.com.cascadeApp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.GetOTPPojo;
import jalnelix.com.cascadeApp.model.VerifyOTPPojo;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationCode extends AppCompatActivity implements View.OnClickListener {

    ImageView appbarBack;
    TextView appbarText;
    Button verifyCode, verifyPopupBtn;
    TextView resendVerifyCode;
    EditText otpEt;
    String otpS;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        FindIds();
    }

    private void FindIds() {
        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);

        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.verifiction);

        verifyCode = findViewById(R.id.verifyCode);
        verifyCode.setOnClickListener(this);

        resendVerifyCode = findViewById(R.id.resendVerifyCode);
        resendVerifyCode.setOnClickListener(this);

        otpEt = findViewById(R.id.otpEt);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;

            case R.id.resendVerifyCode:
                // Connectivity is checked before the progress indicator appears, so no spinner is
                // left showing when no call is made.
                if (Common.InternetCheck(VerificationCode.this)) {
                    Common.showProgress(VerificationCode.this, "Loading Please Wait...");
                    getOTPApi();
                } else {
                    Toast.makeText(VerificationCode.this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.verifyCode:
                validation();
                break;
        }
    }

    private void validation() {
        // The only check is for an empty entry; the length and content of the code are left to the
        // server.
        otpS = otpEt.getText().toString().trim();

        if (otpS.isEmpty()) {
            Toast.makeText(this, "Enter Your OTP", Toast.LENGTH_SHORT).show();
        } else {
            if (Common.InternetCheck(VerificationCode.this)) {
                Common.showProgress(VerificationCode.this, "Loading Please Wait...");
                verifyOtp();
            } else {
                Toast.makeText(VerificationCode.this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void verifyOtp() {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Relies on a user id already saved in the app preferences. The same id is used for
        // resending.
        Call<VerifyOTPPojo> call = apiInterface.verifyOTP(App.getAppPreference().getuserid(), otpS);
        call.enqueue(new Callback<VerifyOTPPojo>() {
            @Override
            public void onResponse(Call<VerifyOTPPojo> call, Response<VerifyOTPPojo> response) {

                Common.Dismiss();
                if (response.body() != null) {
                    // The server signals success with the string "1", compared without regard to
                    // case.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        final Dialog dialog = new Dialog(VerificationCode.this);
                        dialog.setContentView(R.layout.popup_verify_done);
                        dialog.show();
                        // The button lives in the dialog's layout, so it has to be looked up on
                        // the dialog rather than on the activity.
                        verifyPopupBtn = dialog.findViewById(R.id.verifyPopupBtn);
                        verifyPopupBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(VerificationCode.this, VehicleDetails.class);
                                // If VehicleDetails is already in the back stack, the activities
                                // above it are cleared rather than a second copy being stacked on
                                // top.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                // This activity is not finished, so going back from VehicleDetails
                                // returns here.
                                dialog.dismiss();
                            }
                        });

                    } else {
                        // A failed verification shows the server's message and leaves the entered
                        // code in place for another try.
                        Toast.makeText(VerificationCode.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(VerificationCode.this, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<VerifyOTPPojo> call, Throwable t) {
                Common.Dismiss();
                Toast.makeText(VerificationCode.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void getOTPApi() {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetOTPPojo> call = apiInterface.getOTPwithField(App.getAppPreference().getuserid());
        call.enqueue(new Callback<GetOTPPojo>() {
            @Override
            public void onResponse(Call<GetOTPPojo> call, Response<GetOTPPojo> response) {
                Common.Dismiss();
                if (response.body() != null) {
                    // Sent or not, only the server's message is shown; the code itself goes by SMS.
                    Toast.makeText(VerificationCode.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // With no parsed body, the HTTP status message is shown instead.
                    Toast.makeText(VerificationCode.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetOTPPojo> call, Throwable t) {
                Common.Dismiss();
                Toast.makeText(VerificationCode.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
