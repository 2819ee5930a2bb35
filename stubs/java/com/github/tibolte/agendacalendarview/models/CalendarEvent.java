// Stand-in for the agenda calendar library's event: what the agenda shows of one event.
package com.github.tibolte.agendacalendarview.models;

import java.util.Calendar;

public interface CalendarEvent {
    String getTitle();

    Calendar getStartTime();

    Calendar getEndTime();
}
