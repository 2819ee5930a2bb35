// Stand-in for the agenda calendar library's day: the stand-in lists events, not days, so it
// never selects one and the type carries nothing.
package com.github.tibolte.agendacalendarview.models;

public class DayItem {
}
