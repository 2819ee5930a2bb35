/*
 * Shows the driver's assigned jobs for one day, starting with today and changing whenever a day is
 * tapped on the week calendar. Each day is formatted as yyyy-MM-dd and sent, together with the
 * stored driver id, through getJobsApi. On status "1" the list is filled through MyJobsAdapter;
 * otherwise the empty-state text is shown. onCreate starts the first request before findIds binds
 * the views, which works because Retrofit posts the callback to the main thread, where it runs
 * only after onCreate has returned.
 */
package jalnelix.com.cascadeApp.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import noman.weekcalendar.WeekCalendar;
import noman.weekcalendar.listener.OnDateClickListener;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.adapters.MyJobsAdapter;
import jalnelix.com.cascadeApp.model.MyJobsPojo;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyJobs extends AppCompatActivity implements View.OnClickListener {
    private ImageView appbarBack;
    private TextView appbarText;
    private RecyclerView recyclerView;
    List<MyJobsPojo.Detail> myDetailList = new ArrayList<>();
    private Context context;
    private ApiInterface apiInterface;
    private Activity activity;
    private WeekCalendar weekCalendar;
    private TextView monthText, view_txt;
    private String formattedMonth, formattedyear, currentDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_job);
        context = this;
        activity = this;
        Date now = Calendar.getInstance().getTime();
        System.out.println("Current time => " + now);

        // Formats today with the default locale as yyyy-MM-dd, the same form the date-click path
        // builds by hand.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = df.format(now);
        if (Common.InternetCheck(MyJobs.this)) {
            Common.showProgress(MyJobs.this, "Loading Please Wait...");
            getJobsApi(currentDate);
        } else {
            Toast.makeText(MyJobs.this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
        findIds();
    }

    private void findIds() {
        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);
        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.my_jobs);
        recyclerView = findViewById(R.id.mybookingRC);
        weekCalendar = findViewById(R.id.weekCalendar);
        monthText = findViewById(R.id.monthText);
        view_txt = findViewById(R.id.view_txt);
        // The header shows today's month name in English followed by the four-digit year.
        formattedMonth = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        formattedyear = new SimpleDateFormat("yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());

        monthText.setText(formattedMonth + " " + formattedyear);

        weekCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(DateTime dateTime) {
                String year = String.valueOf(dateTime.getYear());
                // %02d pads to two digits, so day 7 of month 3 gives "03" and "07" and the date
                // ends in "-03-07", matching the format used for today.
                String day = String.format(Locale.ENGLISH, "%02d", dateTime.getDayOfMonth());
                String month = String.format(Locale.ENGLISH, "%02d", dateTime.getMonthOfYear());
                currentDate = year + "-" + month + "-" + day;
                // No progress dialog is shown for a tapped date, but the Dismiss calls in the
                // callback still run.
                getJobsApi(currentDate);
                Log.e("date.............", currentDate);

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.appbarBack) {
            onBackPressed();
        }
    }

    /**
     * Builds a fresh service on each call and sends the date with the stored driver id. Each
     * response replaces the list, so when taps overlap, whichever response arrives last decides
     * what is shown.
     */
    private void getJobsApi(String date) {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<MyJobsPojo> call = apiInterface.assignJob(date, App.getAppPreference().getDriverId());
        call.enqueue(new Callback<MyJobsPojo>() {
            @Override
            public void onResponse(Call<MyJobsPojo> call, Response<MyJobsPojo> response) {
                Common.Dismiss();
                if (response.body() != null) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        recyclerView.setVisibility(View.VISIBLE);
                        // A new layout manager and adapter are set on every success, which
                        // replaces the previous day's list.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(new MyJobsAdapter(context, activity, response.body().getDetails()));
                        view_txt.setVisibility(View.GONE);
                    } else {
                        // Any code other than "1" hides the list and shows view_txt along with the
                        // server message.
                        recyclerView.setVisibility(View.GONE);
                        view_txt.setVisibility(View.VISIBLE);
                        Toast.makeText(MyJobs.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Common.Dismiss();
                    }
                } else {
                    Toast.makeText(MyJobs.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    Common.Dismiss();
                }
            }

            @Override
            public void onFailure(Call<MyJobsPojo> call, Throwable t) {
                Common.Dismiss();
                Toast.makeText(MyJobs.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }
}
