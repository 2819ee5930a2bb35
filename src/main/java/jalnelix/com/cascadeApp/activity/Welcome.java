/*
 * First screen of the app. It saves a device identifier and offers login or registration. If
 * READ_PHONE_STATE is missing, onCreate asks for it and storeImei runs from
 * onRequestPermissionsResult once it is granted. If the permission is already held, storeImei runs
 * at once. If it is denied, nothing is stored. FindIds runs in every case, so both options work
 * whether or not the permission was given.
 */
package jalnelix.com.cascadeApp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.utils.App;

public class Welcome extends AppCompatActivity implements View.OnClickListener {

    TextView loginOpt, regOpt;
    String IMEI;
    TelephonyManager telephonyManager;
    /**
     * Request code matched in onRequestPermissionsResult to recognise this activity's phone state
     * request.
     */
    int REQUEST_READ_PHONE_STATE = 1;

    /**
     * The lint warning about missing permissions is suppressed because the permission check is
     * done in code just below before storeImei is called.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE,}, REQUEST_READ_PHONE_STATE);

        } else {
            // You already have permission
            storeImei();
        }

        FindIds();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because a single permission was requested. An empty
        // array, returned when the request is interrupted, stores nothing.
        if (requestCode == REQUEST_READ_PHONE_STATE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storeImei();
        }
    }

    @SuppressLint("MissingPermission")
    private void storeImei() {
        // getImei exists from API 26. Older versions fall back to getDeviceId, and both results
        // are saved through the same preference setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IMEI = telephonyManager.getImei();
            App.getAppPreference().setIMEI(IMEI);
        } else {
            IMEI = telephonyManager.getDeviceId();
            App.getAppPreference().setIMEI(IMEI);
        }
    }

    private void FindIds() {
        loginOpt = findViewById(R.id.loginoption);
        loginOpt.setOnClickListener(this);

        regOpt = findViewById(R.id.registerOption);
        regOpt.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginoption:
                Intent log = new Intent(Welcome.this, Login.class);
                log.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(log);
                // Welcome is finished so that pressing back from Login does not return to it.
                finish();
                break;
            case R.id.registerOption:
                Intent reg = new Intent(Welcome.this, Register.class);
                // Register receives a "login" extra with the value "ignore".
                reg.putExtra("login", "ignore");
                reg.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(reg);
                // Welcome is finished here as well, so it is removed from the back stack once
                // registration starts.
                finish();
                break;
        }
    }
}
