/*
 * Account settings screen with a contact-sync switch and an account deletion flow. A tap on delete
 * opens a Yes/No dialog. Yes checks connectivity, shows progress and calls deleteAccountApi with
 * the user id from App's preferences. On a "1" success flag it opens Login and calls
 * finishAffinity; any other outcome shows the server, HTTP or error message and leaves the user
 * here.
 */
package jalnelix.com.cascadeApp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.DeleteAccountPojo;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Settings extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    ImageView appbarBack;
    Switch switchSyncContacts;
    TextView deleteAccount, appbarText;
    /**
     * Rebuilt by deleteAccountApi on each confirmed deletion.
     */
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findIds();
    }

    private void findIds() {

        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);


        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.settings);

        switchSyncContacts = findViewById(R.id.switchSyncContacts);
        // Toggles reach onCheckedChanged, which only swaps the track drawable; the checked state
        // is not stored or sent anywhere.
        switchSyncContacts.setOnCheckedChangeListener(this);
        deleteAccount = findViewById(R.id.deleteAccount);
        deleteAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
            case R.id.deleteAccount:
                showDeleteAccountPopup();
                break;
        }
    }


    private void showDeleteAccountPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are You Sure?");
        builder.setMessage("Are you sure you want to delete your account?");
        // Declining just closes the dialog, so nothing reaches the network.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Connectivity is checked only after the user confirms, so an offline user sees
                // the toast after choosing Yes.
                if (Common.InternetCheck(Settings.this)) {
                    Common.showProgress(Settings.this, "Loading Please Wait...");
                    deleteAccountApi();
                } else {
                    Toast.makeText(Settings.this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // show() both creates the dialog from the builder and displays it.
        builder.show();
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked == true) {
            switchSyncContacts.setTrackDrawable(getResources().getDrawable(R.drawable.switch_off_bg));
        } else {
            switchSyncContacts.setTrackDrawable(getResources().getDrawable(R.drawable.switch_off_bg));
        }
    }

    private void deleteAccountApi() {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Uses the user id held in the app preferences.
        Call<DeleteAccountPojo> call = apiInterface.deleteAccount(App.getAppPreference().getuserid());
        call.enqueue(new Callback<DeleteAccountPojo>() {
            @Override
            public void onResponse(Call<DeleteAccountPojo> call, Response<DeleteAccountPojo> response) {
                // Closed first so the dialog disappears on every response path, including the
                // error branches below.
                Common.Dismiss();
                if (response.body() != null) {
                    // Compared case-insensitively with "1"; any other value is treated as a
                    // refusal and its message is shown.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        Toast.makeText(Settings.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Settings.this,Login.class);
                        startActivity(intent);
                        // finishAffinity closes this activity and those below it in the task with
                        // the same affinity, so back from Login does not return to the deleted
                        // account's screens.
                        finishAffinity();
                    } else {
                        Toast.makeText(Settings.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Common.Dismiss();
                    }
                } else {
                    // Retrofit leaves body() null for non-2xx replies, so the HTTP status message
                    // is shown instead.
                    Toast.makeText(Settings.this, response.message(), Toast.LENGTH_SHORT).show();
                    Common.Dismiss();
                }
            }

            @Override
            public void onFailure(Call<DeleteAccountPojo> call, Throwable t) {
                Common.Dismiss();
                Toast.makeText(Settings.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
