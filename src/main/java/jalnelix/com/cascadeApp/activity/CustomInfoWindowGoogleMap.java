/*
 * Fills Google Map marker info windows. getInfoWindow returns null, so the map keeps its default
 * frame and asks getInfoContents for the inside. getInfoContents inflates a layout with the
 * marker's title and snippet, plus three lines read from App.getAppPreference(). The context must
 * be an Activity, since it is cast to one to get the inflater.
 */
package jalnelix.com.cascadeApp.activity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.utils.App;

public class CustomInfoWindowGoogleMap implements GoogleMap.InfoWindowAdapter {
    private Context context;

    public CustomInfoWindowGoogleMap() {

    }

    public CustomInfoWindowGoogleMap(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The no-argument constructor leaves context null, so this cast only works for instances
        // built with an Activity.
        View view = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.activity_custom_info_window_google_map, null);

        // TextView for the marker title
        TextView tvTitle = view.findViewById(R.id.name);

        // TextView for the marker snippet
        TextView tvSnippet = view.findViewById(R.id.details);

        TextView tvAdd = view.findViewById(R.id.hotels);

        TextView foodAdd = view.findViewById(R.id.food);

        TextView transport = view.findViewById(R.id.transport);

        tvTitle.setText(marker.getTitle());

        tvSnippet.setText(marker.getSnippet());

        try {

            // All three values must be non-null; otherwise the three lines keep the layout's own
            // text. Any exception here is only logged, and the view is still returned.
            if (App.getAppPreference().getAddressDetail() != null && App.getAppPreference().getTelDetail() != null && App.getAppPreference().getDesDetail() != null) {
                tvAdd.setText(App.getAppPreference().getAddressDetail());

                foodAdd.setText(App.getAppPreference().getTelDetail());

                transport.setText(App.getAppPreference().getDesDetail());
            }
        } catch (Exception e) {
            Log.e("Error", String.valueOf(e));
        }

        // Returning the view containing InfoWindow contents
        return view;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null tells the map to draw its default window and call getInfoContents.
        return null;
    }
}
