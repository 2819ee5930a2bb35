// Stand-in for Google Maps' marker: the title and snippet it was added with; showInfoWindow asks
// its map to show the marker's info window.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public class Marker {
    private final String title;
    private final String snippet;
    private final Consumer<Marker> infoWindowShower;

    /** Made by GoogleMap.addMarker, which passes how to show this marker's info window. */
    public Marker(MarkerOptions options, Consumer<Marker> infoWindowShower) {
        this.title = options.title;
        this.snippet = options.snippet;
        this.infoWindowShower = infoWindowShower;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void showInfoWindow() {
        infoWindowShower.accept(this);
    }
}
