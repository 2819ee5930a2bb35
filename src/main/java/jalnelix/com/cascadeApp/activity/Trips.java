/*
 * Lists the driver's completed trips. onCreate runs findIds first, because the response callback
 * needs the RecyclerView and context it sets. When online, it shows progress and calls
 * completeTripAPI with the driver id from App's preferences. On a "1" success flag the callback
 * sets a vertical layout manager and a PastTripsAdapter fed with the response's details and
 * amount. Otherwise the list stays empty and a message is shown.
 */
package jalnelix.com.cascadeApp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import noman.weekcalendar.WeekCalendar;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.adapters.PastTripsAdapter;
import jalnelix.com.cascadeApp.model.CompleteJobModelClass;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Trips extends AppCompatActivity implements View.OnClickListener {

    ImageView appbarBack;
    TextView appbarText, monthText;
    RecyclerView recyclerView;
    WeekCalendar weekCalendar;
    Context context;
    String currentDate, formattedDate;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trips);
        findIds();
        // The trips are fetched once per onCreate; when offline only a toast appears, with no
        // retry.
        if (Common.InternetCheck(Trips.this)) {
            Common.showProgress(Trips.this, "Loading Please Wait...");
            completeTripAPI();
        } else {
            Toast.makeText(Trips.this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    private void completeTripAPI() {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The request is keyed by the driver id stored in the app preferences.
        Call<CompleteJobModelClass> call = apiInterface.completeJob(App.getAppPreference().getDriverId());
        call.enqueue(new Callback<CompleteJobModelClass>() {
            @Override
            public void onResponse(Call<CompleteJobModelClass> call, Response<CompleteJobModelClass> response) {
                // Dismissed on entry so every branch below clears the progress dialog.
                Common.Dismiss();
                if (response.body() != null) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        Toast.makeText(Trips.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // The layout manager and adapter are attached only on success, so a
                        // refusal or a null body leaves the list without an adapter.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        // The response's amount goes to the adapter together with the trip
                        // details.
                        recyclerView.setAdapter(new PastTripsAdapter(context, response.body().getDetails(),response.body().getAmount()));
                    } else {
                        Toast.makeText(Trips.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Common.Dismiss();
                    }
                } else {
                    // A null body means a non-2xx reply, so the HTTP status message is shown.
                    Toast.makeText(Trips.this, response.message(), Toast.LENGTH_SHORT).show();
                    Common.Dismiss();
                }
            }

            @Override
            public void onFailure(Call<CompleteJobModelClass> call, Throwable t) {
                Toast.makeText(Trips.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Common.Dismiss();
            }
        });
    }

    private void findIds() {

        // Set here rather than in onCreate; the response callback later uses it for the layout
        // manager and adapter.
        context = this;

        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);


        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.your_tripss);

        // Left without a layout manager until a successful response arrives.
        recyclerView = findViewById(R.id.pastTripRC);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
        }
    }
}
