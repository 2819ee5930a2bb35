/*
 * Shows upcoming-trip rows from items_upcoming_trips with a fixed count and no data source. The
 * holder wraps the inflated view without looking up any of its children.
 */
package jalnelix.com.cascadeApp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalnelix.com.cascadeApp.R;

public class UpcomingTripsAdapter extends RecyclerView.Adapter<UpcomingTripsAdapter.UpcomingTripsViewHolder> {
    Context context;

    public UpcomingTripsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public UpcomingTripsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_upcoming_trips, parent, false);
        return new UpcomingTripsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Five rows are always reported and binding sets nothing, so each row shows the layout as
        // inflated.
        return 5;
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingTripsViewHolder holder, int position) {

    }

    public class UpcomingTripsViewHolder extends RecyclerView.ViewHolder {
        public UpcomingTripsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
