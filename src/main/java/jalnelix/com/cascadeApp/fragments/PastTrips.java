/*
 * Screen fragment for past trips that inflates its layout, without attaching it, and returns it to
 * the host; it also keeps the host activity as its context.
 */
package jalnelix.com.cascadeApp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalnelix.com.cascadeApp.R;

public class PastTrips extends Fragment {
    RecyclerView recyclerView;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_past_trips, container, false);
        // getActivity returns the host here because onCreateView runs only while the fragment is
        // attached.
        context = getActivity();

        return view;
    }
}
