/*
 * Lists the driver's jobs, and each row shows type, time, pick-up and destination with accept and
 * cancel buttons. Both buttons first store the row's job id in app preferences. Accept then calls
 * getAcceptanceAPI directly, while cancel opens cancelJobDialog to collect a reason before calling
 * it. getAcceptanceAPI sends the driver id, job id, acceptance code and reason through Retrofit,
 * and on a success of "1" removeItem drops the row. The dialog view fields, reason and acceptance
 * are shared by every row and overwritten by each click or dialog.
 */
package jalnelix.com.cascadeApp.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.DriverAcceptanceModelClass;
import jalnelix.com.cascadeApp.model.MyJobsPojo;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyJobsAdapter extends RecyclerView.Adapter<MyJobsAdapter.MyJobsViewHolder> {
    private Context context;
    Activity activity;
    private List<MyJobsPojo.Detail> details;
    ApiInterface apiInterface;
    /**
     * These point at the views of the most recently opened cancel dialog and are replaced each
     * time cancelJobDialog runs.
     */
    RadioGroup radioGroup;
    Button sendreason;
    EditText reason_msg;
    /**
     * reason and acceptance are shared by all rows and by the dialog. Each click overwrites
     * them before its request.
     */
    String reason;
    String acceptance;

    public MyJobsAdapter(Context context, Activity activity, List<MyJobsPojo.Detail> details) {
        this.context = context;
        this.details = details;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyJobsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_my_jobs, parent, false);
        return new MyJobsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyJobsViewHolder holder, final int position) {
        holder.destinationMyJob.setText(details.get(position).getDestinationAddress());
        holder.sourceMyJobs.setText(details.get(position).getPickUpAddress());
        holder.jobTypeMyJobs.setText(details.get(position).getDAccountType());
        holder.timeAndDateMyJobs.setText(details.get(position).getCurrent());
        // getAcceptanceAPI reads the job id from preferences, so each tap stores its own row's id.
        holder.cancelJobBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.getAppPreference().setJobId(details.get(position).getId());
                cancelJobDialog(position);
            }
        });

        holder.acceptJobBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.getAppPreference().setJobId(details.get(position).getId());
                // Without a connection no request is sent and no progress is shown, so the row
                // stays as it is.
                if (Common.InternetCheck(activity)) {
                    Common.showProgress(activity, "Loading Please Wait...");
                    // Accept sends acceptance "2" with an empty reason. The cancel dialog
                    // sends "1".
                    acceptance = "2";
                    reason = "";
                    getAcceptanceAPI(acceptance, reason, position);
                } else {
                    Toast.makeText(activity, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Opens a reason dialog for one job. position is passed through to getAcceptanceAPI so that a
     * successful cancel removes that row.
     */
    public void cancelJobDialog(final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_my_bookings);
        // Clearing the shared reason stops a choice made for an earlier job, or the empty reason
        // set by accept, from being sent with this cancel.
        reason = null;
        radioGroup = dialog.findViewById(R.id.radiogroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {


                // checkedId is the checked button id, or -1 when the check is cleared.
                // findViewById(-1) returns null, which the check below handles.
                RadioButton radioButton = radioGroup.findViewById(checkedId);

                if (radioButton != null) {


                    if (checkedId > -1) {
                        // The reason sent is the radio button's visible label, and the toast
                        // echoes that same text.
                        reason = String.valueOf(radioButton.getText());
                        Toast.makeText(context, reason, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        reason_msg = dialog.findViewById(R.id.reason_msg);
        sendreason = dialog.findViewById(R.id.sendreason);
        sendreason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptance = "1";
                // Choosing "Other" replaces the option with the typed text. If nothing was
                // checked, reason is null: the dialog clears it when it opens.
                if ("Other".equalsIgnoreCase(reason)) {
                    reason = reason_msg.getText().toString();
                }
                if (Common.InternetCheck(activity)) {
                    Common.showProgress(activity, "Loading Please Wait...");
                    getAcceptanceAPI(acceptance, reason, position);
                } else {
                    Toast.makeText(activity, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes whether or not a request was sent, so with no connection the
                // driver must reopen it and pick a reason again.
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Sends the decision for the job id currently in preferences, so callers must store that id
     * first. The acceptance and reason parameters shadow the fields of the same names. Retrofit
     * delivers the callbacks on the Android main thread, which lets them show toasts and change
     * the list.
     */
    public void getAcceptanceAPI(String acceptance, String reason, final int position) {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<DriverAcceptanceModelClass> call = apiInterface.getDriverAcceptance(App.getAppPreference().getDriverId(), App.getAppPreference().getJobId(), acceptance, reason);
        call.enqueue(new Callback<DriverAcceptanceModelClass>() {
            @Override
            public void onResponse(Call<DriverAcceptanceModelClass> call, Response<DriverAcceptanceModelClass> response) {
                // The progress indicator is hidden first on every response, whatever its outcome.
                Common.Dismiss();
                if (response.body() != null) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // position is the one captured when the row was bound, and a success
                        // removes the item at that index.
                        removeItem(position);
                    } else {
                        Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Common.Dismiss();
                    }
                } else {
                    // Retrofit leaves the body null for a reply such as a non-2xx one, so the HTTP
                    // status message is shown and the list is left unchanged.
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    Common.Dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DriverAcceptanceModelClass> call, Throwable t) {
                // Network or conversion failures end here: the progress indicator is hidden, the
                // exception message is shown and the row is kept.
                Common.Dismiss();
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    class MyJobsViewHolder extends RecyclerView.ViewHolder {
        private TextView jobTypeMyJobs;
        private TextView timeAndDateMyJobs;
        private TextView sourceMyJobs;
        private TextView destinationMyJob;
        private Button cancelJobBtn;
        private Button acceptJobBtn;

        MyJobsViewHolder(View itemView) {
            super(itemView);
            jobTypeMyJobs = itemView.findViewById(R.id.jobTypeMyJobs);
            timeAndDateMyJobs = itemView.findViewById(R.id.timeAndDateMyJobs);
            sourceMyJobs = itemView.findViewById(R.id.sourceMyJobs);
            destinationMyJob = itemView.findViewById(R.id.destinationMyJob);
            cancelJobBtn = itemView.findViewById(R.id.cancelMyJobBtn);
            acceptJobBtn = itemView.findViewById(R.id.acceptMyJobBtn);
        }
    }

    private void removeItem(int position) {
        details.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
        // Rebinding the rows from the removed index to the end refreshes their click listeners,
        // which captured positions when they were bound. Without it, a later row would keep its
        // old index, one past its place, and act on the wrong job. Example: removing position 2 of
        // 5 leaves four items, and rows 2 and 3 are rebound with their new positions.
        notifyItemRangeChanged(position, details.size());
    }
}
