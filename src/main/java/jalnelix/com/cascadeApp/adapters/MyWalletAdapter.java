/*
 * Shows completed jobs as wallet entries, one items_my_wallet row per
 * CompleteJobModelClass.Detail. Each entry has the job status, the charge, both addresses and the
 * date and time.
 */
package jalnelix.com.cascadeApp.adapters;

import android.annotation.SuppressLint;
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

public class MyWalletAdapter extends RecyclerView.Adapter<MyWalletAdapter.MyWalletViewHolder> {

    Context context;
    List<CompleteJobModelClass.Detail> details;

    public MyWalletAdapter(Context context, List<CompleteJobModelClass.Detail> details) {
        this.context = context;
        this.details = details;
    }

    @NonNull
    @Override
    public MyWalletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_my_wallet, parent, false);
        return new MyWalletViewHolder(view);
    }

    /**
     * SetTextI18n is suppressed because the row text is built by concatenating fixed English
     * labels with model values.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyWalletViewHolder holder, int position) {

        // Labels are joined to the values as they come, with no formatting. The charge gets a
        // pound sign in front, so a total of "12.50" shows as "£12.50".
        holder.jobType_txt.setText("Job Type:-" + details.get(position).getDisStatus());
        holder.amount.setText("£" + details.get(position).getTotalCharge());
        // fromAddress_txt shows the pick-up address and toAddress_txt shows the destination
        // address.
        holder.fromAddress_txt.setText(details.get(position).getPickUpAddress());
        holder.toAddress_txt.setText(details.get(position).getDestinationAddress());
        // Date and time are joined by a comma, so a date D and a time T give "date & Time:-D,T".
        holder.date_time.setText("date & Time:-" + details.get(position).getDate() + "," + details.get(position).getDTimes());


    }

    @Override
    public int getItemCount() {
        return details.size();
    }


    /**
     * Holds the five text views of a row, looked up once when the row is inflated.
     */
    public class MyWalletViewHolder extends RecyclerView.ViewHolder {
        TextView jobType_txt, amount, fromAddress_txt, toAddress_txt, date_time;

        public MyWalletViewHolder(View itemView) {
            super(itemView);
            jobType_txt = itemView.findViewById(R.id.jobType_txt);
            amount = itemView.findViewById(R.id.amount);
            fromAddress_txt = itemView.findViewById(R.id.fromAddress_txt);
            toAddress_txt = itemView.findViewById(R.id.toAddress_txt);
            date_time = itemView.findViewById(R.id.date_time);
        }
    }
}
