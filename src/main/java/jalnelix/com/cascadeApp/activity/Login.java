/*
 * Signs a user in either with email and password or through Facebook, then sends them to a screen
 * chosen by the server's status code. The login button checks the fields and calls loginApi. The
 * Facebook button runs fbSignIn, whose Graph callback fills the social fields and then calls
 * checkLoginAPI with the social id. Both server calls send the apiInterface, IM_nbr and regId
 * values set while the screen is created, and on status "1" both save the same profile fields in
 * the app preferences before opening Home. onActivityResult must pass results on to
 * callbackManager, because that is how the Facebook login reaches the registered callback.
 */
package jalnelix.com.cascadeApp.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.LoggingBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.CheckSoicalModelClass;
import jalnelix.com.cascadeApp.model.LoginPojo;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends AppCompatActivity implements View.OnClickListener {
    private ApiInterface apiInterface;
    private EditText emailLogin,pwdLogin;
    /**
     * These are filled at different stages: emailS and pwdS by the login button, IM_nbr in
     * onCreate, regId in FindIds, and the social and name fields by the Graph callback before
     * checkLoginAPI reads them.
     */
    private String emailS,pwdS,IM_nbr,regId,social_image,dob,social_id,firstName,lastName,social_email;
    /**
     * Created only in fbSignIn, so it stays null until the Facebook button is first pressed, which
     * is why onActivityResult checks it.
     */
    private CallbackManager callbackManager;
    private URL profilePicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // IM_nbr is read before FindIds so that both server calls send the stored value.
        IM_nbr = App.getAppPreference().getIMEI();
        FindIds();
    }

    private void FindIds(){
        // The push token is read once here, and loginApi and checkLoginAPI both send it as regId.
        regId = FirebaseInstanceId.getInstance().getToken();
        // Builds the service that loginApi uses; checkLoginAPI builds its own again before each
        // call.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        findViewById(R.id.appbarBack).setOnClickListener(this);
        ((TextView)findViewById(R.id.appbarText)).setText(R.string.login);
        findViewById(R.id.forgotPwd).setOnClickListener(this);
        findViewById(R.id.noAcReg).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        emailLogin=findViewById(R.id.emailLogin);
        pwdLogin=findViewById(R.id.pwdLogin);
        findViewById(R.id.facebook_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each view registered in FindIds is routed here by id; any other id does nothing.
        switch (view.getId()){
            case R.id.appbarBack:
              onBackPressed();
              break;
            case R.id.forgotPwd:
                Intent intent=new Intent(Login.this,ResetPassword.class);
                // With CLEAR_TOP, if ResetPassword is already in the task, the activities above it
                // are cleared instead of another copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.noAcReg:
                Intent registerIntent=new Intent(Login.this,Register.class);
                // The "reglogin" extra marks Register as opened from this screen; the Facebook
                // path sends "Social" instead, together with the profile fields.
                registerIntent.putExtra("login","reglogin");
                registerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(registerIntent);
                break;
            case R.id.facebook_btn:
                fbSignIn();
                break;
            case R.id.login:
                // Both inputs are trimmed, so a password made only of spaces counts as empty.
                emailS=emailLogin.getText().toString().trim();
                pwdS=pwdLogin.getText().toString().trim();
                if(!emailS.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailS).matches()){
                    if(pwdS.isEmpty()){
                        Common.CustomSnackBar(Login.this,view,"Enter Your Password");
                    } else {
                       if(Common.InternetCheck(Login.this)){
                           // The progress dialog is shown before the call, and the callbacks in
                           // loginApi dismiss it on every outcome.
                           Common.showProgress(Login.this,"Loading Please Wait...");
                           loginApi();
                       }else {
                           Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
                       }
                    }
                } else {
                    // Reached both when the email is empty and when it is malformed.
                    Common.CustomSnackBar(Login.this,view,"Enter Your Email");
                }
                break;
        }
    }

    /**
     * Sends the trimmed credentials with the platform tag "android", IM_nbr and regId. Retrofit
     * delivers the callback on the main thread, so it can touch views and start activities
     * directly.
     */
    private void loginApi() {
        apiInterface.login(emailS,pwdS,"android",IM_nbr,regId).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(@NonNull  Call<LoginPojo> call, @NonNull  Response<LoginPojo> response) {
                // Dismissed first so that no outcome below, including a null body, leaves the
                // spinner showing.
                Common.Dismiss();
                if (response.body() != null) {
                    // The success field is a string code compared without regard to case. "1"
                    // signs the user in, "2" asks for vehicle details, "3" and "0" show the server
                    // message, and any other value shows the message in a custom dialog.
                    if(response.body().getSuccess().equalsIgnoreCase("1")){
                        // Status "1" with verification status "0" means the number is unverified.
                        // Only the user id is stored on this path; settoken("1") is not called.
                        if(response.body().getDetails().getNumberVerifcationStatus().equalsIgnoreCase("0")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(Login.this);
                            // The dialog can't be cancelled, so the only way out is Ok, which
                            // moves on to VerificationCode.
                            builder.setCancelable(false);
                            builder.setTitle("Verify Number");
                            builder.setMessage("Your mobile number is not verified yet, Please Verify Your Number.");
                            builder.setPositiveButton("Ok", (dialog, which) -> {
                                dialog.dismiss();
                                // VerificationCode sends the stored user id with the code.
                                App.getAppPreference().setuserid(response.body().getDetails().getId());
                                Intent intent = new Intent(Login.this,VerificationCode.class);
                                startActivity(intent);
                                // finish removes Login from the back stack, so going back from
                                // VerificationCode does not return here.
                                finish();
                            });
                            AlertDialog verifyDialog = builder.create();
                            verifyDialog.show();
                        } else {
                            // Token "1" and the profile and vehicle fields are saved before Home
                            // starts; checkLoginAPI saves the same set on its status "1".
                            App.getAppPreference().settoken("1");
                            App.getAppPreference().setuserid(response.body().getDetails().getId());
                            App.getAppPreference().setDriverId(response.body().getDetails().getDriverId());
                            App.getAppPreference().setDriverImage(response.body().getDetails().getDriverImage());
                            App.getAppPreference().setDriverFirstName(response.body().getDetails().getDriverFirstname());
                            App.getAppPreference().setDriverLastName(response.body().getDetails().getDriverSurname());
                            App.getAppPreference().setDriverEmail(response.body().getDetails().getDriverEmail());
                            App.getAppPreference().setVehicleModel(response.body().getDetails().getVehicleModel());
                            App.getAppPreference().setVehicleBrand(response.body().getDetails().getVehicleMake());
                            App.getAppPreference().setAddress(response.body().getDetails().getDriverAddress());
                            Intent intent = new Intent(Login.this, Home.class);
                            intent.putExtra("tone", "ignore");
                            startActivity(intent);
                            finish();
                        }
                    } else if(response.body().getSuccess().equalsIgnoreCase("2")){
                        Common.Dismiss();
                        Toast.makeText(Login.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // The vehicle details' upload sends the stored user id.
                        App.getAppPreference().setuserid(response.body().getDetails().getId());
                        // Status "2" stores only the user id and opens VehicleDetails. Login is
                        // not finished, so going back returns here.
                        Intent intent = new Intent(Login.this,VehicleDetails.class);
                        startActivity(intent);
                    } else if(response.body().getSuccess().equalsIgnoreCase("3")){
                        Common.Dismiss();
                        Toast.makeText(Login.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else if(response.body().getSuccess().equalsIgnoreCase("0")){
                        Toast.makeText(Login.this,""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Handles any status not matched above by inflating alert_layout and
                        // showing the server message inside it as the dialog view.
                        AlertDialog.Builder builder = new AlertDialog.Builder(Login.this);
                        LayoutInflater inflater = LayoutInflater.from(Login.this);
                        @SuppressLint("InflateParams")
                        View v = inflater.inflate(R.layout.alert_layout, null, false);
                        TextView textView=v.findViewById(R.id.alert);
                        textView.setText(response.body().getMessage());
                        builder.setView(v);

                        final AlertDialog alertDialog = builder.create();

                        Window window = alertDialog.getWindow();
                        alertDialog.show();
                        // The background is set after show on the same window fetched earlier.
                        // argb(0,0,0,0) is fully transparent, so only the inflated layout's own
                        // background is visible.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
                        WindowManager.LayoutParams wlp = window.getAttributes();
                        window.setAttributes(wlp);
                    }
                } else {
                    Toast.makeText(Login.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull  Call<LoginPojo> call, @NonNull Throwable t) {
                Common.Dismiss();
                // On a network or conversion failure, the throwable's message is shown as it is.
                Toast.makeText(Login.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts the SDK and creates a fresh CallbackManager on each press, registers the callback and
     * then starts the read-permission login. The result comes back through onActivityResult and
     * then reaches onSuccess, onCancel or onError.
     */
    private void fbSignIn() {
        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager=CallbackManager.Factory.create();
        LoginManager.getInstance().getLoginBehavior();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(LoginResult loginResult) {
                // On success, a Graph "me" request is made with the new access token; its callback
                // fills the social fields and then calls checkLoginAPI.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    if (object == null) {
                        Toast.makeText(Login.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // If reading "id" throws, social_id keeps its earlier value, which is null on
                    // first use, and that value is then used in the picture URL and in
                    // checkLoginAPI.
                    try {
                        social_id= object.getString("id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("OBJECT", String.valueOf(object));
                    try {
                        // The stored image is this URL asking for a 500 by 500 picture; the
                        // picture field in the Graph response is not read.
                        profilePicture = new URL("https://graph.facebook.com/" + social_id + "/picture?width=500&height=500");
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    social_image=profilePicture.toString();
                    try {
                        // Each field is read only when present, so a missing first or last name
                        // keeps its previous value. Email alone is reset to an empty string when
                        // absent, and that empty string is what Register then receives.
                        if(object.has("first_name")){
                            firstName =  object.getString("first_name");
                        }
                        if(object.has("last_name")){
                            lastName =  object.getString("last_name");
                        }
                        if(object.has("birthday")){
                            dob =  object.getString("birthday");
                        }
                        if(object.has("email")){
                            social_email = object.getString("email");
                        } else {
                            social_email="";
                        }
                    } catch (Exception ignored) {
                    }
                      // checkLoginAPI shows its own progress dialog, so none is shown here.
                      if(Common.InternetCheck(Login.this)){
                          checkLoginAPI();
                      } else {
                          Toast.makeText(Login.this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
                      }
                });
                Bundle parameters = new Bundle();
                // Limits the Graph response to these fields; birthday is not among them, so dob is
                // set only if the response includes it anyway.
                parameters.putString("fields", "id, first_name, last_name, email,picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Log.e("On Cancel", "cancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e("On ERRor", "error" + error);
                Toast.makeText(Login.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Asks only for public_profile and email; the email can still be missing from the Graph
        // data, which the branch above handles.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    /**
     * Asks the server whether social_id is already linked to an account, sending IM_nbr, "android"
     * and regId as the email login does.
     */
    private void checkLoginAPI() {
        Common.showProgress(Login.this,"Loading Please Wait...");
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<CheckSoicalModelClass> checkSocialCall = apiInterface.checkSoicalMethod(social_id,IM_nbr,"android",regId);
        checkSocialCall.enqueue(new Callback<CheckSoicalModelClass>() {
            @Override
            public void onResponse(@NonNull  Call<CheckSoicalModelClass> call, @NonNull  Response<CheckSoicalModelClass> response) {
                // isSuccessful means an HTTP 2xx status.
                if (response.isSuccessful()) {
                    // The codes "1", "2" and "3" mean what they mean in loginApi, "4" also just
                    // shows the message, and "0" means no account exists, so the Facebook profile
                    // is handed to Register.
                    if(response.body().getSuccess().equalsIgnoreCase("1")){
                        Common.Dismiss();
                        // Saves the same profile set as status "1" in loginApi, but this path has
                        // no number verification step.
                        App.getAppPreference().settoken("1");
                        App.getAppPreference().setuserid(response.body().getDetails().getId());
                        App.getAppPreference().setDriverId(response.body().getDetails().getDriverId());
                        App.getAppPreference().setDriverImage(response.body().getDetails().getDriverImage());
                        App.getAppPreference().setDriverFirstName(response.body().getDetails().getDriverFirstname());
                        App.getAppPreference().setDriverLastName(response.body().getDetails().getDriverSurname());
                        App.getAppPreference().setDriverEmail(response.body().getDetails().getDriverEmail());
                        App.getAppPreference().setVehicleModel(response.body().getDetails().getVehicleModel());
                        App.getAppPreference().setVehicleBrand(response.body().getDetails().getVehicleMake());
                        App.getAppPreference().setAddress(response.body().getDetails().getDriverAddress());
                        Intent intent = new Intent(Login.this, Home.class);
                        intent.putExtra("tone", "ignore");
                        startActivity(intent);
                        finish();
                    } else if(response.body().getSuccess().equalsIgnoreCase("2")){
                        Common.Dismiss();
                        Toast.makeText(Login.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // The vehicle details' upload sends the stored user id.
                        App.getAppPreference().setuserid(response.body().getDetails().getId());
                        Intent intent = new Intent(Login.this,VehicleDetails.class);
                        startActivity(intent);
                    } else if(response.body().getSuccess().equalsIgnoreCase("3")){
                        Common.Dismiss();
                        Toast.makeText(Login.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }  else if(response.body().getSuccess().equalsIgnoreCase("4")){
                        Common.Dismiss();
                        Toast.makeText(Login.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else if(response.body().getSuccess().equalsIgnoreCase("0")){
                        Common.Dismiss();
                        Toast.makeText(Login.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // Register opens with login="Social" and the profile fields, and Login
                        // stays open underneath it.
                        Intent intent = new Intent(Login.this,Register.class);
                        intent.putExtra("login","Social");
                        intent.putExtra("image",social_image);
                        intent.putExtra("firstName", firstName);
                        intent.putExtra("lastName", lastName);
                        // social_email is "" when the Graph data had no email.
                        intent.putExtra("email", social_email);
                        intent.putExtra("id", social_id);
                        startActivity(intent);
                    } else {
                        Common.Dismiss();
                        Toast.makeText(Login.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Common.Dismiss();
                    Toast.makeText(Login.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CheckSoicalModelClass> call, @NonNull Throwable t) {
                Common.Dismiss();
                Toast.makeText(Login.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Passes activity results to the SDK's callbackManager so the registered Facebook callback
     * runs; this is skipped until fbSignIn has created one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
