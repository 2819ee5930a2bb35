/*
 * Screen with an app bar that has a back button and the "enter your number" title. Its next button
 * shows a short toast message.
 */
package jalnelix.com.cascadeApp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import jalnelix.com.cascadeApp.R;

public class VerifyNumber extends AppCompatActivity implements View.OnClickListener {

    ImageView appbarBack;
    TextView appbarText;
    Button verifyNumberNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_number);
        findIds();
    }

    /**
     * Each clickable view is registered with this activity, so onClick tells them apart by view
     * id.
     */
    private void findIds() {
        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);

        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.enter_your_number);

        verifyNumberNext = findViewById(R.id.verifyNumberNext);
        verifyNumberNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.appbarBack:
                onBackPressed();
                break;

            case R.id.verifyNumberNext:
                Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
