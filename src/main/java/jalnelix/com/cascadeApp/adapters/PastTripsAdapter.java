/*
 * Lists past trips in a RecyclerView, one item_past_trips row per CompleteJobModelClass.Detail.
 * Each row shows the status, the charge, the payment method, the date and time, and the passenger
 * number.
 */
package jalnelix.com.cascadeApp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.CompleteJobModelClass;

public class PastTripsAdapter extends RecyclerView.Adapter<PastTripsAdapter.PastTripsViewHolder> {
    Context context;
    List<CompleteJobModelClass.Detail> details;
    long amount;

    public PastTripsAdapter(Context context, List<CompleteJobModelClass.Detail> details,long amount) {
        this.context = context;
        this.details = details;
        this.amount = amount;
    }

    @NonNull
    @Override
    public PastTripsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_past_trips, parent, false);
        return new PastTripsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PastTripsViewHolder holder, int position) {
        holder.jobtypeTrips.setText(details.get(position).getDisStatus());
        // The charge follows "Amount  £" with two spaces, so a total of "30" shows as "Amount
        // £30".
        holder.amountTrips.setText("Amount  £"+details.get(position).getTotalCharge());
        holder.paymentTypeTrips.setText(details.get(position).getPaymentMethod());
        // Date and time are joined by a comma with no space, as in the wallet rows.
        holder.dateTrips.setText(details.get(position).getDate()+","+details.get(position).getDTimes());
        // The view named drivernametrips is filled with the passenger number from the model.
        holder.drivernametrips.setText(details.get(position).getPassengerNo());
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class PastTripsViewHolder extends RecyclerView.ViewHolder {
        TextView  jobtypeTrips, amountTrips, drivernametrips, paymentTypeTrips, dateTrips,postcodetrips;
        /**
         * Looks up the row's views once per inflation. Note that paymentTypeTrips is bound to the
         * paymentTrips id.
         */
        public PastTripsViewHolder(View itemView) {
            super(itemView);
            jobtypeTrips = itemView.findViewById(R.id.jobtypeTrips);
            amountTrips = itemView.findViewById(R.id.amountTrips);
            drivernametrips = itemView.findViewById(R.id.drivernametrips);
            paymentTypeTrips = itemView.findViewById(R.id.paymentTrips);
            dateTrips = itemView.findViewById(R.id.dateTrips);
        }
    }
}
