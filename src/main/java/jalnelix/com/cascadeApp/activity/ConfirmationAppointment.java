/*
 * Shows a fixed confirmation page titled with the add_legal_details string. Back closes it, and
 * Continue goes to Login.
 */
package jalnelix.com.cascadeApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import jalnelix.com.cascadeApp.R;

public class ConfirmationAppointment extends AppCompatActivity implements View.OnClickListener {
    TextView appbarText;
    ImageView appbarBack;
    Button continueConfirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation_appointment);
        findIds();
    }

    private void findIds() {
        continueConfirmBtn = findViewById(R.id.continueConfirmBtn);
        continueConfirmBtn.setOnClickListener(this);

        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);
        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.add_legal_details);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
            case R.id.continueConfirmBtn:
                Intent intent = new Intent(this, Login.class);
                // If a Login screen is already in the back stack, the activities above it are
                // closed and it comes to the front; otherwise a new Login is started.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }
}
