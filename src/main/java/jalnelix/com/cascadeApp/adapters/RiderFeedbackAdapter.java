/*
 * Shows rider feedback rows from items_rider_feedback with a fixed count and no data source; the
 * constructor keeps only a context.
 */
package jalnelix.com.cascadeApp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalnelix.com.cascadeApp.R;

public class RiderFeedbackAdapter extends RecyclerView.Adapter<RiderFeedbackAdapter.RiderFeedbackViewHolder> {
    Context context;

    public RiderFeedbackAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RiderFeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_rider_feedback, parent, false);
        return new RiderFeedbackViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Ten rows are reported whatever the context. onBindViewHolder sets nothing, so every row
        // shows the layout exactly as inflated.
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull RiderFeedbackViewHolder holder, int position) {
    }

    public class RiderFeedbackViewHolder extends RecyclerView.ViewHolder {
        public RiderFeedbackViewHolder(View itemView) {
            super(itemView);
        }
    }


}
