/*
 * Lists plain strings in a RecyclerView, one multiroute_layout row per entry, writing each string
 * into the row's sourceJob text view.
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

public class MultirouteAdapter extends RecyclerView.Adapter<MultirouteAdapter.MyWalletViewHolder> {

    Context context;
    List<String> list;

    public MultirouteAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyWalletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multiroute_layout, parent, false);
        return new MyWalletViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyWalletViewHolder holder, int position) {
        // The string at this position is shown unchanged. Positions come from getItemCount, which
        // reads the size of the same list.
        holder.sourceJob.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the one text view of a row, looked up once when the row is inflated.
     */
    public class MyWalletViewHolder extends RecyclerView.ViewHolder {
        TextView sourceJob;
        public MyWalletViewHolder(View itemView) {
            super(itemView);
            sourceJob = itemView.findViewById(R.id.sourceJob);
        }
    }
}
