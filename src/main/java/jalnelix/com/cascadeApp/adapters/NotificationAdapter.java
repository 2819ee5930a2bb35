/*
 * Hands RecyclerView rows inflated from items_notifications, each wrapped in a ViewHolder that
 * keeps only the row view.
 */
package jalnelix.com.cascadeApp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalnelix.com.cascadeApp.R;

/**
 * Shows a fixed number of rows and binds no data, so each row shows the layout exactly as
 * inflated, like RiderFeedbackAdapter and UpcomingTripsAdapter.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    Context context;

    public NotificationAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent applies the row's layout params, and attachToRoot stays
        // false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_notifications, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Five rows are shown whatever the adapter was given, so the row count changes only by
        // changing this number.
        return 5;
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public NotificationViewHolder(View itemView) {
            super(itemView);
        }
    }
}
