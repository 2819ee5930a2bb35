package jalnelix.com.cascadeApp.activity;

import android.content.Intent;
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
        for (int id : new int[]{R.id.homeMyJobs, R.id.homeTrips, R.id.homeMyWallet, R.id.homeNoticeBoard,
                R.id.homeNotifications, R.id.homeRiderFeedback, R.id.homeChat}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
            case R.id.homeMyJobs:
                startActivity(new Intent(this, MyJobs.class));
                break;
            case R.id.homeTrips:
                startActivity(new Intent(this, Trips.class));
                break;
            case R.id.homeMyWallet:
                startActivity(new Intent(this, MyWallet.class));
                break;
            case R.id.homeNoticeBoard:
                startActivity(new Intent(this, NoticeBoardActivity.class));
                break;
            case R.id.homeNotifications:
                startActivity(new Intent(this, Notifications.class));
                break;
            case R.id.homeRiderFeedback:
                startActivity(new Intent(this, RiderFeedback.class));
                break;
            case R.id.homeChat:
                startActivity(new Intent(this, Chat.class));
                break;
        }
    }
}
