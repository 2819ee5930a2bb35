/*
 * Shows a read-only summary of a registration before it is confirmed. Personal details come from
 * the private "data" SharedPreferences, and vehicle details come from the starting intent's
 * extras. findAllIds both binds the views and fills them, so it needs setContentView to have run
 * first. Edit opens Register on top of this screen, and Done simply closes it.
 */
package jalnelix.com.cascadeApp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import jalnelix.com.cascadeApp.R;

public class ConfirmationActivity extends AppCompatActivity {
    /**
     * Filled once in onCreate; nothing refreshes them when the user returns from Register.
     */
    TextView firstNameReg, surNameReg, dobDateReg, emailReg, mobileReg, addressReg, vehicleRegVehicleDetails, carBrands, carModels, colorET, VSeats, VTypes, niDocs, licenseNumber;
    Button edit_btn, done_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        findAllIds();
        allClicks();
    }

    private void allClicks() {
        // Opens Register on top with the "login" extra it reads, as Welcome gives it. This screen
        // stays in the back stack, and Done simply goes back.
        edit_btn.setOnClickListener(view ->
                startActivity(new Intent(this, Register.class).putExtra("login", "ignore")));

        done_btn.setOnClickListener(view ->
                onBackPressed());
    }

    private void findAllIds() {
        firstNameReg = findViewById(R.id.firstNameReg);
        surNameReg = findViewById(R.id.surNameReg);
        dobDateReg = findViewById(R.id.dobDateReg);
        emailReg = findViewById(R.id.emailReg);
        mobileReg = findViewById(R.id.mobileReg);
        addressReg = findViewById(R.id.addressReg);
        vehicleRegVehicleDetails = findViewById(R.id.vehicleRegVehicleDeatils);
        carBrands = findViewById(R.id.carBrands);
        carModels = findViewById(R.id.carModels);
        colorET = findViewById(R.id.colorET);
        VSeats = findViewById(R.id.Vseats);
        VTypes = findViewById(R.id.Vtypes);
        niDocs = findViewById(R.id.niDocs);
        licenseNumber = findViewById(R.id.licenseNumber);
        edit_btn = findViewById(R.id.edit_btn);
        done_btn = findViewById(R.id.done_btn);

        // lname, mobile and address fall back to an empty string when the key is absent.
        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        String fName = sharedPreferences.getString("fname", "No name defined");//"No name defined" is the default value.
        String lName = sharedPreferences.getString("lname", "");
        String email = sharedPreferences.getString("email", "No name defined");//"No name defined" is the default value.
        String phone = sharedPreferences.getString("mobile", "");
        String date = sharedPreferences.getString("date", "No name defined");//"No name defined" is the default value.
        String address = sharedPreferences.getString("address", "");

        Intent intent = getIntent();

        // The keys must match the sender's spelling exactly, e.g. "Registartion"; a missing extra
        // gives null, which leaves that field blank.
        String Registration = intent.getStringExtra("Registartion");
        String Brand = intent.getStringExtra("brand");
        String Model = intent.getStringExtra("model");
        String color = intent.getStringExtra("color");
        String Seats = intent.getStringExtra("Seats");
        String Type = intent.getStringExtra("Type");
        String LicenseNumber = intent.getStringExtra("LicenseNumber");
        String Nidocs = intent.getStringExtra("NIDocs");

        firstNameReg.setText(fName);
        surNameReg.setText(lName);
        dobDateReg.setText(date);
        emailReg.setText(email);
        mobileReg.setText(phone);
        addressReg.setText(address);

        vehicleRegVehicleDetails.setText(Registration);
        carBrands.setText(Brand);
        carModels.setText(Model);
        colorET.setText(color);
        VSeats.setText(Seats);
        VTypes.setText(Type);
        niDocs.setText(Nidocs);
        licenseNumber.setText(LicenseNumber);

    }
}
