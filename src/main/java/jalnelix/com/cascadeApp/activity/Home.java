package jalnelix.com.cascadeApp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jalnelix.com.cascadeApp.R;

/**
 * The screen a logged-in driver lands on: the entries to the other screens.
 */
public class Home extends AppCompatActivity implements View.OnClickListener {

    ImageView back;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        FindIds();
    }

    private void FindIds() {
        back = findViewById(R.id.appbarBack);
        back.setOnClickListener(this);
        title = findViewById(R.id.appbarText);
        title.setText(R.string.home);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
        }
    }
}
