package jalnelix.com.cascadeApp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.utils.App;

/**
 * The screen a logged-in driver lands on: the entries to the other screens.
 */
public class Home extends AppCompatActivity implements View.OnClickListener {

    ImageView back;
    TextView title;
    TextView driverName;
    ImageView driverImage;

    /** EditProfile sends "EditProfileData" after it stored the changed profile. */
    private final BroadcastReceiver profileReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showDriver();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        FindIds();
        showDriver();
        LocalBroadcastManager.getInstance(this).registerReceiver(profileReceiver, new IntentFilter("EditProfileData"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(profileReceiver);
        super.onDestroy();
    }

    private void FindIds() {
        back = findViewById(R.id.appbarBack);
        back.setOnClickListener(this);
        title = findViewById(R.id.appbarText);
        title.setText(R.string.home);
        driverName = findViewById(R.id.homeDriverName);
        driverImage = findViewById(R.id.homeDriverImage);
        findViewById(R.id.homeProfile).setOnClickListener(this);
        findViewById(R.id.homeMyDocuments).setOnClickListener(this);
        findViewById(R.id.homeInviteFriends).setOnClickListener(this);
        findViewById(R.id.homeContactUs).setOnClickListener(this);
        findViewById(R.id.homeSettings).setOnClickListener(this);
    }

    /** The driver's name and photo as AppPrefrences holds them. */
    private void showDriver() {
        driverName.setText(String.format("%s %s", App.getAppPreference().getDriverFirstName(),
                App.getAppPreference().getDriverLastName()));
        String image = App.getAppPreference().getDriverImage();
        if (image != null && !image.isEmpty()) {
            Picasso.with(this).load(image).into(driverImage);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
            case R.id.homeProfile:
                startActivity(new Intent(this, Profile.class));
                break;
            case R.id.homeMyDocuments:
                startActivity(new Intent(this, MyDocuments.class));
                break;
            case R.id.homeInviteFriends:
                startActivity(new Intent(this, InviteFriends.class));
                break;
            case R.id.homeContactUs:
                startActivity(new Intent(this, ContactUs.class));
                break;
            case R.id.homeSettings:
                startActivity(new Intent(this, Settings.class));
                break;
        }
    }
}
