/*
 * Keeps a driver's chat with receiver "1" on screen and reports the driver's chat status to the
 * server. onCreate binds views and ids, sends status "1", then starts a Timer whose task hops onto
 * the UI thread to call initConversationAPI. Each successful poll replaces conversationModelList
 * with the server's messages and rebuilds the adapter. The send button reads the text box, adds
 * the message to the same list at once and then posts it. The lifecycle methods move the status
 * field between "1" and "0", and each move is sent through chatUpadteAPI.
 */
package jalnelix.com.cascadeApp.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.adapters.Chat_adapter;
import jalnelix.com.cascadeApp.model.ConversationModel;
import jalnelix.com.cascadeApp.model.ConversationModelClass;
import jalnelix.com.cascadeApp.model.SendMessageDriverModelClass;
import jalnelix.com.cascadeApp.model.chatStatusModelClass;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Driver-side chat with a single fixed receiver. While open it polls the conversation every five
 * seconds. It reports chat status "1" on create and on restart, and "0" on stop and on destroy.
 */
public class Chat extends AppCompatActivity implements View.OnClickListener {
    ImageView appbarBack, send_btn;
    TextView appbarText;
    EditText edmsg_txt;
    RecyclerView recyclerView;
    /**
     * message holds the last trimmed input and is read later by isValidate and sendMessageAPI; the
     * other three are set in findIds and reused by every request.
     */
    String message, sender_id, reciever_id, type;
    /**
     * Each API method rebuilds this from ApiClient before use, so no request relies on an earlier
     * one having run.
     */
    ApiInterface apiInterface;
    /**
     * Created with the activity; initTimer only builds a new one if this is null.
     */
    Timer timer = new Timer();
    /**
     * Sent to chatStatusMethod: "1" while the screen is open, "0" once onStop or onDestroy runs,
     * and "1" again when onRestart brings the screen back.
     */
    String status = "1";

