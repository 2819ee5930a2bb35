// Stand-in for the WeekCalendar library's view: the seven days of the current week (Monday to
// Sunday), one TextView each showing the day of the month; a tap reports that day.
package noman.weekcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import noman.weekcalendar.listener.OnDateClickListener;

public class WeekCalendar extends LinearLayout {
    private OnDateClickListener onDateClickListener;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LocalDate monday = new LocalDate().withDayOfWeek(DateTimeConstants.MONDAY);
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            TextView dayView = new TextView(context);
            dayView.setText(String.valueOf(day.getDayOfMonth()));
            dayView.setGravity(Gravity.CENTER);
            dayView.setPadding(0, 24, 0, 24);
            dayView.setOnClickListener(v -> {
                if (onDateClickListener != null) {
                    onDateClickListener.onDateClick(day.toDateTimeAtStartOfDay());
                }
            });
            addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.onDateClickListener = listener;
    }
}
