/*
 * Shows the driver's notices as events in an agenda calendar. onCreate sets the title and computes
 * the calendar's date range, then, if a connection is available, calls getNoticeBoardAPI, which
 * requests the notices for the stored driver id asynchronously. The callback turns each notice
 * into a calendar event and only then initializes the calendar view with the range fields set in
 * onCreate, so those fields must be assigned before the request is started. If the request fails
 * or the server does not report success, the calendar is never initialized and a toast is shown.
 */
package jalnelix.com.cascadeApp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.tibolte.agendacalendarview.AgendaCalendarView;
import com.github.tibolte.agendacalendarview.CalendarPickerController;
import com.github.tibolte.agendacalendarview.models.BaseCalendarEvent;
import com.github.tibolte.agendacalendarview.models.CalendarEvent;
import com.github.tibolte.agendacalendarview.models.DayItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.NotesBoardModelClass;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeBoardActivity extends AppCompatActivity implements CalendarPickerController{

    private AgendaCalendarView agendaCalendarView;
    /**
     * Lower bound of the calendar, read later inside the network callback rather than in onCreate.
     */
    Calendar minDate;
    Calendar maxDate;
    ImageView appbarBack;
    TextView appbarText;
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);

        appbarBack = findViewById(R.id.appbarBack);
        appbarText = findViewById(R.id.appbarText);
        appbarText.setText("Notice Board");


        /** set the calendar range: from the first day of the month two months back to one year ahead **/
        agendaCalendarView = findViewById(R.id.agenda_calendar_view);
        minDate = Calendar.getInstance();
        maxDate = Calendar.getInstance();
        // Going back two months and then pinning the day to 1 gives the first of that month, e.g.
        // any day in May gives 1 March of the same year.
        minDate.add(Calendar.MONTH, -2);
        minDate.set(Calendar.DAY_OF_MONTH, 1);
        // Upper bound is exactly one year from now, keeping today's day and time.
        maxDate.add(Calendar.YEAR, 1);
        // load the events, then attach them to the calendar
        if (Common.InternetCheck(this)) {
            getNoticeBoardAPI();
        } else {
            Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }

        // The back arrow in the app bar behaves like the system back button.
        appbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * get the list of events from the Notice Board Api and call init() to fill the calendar
     **/
    private void getNoticeBoardAPI() {
        // The progress dialog stays up until one of the callback branches calls Common.Dismiss.
        Common.showProgress(this, "Loading Please Wait...");
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.notesBoardMethod(App.getAppPreference().getDriverId())
                .enqueue(new Callback<NotesBoardModelClass>() {
                    @Override
                    public void onResponse(Call<NotesBoardModelClass> call, Response<NotesBoardModelClass> response) {
                        // isSuccessful covers only HTTP 2xx codes, so body() is read only in that
                        // branch; the success flag inside the body is a separate, server-level
                        // check.
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess().equalsIgnoreCase("1")) {
                                Common.Dismiss();

                                // An empty detail list still reaches init, so the calendar is
                                // shown with no events.
                                List<CalendarEvent> eventList = new ArrayList<>();

                                // turn each notice into an event for the calendar view
                                List<NotesBoardModelClass.Detail> detailList = response.body().getDetails();
                                for (int i = 0; i < detailList.size(); i++) {
                                    // The notice text serves as both the event title and its
                                    // description.
                                    String title = detailList.get(i).getNotice().trim();
                                    String description = detailList.get(i).getNotice().trim();
                                    String startDate = detailList.get(i).getStartDate().trim();
                                    String endDate = detailList.get(i).getEndDate().trim();
                                    String status = detailList.get(i).getStatus().trim();


                                    // pick the event color from the notice status
                                    int color = 0;
                                    if (status.equalsIgnoreCase("0")) {
                                        color = getResources().getColor(R.color.colorAccent);
                                    } else if (status.equalsIgnoreCase("1")) {
                                        color = getResources().getColor(R.color.colorAccent);
                                    }

                                    // convert the start and end date strings into Calendars

                                    Calendar startTime = stringDateToCalendar(startDate);
                                    Calendar endTime = stringDateToCalendar(endDate);



                                    // add the notice to the event list
                                    BaseCalendarEvent event = new BaseCalendarEvent(title, description, "", color, startTime, endTime, true);

                                    eventList.add(event);

                                }
                                // The activity passes itself as the CalendarPickerController, so
                                // taps and scrolls come back to the three callbacks at the end of
                                // this class.
                                agendaCalendarView.init(eventList, minDate, maxDate, Locale.getDefault(), NoticeBoardActivity.this);


                            } else {
                                Common.Dismiss();
                                // When the server flag is not 1, its own message is shown; the
                                // empty string prefix turns a null message into the text "null"
                                // instead of throwing.
                                Toast.makeText(NoticeBoardActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Common.Dismiss();
                            Toast.makeText(NoticeBoardActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<NotesBoardModelClass> call, Throwable t) {
                        // Reached on network errors or when the response cannot be converted to
                        // NotesBoardModelClass.
                        Common.Dismiss();
                        Toast.makeText(NoticeBoardActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }



    //Parse a yyyy-MM-dd date string into a Calendar, or null if it can't be parsed
    private Calendar stringDateToCalendar(String date) {
        // A new formatter is built per call, and the English locale keeps the numeric parse
        // independent of the device language.
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date parsedDate = null;
        try {
            // parse reads from the start of the string and ignores trailing text, so an input such
            // as a date followed by a time still parses to midnight of that date.
            parsedDate = myFormat.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(parsedDate);

            return cal;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, e.g. for an input like 05/03/2024.
        return null;
    }


    /**
     * The three controller callbacks are empty, so selecting a day or event or scrolling has no
     * effect beyond the view's own behavior.
     */
    @Override
    public void onDaySelected(DayItem dayItem) {

    }

    @Override
    public void onEventSelected(CalendarEvent event) {

    }

    @Override
    public void onScrollToDate(Calendar calendar) {

    }
}
