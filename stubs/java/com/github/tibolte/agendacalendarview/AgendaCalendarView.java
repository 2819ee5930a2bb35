// Stand-in for the agenda calendar library's view: lists the events that fall in the given days,
// by start date, one TextView each showing the title; a tap reports the event to the controller.
package com.github.tibolte.agendacalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tibolte.agendacalendarview.models.CalendarEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AgendaCalendarView extends LinearLayout {

    public AgendaCalendarView(Context context) {
        this(context, null);
    }

    public AgendaCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Lists the events that touch a day from minDate's to maxDate's; events with no start are left out. */
    public void init(List<CalendarEvent> eventList, Calendar minDate, Calendar maxDate, Locale locale,
                     CalendarPickerController calendarPickerController) {
        Calendar first = startOfDay(minDate);
        Calendar afterLast = startOfDay(maxDate);
        afterLast.add(Calendar.DAY_OF_MONTH, 1);
        List<CalendarEvent> shown = new ArrayList<>();
        for (CalendarEvent event : eventList) {
            Calendar start = event.getStartTime();
            Calendar end = event.getEndTime() != null ? event.getEndTime() : start;
            if (start != null && start.before(afterLast) && !end.before(first)) {
                shown.add(event);
            }
        }
        shown.sort(Comparator.comparing(CalendarEvent::getStartTime));
        removeAllViews();
        for (CalendarEvent event : shown) {
            TextView eventView = new TextView(getContext());
            eventView.setText(event.getTitle());
            eventView.setPadding(32, 24, 32, 24);
            eventView.setOnClickListener(v -> calendarPickerController.onEventSelected(event));
            addView(eventView);
        }
    }

    private static Calendar startOfDay(Calendar date) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }
}
