/*
 * Shows the signed-in user's referral code, fetched from the server, and opens a share popup when
 * the invite button is tapped. onCreate binds the views first. Only when Common.InternetCheck
 * passes does it show a progress dialog and start getReferCodeApi; every callback path dismisses
 * that dialog. The code is written into ref_code_txt only when the reply's success value is "1".
 */
package jalnelix.com.cascadeApp.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.RefrralCodeModelClass;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteFriends extends AppCompatActivity implements View.OnClickListener {
    Button inviteButton;
    ImageView appbarBack;
    TextView appbarText,ref_code_txt;
    Dialog alertDialog;
    ApiInterface apiInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        findIds();

        // Without a connection no request is made, and the code field keeps whatever the layout
        // defines.
        if (Common.InternetCheck(this)) {
            Common.showProgress(this, "Loading Please Wait...");
            getReferCodeApi();
        } else {
            Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    private void findIds() {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);
        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.invite_friends);
        inviteButton = findViewById(R.id.inviteButton);
        inviteButton.setOnClickListener(this);
        ref_code_txt = findViewById(R.id.ref_code_txt);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
            case R.id.inviteButton:
                // A new Dialog is built from the popup_share layout on each tap. The transparent
                // window background leaves only the layout's own drawing visible.
                alertDialog = new Dialog(InviteFriends.this);
                alertDialog.setContentView(R.layout.popup_share);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();

                break;
        }
    }
    private void getReferCodeApi(){
        // The user id stored in the app preferences selects whose referral code the server
        // returns.
        Call<RefrralCodeModelClass> call = apiInterface.getReferCode(App.getAppPreference().getuserid());
        call.enqueue(new Callback<RefrralCodeModelClass>() {
            @Override
            public void onResponse(Call<RefrralCodeModelClass> call, Response<RefrralCodeModelClass> response) {
                Common.Dismiss();
                // A null body means a non-2xx reply and is reported by its HTTP message. A body
                // whose success is not "1" shows the server's own message instead.
                if (response.body()!=null){
                    if (response.body().getSuccess().equalsIgnoreCase("1")){
                        String text=response.body().getDetails().getReferCode();
                        ref_code_txt.setText(text);
                    }
                    else {
                        Toast.makeText(InviteFriends.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Common.Dismiss();
                    }
                }
                else {
                    Toast.makeText(InviteFriends.this, response.message(), Toast.LENGTH_SHORT).show();
                    Common.Dismiss();
                }
            }

            @Override
            public void onFailure(Call<RefrralCodeModelClass> call, Throwable t) {
                Toast.makeText(InviteFriends.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Common.Dismiss();
            }
        });
    }
}
