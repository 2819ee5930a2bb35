/*
 * Lays out the driver's home screen, routes the back arrow and twelve menu tiles through one click
 * handler that opens one screen per tile, and fills the name and photo from the shared
 * AppPrefrences. It forwards each lifecycle step to its MapView by hand. A receiver registered in
 * onCreate and removed in onDestroy redraws the driver after a profile edit, even while another
 * screen is on top. When the launching intent carries job extras, it stops the ringing and pins
 * the job on the map.
 */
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

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;
import jalnelix.com.cascadeApp.utils.RingService;

/**
 * The screen a logged-in driver lands on: the entries to the other screens.
 */
public class Home extends AppCompatActivity implements View.OnClickListener {

    ImageView back;
    TextView title;
    /**
     * The map does not start, pause or release unless this activity passes each of its lifecycle
     * calls on.
     */
    MapView mapView;
    TextView driverName;
    ImageView driverImage;

    /** EditProfile sends "EditProfileData" after it stored the changed profile. */
    private final BroadcastReceiver profileReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LocalBroadcastManager delivers on the main thread, so touching views here is
            // allowed; rereading AppPrefrences shows the edit without recreating Home.
            showDriver();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // setContentView must come first or findViewById returns null, and showDriver below writes
        // into driverName and driverImage, so it must follow this.
        FindIds();
        showMap(savedInstanceState);
        showDriver();
        // Registered last, once the views it writes to exist, and kept until onDestroy so edits
        // made on screens opened from here still reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(profileReceiver, new IntentFilter("EditProfileData"));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the broadcast manager would keep
        // this destroyed activity reachable.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(profileReceiver);
        mapView.onDestroy();
        super.onDestroy();
    }

    private void FindIds() {
        back = findViewById(R.id.appbarBack);
        back.setOnClickListener(this);
        title = findViewById(R.id.appbarText);
        title.setText(R.string.home);
        driverName = findViewById(R.id.homeDriverName);
        driverImage = findViewById(R.id.homeDriverImage);
        // Every id must exist in activity_home, or findViewById returns null and
        // setOnClickListener throws; each also needs a case in onClick, or its tap does nothing.
        for (int id : new int[]{R.id.homeMyJobs, R.id.homeTrips, R.id.homeMyWallet, R.id.homeNoticeBoard,
                R.id.homeNotifications, R.id.homeRiderFeedback, R.id.homeChat, R.id.homeProfile,
                R.id.homeMyDocuments, R.id.homeInviteFriends, R.id.homeContactUs, R.id.homeSettings}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * The map. Opened from a job notification (MessageFirebase: tone "end", jobType "job_assign")
     * it stops the ring and shows the job's marker with its info window open.
     */
    private void showMap(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        // Comparing from the literal side lets a launch with no tone extra skip this without a
        // null check; stopping a service that is not running does nothing.
        if ("end".equals(intent.getStringExtra("tone"))) {
            stopService(new Intent(this, RingService.class));
        }
        mapView = findViewById(R.id.homeMap);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // Set before the job check, so the custom window applies to any marker placed on
                // this map.
                googleMap.setInfoWindowAdapter(new CustomInfoWindowGoogleMap(Home.this));
                // An ordinary launch has no jobType extra, so the map stays without a marker.
                if (!"job_assign".equals(intent.getStringExtra("jobType"))) {
                    return;
                }
                // CustomInfoWindowGoogleMap shows these three under the title and snippet.
                App.getAppPreference().setAddressDetail(intent.getStringExtra("text"));
                App.getAppPreference().setTelDetail(intent.getStringExtra("source"));
                App.getAppPreference().setDesDetail(intent.getStringExtra("destination"));
                // The pin goes at the driver's last stored position, not at a point from the push.
                // If either value is empty it falls back to 0,0: lat "51.5" with lng "" gives
                // LatLng(0, 0); text that is not a number makes parseDouble throw
                // NumberFormatException.
                String lat = App.getAppPreference().getCurrentLat();
                String lng = App.getAppPreference().getCurrentLong();
                LatLng position = lat.isEmpty() || lng.isEmpty() ? new LatLng(0, 0)
                        : new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                // The snippet reuses the same text extra that was stored above as the address
                // detail.
                Marker marker = googleMap.addMarker(new MarkerOptions()
                        .position(position)
                        .title(intent.getStringExtra("title"))
                        .snippet(intent.getStringExtra("text"))
                        .icon(BitmapDescriptorFactory.fromBitmap(Common.GetBitmapMarker(Home.this, R.drawable.ic_pin, ""))));
                marker.showInfoWindow();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map resumes after the activity and, in onPause, pauses before it, so it only runs
        // while the activity does.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    /** The driver's name and photo as AppPrefrences holds them. */
    private void showDriver() {
        // A null first or last name prints as the word null, for example "Ann null".
        driverName.setText(String.format("%s %s", App.getAppPreference().getDriverFirstName(),
                App.getAppPreference().getDriverLastName()));
        String image = App.getAppPreference().getDriverImage();
        // With no stored image the view keeps what it already shows: the layout's default or a
        // photo loaded earlier.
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
                // Each tile opens its screen on top of Home, which stays in the back stack with
                // its receiver still registered.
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
