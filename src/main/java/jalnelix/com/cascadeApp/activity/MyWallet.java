/*
 * Shows the driver's completed jobs together with an amount. findIds binds the views and then, if
 * the device is online, shows a progress dialog and calls completeTripAPI with the stored driver
 * id. Status "1" fills the list through MyWalletAdapter and writes the amount into charge_txt; any
 * other status, a null body or a failure shows a toast and dismisses the dialog.
 */
package jalnelix.com.cascadeApp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.adapters.MyWalletAdapter;
import jalnelix.com.cascadeApp.model.CompleteJobModelClass;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyWallet extends AppCompatActivity implements View.OnClickListener {
    ImageView appbarBack;
    TextView appbarText,charge_txt;
    RecyclerView recyclerView;
    ApiInterface apiInterface;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        context = this;
        findIds();
    }

    private void findIds() {
        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);
        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.my_wallet);
        charge_txt = findViewById(R.id.charge_txt);
        recyclerView = findViewById(R.id.mywalletRC);
        // The request starts only after charge_txt and recyclerView are bound, since the callback
        // writes to both.
        if (Common.InternetCheck(MyWallet.this)) {
            Common.showProgress(MyWallet.this, "Loading Please Wait...");
            completeTripAPI();
        } else {
            Toast.makeText(MyWallet.this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() ==  R.id.appbarBack){
            onBackPressed();
        }
    }

    private void completeTripAPI() {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Only the stored driver id is sent, with no date or paging values.
        Call<CompleteJobModelClass> completeCall = apiInterface.completeJob(App.getAppPreference().getDriverId());
        completeCall.enqueue(new Callback<CompleteJobModelClass>() {
            @Override
            public void onResponse(@NonNull  Call<CompleteJobModelClass> call, Response<CompleteJobModelClass> response) {
                Common.Dismiss();
                if(response.body() != null){
                    if(response.body().getSuccess().equalsIgnoreCase("1")){
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(new MyWalletAdapter(context, response.body().getDetails()));
                        // Joining with "" turns the amount into text whatever its type, so a null
                        // amount would show as "null".
                        charge_txt.setText(""+response.body().getAmount());
                    } else {
                        // Any status other than "1" leaves the list and charge_txt unchanged and
                        // shows the server message.
                        Toast.makeText(MyWallet.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Common.Dismiss();
                    }
                } else {
                    Toast.makeText(MyWallet.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    Common.Dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CompleteJobModelClass> call, @NonNull Throwable t) {
                Toast.makeText(MyWallet.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Common.Dismiss();
            }
        });
    }
}