    /**
     * Shared by the send path, which appends, and the poll, which clears and refills; setAdapter
     * wraps this same list each time.
     */
    List<ConversationModel> conversationModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid);
        // Must run before chatUpadteAPI and the timer, because it sets sender_id, which both send.
        findIds();
        chatUpadteAPI(status);
        // The first poll runs one second after create, then every five seconds.
        initTimer();
        allClicks();
    }

    private void findIds() {
        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);
        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.Chat);

        recyclerView = findViewById(R.id.chat_recycle);
        recyclerView.setNestedScrollingEnabled(false);
        edmsg_txt = findViewById(R.id.edmsg_txt);
        send_btn = findViewById(R.id.send_btn);

        sender_id = App.getAppPreference().getDriverId();
        // Fixed receiver: every send and every poll addresses this id.
        reciever_id = "1";
        type = "driver";
    }

    private void allClicks() {
        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box is cleared only once the message goes out, so a rejected or offline
                // entry keeps its text. Spaces-only input trims to "" and is rejected by isValidate.
                message = edmsg_txt.getText().toString().trim();
                sendMessageAPI();
            }
        });
    }

    /**
     * Reads the field set by the click handler, so it only makes sense after that handler has run;
     * on "" it shows a toast and returns false.
     */
    Boolean isValidate() {
        if (message.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please type your message", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    private void sendMessageAPI() {
        // The connection check comes before validation, so offline with an empty box shows only
        // the connection toast.
        if (Common.InternetCheck(this)) {
            if (isValidate()) {
                edmsg_txt.setText("");
                apiInterface = ApiClient.getClient().create(ApiInterface.class);

                // Show the message right away; the next poll replaces the list with the server's copy
                conversationModelList.add(new ConversationModel("", sender_id, reciever_id, message, type, "just now", ""));
                setAdapter();
                // Arguments go as sender, receiver, type, then message; the message is already in
                // the list, so a failed send still shows it until the next poll.
                Call<SendMessageDriverModelClass> call = apiInterface.sendDriverMessageMethod(sender_id, reciever_id, type, message);
                call.enqueue(new Callback<SendMessageDriverModelClass>() {
                    @Override
                    public void onResponse(@NonNull Call<SendMessageDriverModelClass> call, @NonNull Response<SendMessageDriverModelClass> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess().equalsIgnoreCase("1")) {
                                Toast.makeText(Chat.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                // The "" + turns the message into a String, so a null message
                                // shows as "null".
                                Toast.makeText(Chat.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(Chat.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SendMessageDriverModelClass> call, @NonNull Throwable t) {
                        Toast.makeText(Chat.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void initTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        // Timer tasks run on the Timer's own thread, so the work is posted to the UI thread, where
        // the views and the list are touched; fixed rate means late runs are made up in quick
        // succession.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initConversationAPI();
                    }
                });
            }
        }, 1000, 5000);// Reload the conversation every five seconds

    }

    /**
     * Fetches the whole conversation for sender_id and reciever_id. On success "1" it copies the
     * seven fields of each entry into a new ConversationModel; any other result only shows a toast
     * and leaves the list as it was.
     */
    private void initConversationAPI() {

        if (Common.InternetCheck(Chat.this)) {
            apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<ConversationModelClass> call = apiInterface.driverConversationMethod(sender_id, reciever_id);
            call.enqueue(new Callback<ConversationModelClass>() {
                @Override
                public void onResponse(@NonNull Call<ConversationModelClass> call, @NonNull Response<ConversationModelClass> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess().equalsIgnoreCase("1")) {
                            // Clearing drops the local "just now" entries; a sent message appears
                            // again only if the server returns it.
                            conversationModelList.clear();
                            for (int i = 0; i < response.body().getMessageDetails().size(); i++) {
                                String id = response.body().getMessageDetails().get(i).getId();
                                String senderId = response.body().getMessageDetails().get(i).getSenderId();
                                String reciverId = response.body().getMessageDetails().get(i).getReciverId();
                                String message = response.body().getMessageDetails().get(i).getMessage();
                                String type = response.body().getMessageDetails().get(i).getType();
                                String time = response.body().getMessageDetails().get(i).getTime();
                                String adminImage = response.body().getMessageDetails().get(i).getAdminImage();

                                conversationModelList.add(new ConversationModel(id, senderId, reciverId, message, type, time, adminImage));
                            }
                            // setAdapter runs after each successful poll, even when the server
                            // returns no messages.
                            if (conversationModelList != null) {
                                setAdapter();
                            }
                        } else {
                            Toast.makeText(Chat.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Chat.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ConversationModelClass> call, @NonNull Throwable t) {
                    Toast.makeText(Chat.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new layout manager and adapter on each call instead of updating the old one, then
     * jumps to the last item; with 3 messages it scrolls to index 2, the newest.
     */
    private void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(new Chat_adapter(getApplicationContext(), conversationModelList));
        recyclerView.scrollToPosition(conversationModelList.size() - 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling ends polling for good; initTimer runs only from onCreate, so this Timer is
        // never scheduled again.
        if (timer != null) {
            timer.cancel();
        }
        // onStop normally runs before onDestroy, so closing the screen usually sends "0" twice.
        status = "0";
        chatUpadteAPI(status);
    }

    @Override
    protected void onStop() {
        super.onStop();
        status = "0";
        chatUpadteAPI(status);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart follows onStop when the user comes back, so the status returns to "1"; the
        // first start is covered by onCreate.
        status = "1";
        chatUpadteAPI(status);
    }

    /**
     * The parameter hides the field of the same name. A success of "1" is silent; any other reply,
     * HTTP error or failure shows a toast.
     */
    private void chatUpadteAPI(String status) {
        if (Common.InternetCheck(this)) {
            apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<chatStatusModelClass> call = apiInterface.chatStatusMethod(status, sender_id);
            call.enqueue(new Callback<chatStatusModelClass>() {
                @Override
                public void onResponse(@NonNull Call<chatStatusModelClass> call, @NonNull Response<chatStatusModelClass> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess().equalsIgnoreCase("1")) {

                        } else {
                            Toast.makeText(Chat.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Chat.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<chatStatusModelClass> call, @NonNull Throwable t) {
                    Toast.makeText(Chat.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

}
