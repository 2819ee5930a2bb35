/*
 * Lets a user request a password reset by email, and links to the registration and login screens.
 * onCreate inflates the layout and FindIds attaches this activity as click listener, so every tap
 * goes through onClick. The submit path trims and validates the address and checks connectivity.
 * It then shows a progress dialog, stores the address in emailforgotPwdS and calls
 * forgotPasswordApi, which sends that field to the server asynchronously. A success flag of "1"
 * opens Login; every callback branch dismisses the progress dialog.
 */
package jalnelix.com.cascadeApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.ResetPasswordPojo;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPassword extends AppCompatActivity implements View.OnClickListener {

    ImageView appbarBack;
    TextView appbarText;
    Button forgotPwd;
    TextView register, login;
    EditText forgotpwdEt;
    ApiInterface apiInterface;
    /**
     * Set in onClick just before forgotPasswordApi runs, because that method reads the address
     * from here rather than taking a parameter.
     */
    String emailforgotPwdS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Has to follow setContentView, since findViewById only searches the layout already
        // inflated and would otherwise return null.
        FindIds();
    }

    private void FindIds() {
        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);


        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.reset_password);

        forgotPwd = findViewById(R.id.forgotPassword);
        forgotPwd.setOnClickListener(this);

        login = findViewById(R.id.loginForgotPwd);
        login.setOnClickListener(this);

        register = findViewById(R.id.regForgotPwd);
        register.setOnClickListener(this);

        // No listener on the input; its text is read only when the submit button is tapped.
        forgotpwdEt = findViewById(R.id.forgotpwdEt);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
            case R.id.regForgotPwd:
                Intent registerIntent = new Intent(ResetPassword.this, Register.class);
                // Register reads its "login" extra; given as Welcome does.
                registerIntent.putExtra("login", "ignore");
                // With CLEAR_TOP, if Register is already in this task's back stack, the activities
                // above it are closed and it is reused instead of a second copy being stacked.
                registerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(registerIntent);
                break;
            case R.id.loginForgotPwd:
                Intent loginIntent = new Intent(ResetPassword.this, Login.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginIntent);
                break;
            case R.id.forgotPassword:
                emailforgotPwdS = forgotpwdEt.getText().toString().trim();
                if (emailforgotPwdS.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailforgotPwdS).matches()) {
                    Common.CustomSnackBar(ResetPassword.this, view, "Enter Your Email");
                } else {
                    if (Common.InternetCheck(ResetPassword.this)) {
                        // The dialog opens before the request, and each onResponse and onFailure
                        // branch closes it.
                        Common.showProgress(ResetPassword.this, "Loading Please Wait...");
                        forgotPasswordApi();
                    } else {
                        Toast.makeText(ResetPassword.this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private void forgotPasswordApi() {
        // A fresh ApiInterface is built on every submit and kept in the field.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<ResetPasswordPojo> call = apiInterface.resetPassword(emailforgotPwdS);
        // enqueue returns at once; Retrofit on Android delivers the callbacks on the main thread,
        // so they can start activities and show toasts.
        call.enqueue(new Callback<ResetPasswordPojo>() {
            @Override
            public void onResponse(Call<ResetPasswordPojo> call, Response<ResetPasswordPojo> response) {
                if (response.body() != null) {
                    // Any flag other than "1" only closes the dialog and shows no message, leaving
                    // the user on this screen.
                    if (response.body().getSuccess().equals("1")) {
                        Intent intent = new Intent(ResetPassword.this, Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        Common.Dismiss();
                    } else {
                        Common.Dismiss();
                    }
                } else {
                    Common.Dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResetPasswordPojo> call, Throwable t) {
                Common.Dismiss();
                // A network or conversion failure shows the throwable's own message to the user.
                Toast.makeText(ResetPassword.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


}
