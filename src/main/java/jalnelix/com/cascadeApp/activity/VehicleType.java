/*
 * Loads the list of vehicle types from the server when the screen is created and shows them in a
 * vertical RecyclerView. Tapping an item stores that vehicle's id through the adapter callback.
 * The continue button then checks whether an id has been picked. getVehiclesApi is called before
 * findIDs, but Retrofit runs enqueue callbacks on the main thread after onCreate returns, so
 * recyclerView and context are set by the time the response is handled.
 */
package jalnelix.com.cascadeApp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.adapters.VehicleTypeAdapter;
import jalnelix.com.cascadeApp.model.GetVehiclesPojo;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleType extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private Context context;
    private VehicleTypeAdapter.MyCallback callback;

    /**
     * An empty string means no vehicle type has been picked yet.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_type);
        getVehiclesApi();
        findIDs();
    }

    private void findIDs() {
        context = VehicleType.this;

        ImageView back = findViewById(R.id.appbarBack);
        back.setOnClickListener(this);

        TextView title = findViewById(R.id.appbarText);
        title.setText(R.string.select_vehicle_type);

        Button continueVehicleType = findViewById(R.id.continueVehicleType);
        continueVehicleType.setOnClickListener(this);

        recyclerView = findViewById(R.id.carsRC);
        recyclerView.setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // relayout of itself when items change.
        recyclerView.setHasFixedSize(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.appbarBack:
                onBackPressed();
                break;

            case R.id.continueVehicleType:
                validation();
                break;
        }
    }

    /**
     * Only the empty case produces a message here.
     */
    private void validation() {

        if (id.equalsIgnoreCase("")){
            Toast.makeText(context, "Select Vehicle Type", Toast.LENGTH_SHORT).show();
        }

    }

    private void getVehiclesApi() {

        // The progress shown here is dismissed in both onResponse and onFailure, so each way the
        // call can end clears it.
        Common.showProgress(this, "Loading please Wait...");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetVehiclesPojo> call = apiInterface.getVehicle();
        call.enqueue(new Callback<GetVehiclesPojo>() {
            @Override
            public void onResponse(Call<GetVehiclesPojo> call, Response<GetVehiclesPojo> response) {

                Common.Dismiss();
                if (response.body() != null) {
                    // Success is the string "1" in the response body. Anything else shows the
                    // server's message instead.
                    if (response.body().getSuccess().equals("1")) {

                        // The layout manager and adapter are attached only when data arrives, so
                        // the list stays empty until then.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        VehicleTypeAdapter vehicleTypeAdapter = new VehicleTypeAdapter(context, response.body().getVehicles(), new VehicleTypeAdapter.MyCallback() {
                            @Override
                            public void callbackCall(int position, List<GetVehiclesPojo.Vehicle> vehicleList) {
                                // Each tap replaces the stored id, so the last vehicle tapped is
                                // the one that counts.
                                id = vehicleList.get(position).getId();
                            }
                        });

                        recyclerView.setAdapter(vehicleTypeAdapter);
                    }else {
                        Toast.makeText(VehicleType.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }else {
                    // A null body means the HTTP response was not successful or could not be
                    // converted. response.message() is the HTTP status message.
                    Toast.makeText(VehicleType.this, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GetVehiclesPojo> call, Throwable t) {
                Common.Dismiss();
                // Called for network errors and for failures to convert the response.
                Toast.makeText(VehicleType.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
