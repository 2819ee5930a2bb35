/*
 * Sends a contact message built from the driver's stored details plus typed text. findIds fills
 * the name, email, mobile and address views from App.getAppPreference(). The send click copies the
 * view texts into the String fields, checks the message and the connection, shows a progress
 * dialog and calls contactUsApi. That method reads the fields, so they must be filled first.
 */
package jalnelix.com.cascadeApp.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.ContactUsPojo;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUs extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each view has a String twin that holds its value at send time; contactUsApi sends only these
     * strings, not the live views.
     */
    private TextView firstNameContact;
    private String firstNameContactS;
    private TextView surNameContact;
    private String surNameContactS;
    private TextView emailContactUs;
    private String emailContactUsS;
    private TextView mobileContactUs;
    private String mobileContactUsS;
    private EditText messageContactUs;
    private String messageContactUsS;
    private TextView address_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        findIds();
    }

    private void findIds() {
        ImageView appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);

        TextView appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.contact_us);

        firstNameContact = findViewById(R.id.firstNameContact);
        surNameContact = findViewById(R.id.surNameContact);
        emailContactUs = findViewById(R.id.emailContactUs);
        mobileContactUs = findViewById(R.id.mobileContatcUs);
        messageContactUs = findViewById(R.id.messageContactUs);
        Button sendContactBtn = findViewById(R.id.sendContactBtn);
        sendContactBtn.setOnClickListener(this);

        TextView email_txt = findViewById(R.id.email_txt);
        address_txt = findViewById(R.id.adress_txt);

        firstNameContact.setText(App.getAppPreference().getDriverFirstName());

        surNameContact.setText(App.getAppPreference().getDriverLastName());

        emailContactUs.setText(App.getAppPreference().getDriverEmail());

        mobileContactUs.setText(App.getAppPreference().getMobile());

        // email_txt and address_txt also show the driver's own email and address from preferences.
        email_txt.setText(App.getAppPreference().getDriverEmail());

        address_txt.setText(App.getAppPreference().getAddress());

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
            case R.id.sendContactBtn:
                // Only surname and email are trimmed. The message is sent as typed, but a message of
                // only spaces or line breaks counts as empty.
                firstNameContactS = firstNameContact.getText().toString();
                surNameContactS = surNameContact.getText().toString().trim();
                mobileContactUsS = mobileContactUs.getText().toString();
                emailContactUsS = emailContactUs.getText().toString().trim();
                messageContactUsS = messageContactUs.getText().toString();

                if (messageContactUsS.trim().isEmpty()) {
                    Toast.makeText(ContactUs.this, "Please Enter Your Message", Toast.LENGTH_SHORT).show();
                } else {
                    if (Common.InternetCheck(ContactUs.this)) {
                        // The progress dialog shown here is dismissed on every callback path
                        // below.
                        Common.showProgress(ContactUs.this, "Loading Please Wait...");
                        contactUsApi();
                    } else {
                        Toast.makeText(ContactUs.this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private void contactUsApi() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ContactUsPojo> contactUsPojoCall = apiInterface.contactUs(firstNameContactS, surNameContactS, emailContactUsS, mobileContactUsS, messageContactUsS);

        contactUsPojoCall.enqueue(new Callback<ContactUsPojo>() {
            @Override
            public void onResponse(@NonNull Call<ContactUsPojo> call, @NonNull Response<ContactUsPojo> response) {
                // Dismissed first on every response, so the later Dismiss calls in the branches
                // are repeats.
                Common.Dismiss();
                // A non-2xx HTTP reply leaves the body null, which falls through to the generic
                // toast.
                if (response.body() != null) {
                    // Success "1" shows nothing and leaves the typed message in its box.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                    } else {
                        Toast.makeText(ContactUs.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Common.Dismiss();
                    }
                } else {
                    Toast.makeText(ContactUs.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    Common.Dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ContactUsPojo> call, Throwable t) {
                // A network or parsing failure shows the throwable's message.
                Toast.makeText(ContactUs.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Common.Dismiss();
            }
        });
    }
}
