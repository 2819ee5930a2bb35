/*
 * Shows vehicle types as tappable cards and lets the user pick one of them. Each row gets its
 * name, a passenger range, a description, and a bundled drawable chosen by matching the name. A
 * tap raises the change flag, passes the tapped index and the whole list to the callback, records
 * the index, then redraws every row. On that redraw only the recorded row shows the passenger
 * panel and check mark, and its image is reloaded from the vehicle's own image address.
 */
package jalnelix.com.cascadeApp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.List;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.GetVehiclesPojo;

public class VehicleTypeAdapter extends RecyclerView.Adapter<VehicleTypeAdapter.VehicleTypeViewHolder> {
    Context context;
    List<GetVehiclesPojo.Vehicle> vehicles;
    /**
     * Stays 0 until the first tap, so no row is highlighted at first; the tap handler sets it to 1
     * and nothing shown here resets it.
     */
    int change = 0;
    /**
     * Static, so the selected index is shared by every instance of this adapter; it is only read
     * once change is 1.
     */
    private static int currentPosition;

    /**
     * Receives the tapped row's index together with the full list, so the caller can look up the
     * chosen vehicle itself.
     */
    public interface MyCallback {
        void callbackCall(int position, List<GetVehiclesPojo.Vehicle> vehicles);
    }

    MyCallback callback;

    public VehicleTypeAdapter(Context context, List<GetVehiclesPojo.Vehicle> vehicles, MyCallback callback) {
        this.context = context;
        this.vehicles = vehicles;
        this.callback = callback;
    }

    @NonNull
    @Override
    public VehicleTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_vehicle_type, parent, false);
        VehicleTypeViewHolder holder = new VehicleTypeViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleTypeViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        GetVehiclesPojo.Vehicle vehicle = vehicles.get(position);
        holder.vehicleName.setText(vehicle.getName());
        String capacity = vehicle.getPassengerCapacity();
        // A capacity of "4" gives "0-4 Max Persons"; a null capacity prints as "null".
        holder.maxPassengerCount.setText(String.format("0-%s Max Persons", capacity));
        holder.vehDescription.setText(vehicle.getDescription());
        // Both parts are hidden first because holders are recycled: a row that was once selected
        // would otherwise stay highlighted.
        holder.maxPassengerL.setVisibility(View.GONE);
        holder.checkImage.setVisibility(View.GONE);
        // The match ignores case, so "suv" and "Suv" both get the SUV drawable.
        if (vehicle.getName().equalsIgnoreCase("HATCH_BACK")) {
            Picasso.with(context).load(R.drawable.hatch_back).into(holder.vehicleImage);

        } else if (vehicle.getName().equalsIgnoreCase("SUV")) {
            Picasso.with(context).load(R.drawable.suv).into(holder.vehicleImage);

        } else if (vehicle.getName().equalsIgnoreCase("SEDAN")) {
            Picasso.with(context).load(R.drawable.sedan).into(holder.vehicleImage);

        } else {
            // Cancels any load still pending for this recycled image view, so an earlier request
            // cannot fill it after it is cleared.
            Picasso.with(context).cancelRequest(holder.vehicleImage);
            holder.vehicleImage.setImageDrawable(null);
            // Shown every time such a row is bound, including during scrolling and after each
            // tap's full redraw.
            Toast.makeText(context, "Get New Type Of Vehicle", Toast.LENGTH_SHORT).show();
        }
        if (change == 0) {
            holder.maxPassengerL.setVisibility(View.GONE);
            holder.checkImage.setVisibility(View.GONE);
        } else {
            // After tapping row 2, currentPosition is 2, so on the redraw only row 2 shows the
            // panel and check mark, and its bundled drawable is replaced by the image loaded from
            // the vehicle's address.
            if (currentPosition == position) {
                Picasso.with(context).load(vehicle.getImage()).into(holder.vehicleImage);
                holder.maxPassengerL.setVisibility(View.VISIBLE);
                holder.checkImage.setVisibility(View.VISIBLE);
            }
        }
        holder.caritemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change = 1;
                // The callback runs before currentPosition is updated, so during the callback it
                // still holds the previous selection.
                callback.callbackCall(position, vehicles);
                currentPosition = position;
                // A full redraw is needed so the old row passes through the hide steps again and
                // loses its highlight.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public class VehicleTypeViewHolder extends RecyclerView.ViewHolder {
        CardView maxPassengerL, caritemClick;
        TextView vehicleName, maxPassengerCount, vehDescription;
        ImageView vehicleImage, checkImage;

        public VehicleTypeViewHolder(View itemView) {
            super(itemView);
            caritemClick = itemView.findViewById(R.id.caritemClick);
            checkImage = itemView.findViewById(R.id.checkImage);
            vehicleImage = itemView.findViewById(R.id.imageVehicle);
            vehicleName = itemView.findViewById(R.id.vehicleName);
            maxPassengerL = itemView.findViewById(R.id.maxPassengerL);
            maxPassengerCount = itemView.findViewById(R.id.maxPassengerCount);
            vehDescription = itemView.findViewById(R.id.vehDescription);
        }
    }
}
