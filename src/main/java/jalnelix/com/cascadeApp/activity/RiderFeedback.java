/*
 * Shows a feedback list under an app bar titled with the chat string. findIds gives the
 * RecyclerView a vertical LinearLayoutManager and a RiderFeedbackAdapter built from the context
 * alone. The back arrow is the only click handled.
 */
package jalnelix.com.cascadeApp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.adapters.RiderFeedbackAdapter;

public class RiderFeedback extends AppCompatActivity implements View.OnClickListener {

    Context context;
    RecyclerView recyclerView;
    ImageView appbarBack;
    TextView appbarText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_feedback);
        // Stored before findIds, which uses it for both the layout manager and the adapter.
        context = this;
        findIds();
    }


    private void findIds() {

        appbarBack = findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);


        appbarText = findViewById(R.id.appbarText);
        appbarText.setText(R.string.chat);

        recyclerView = findViewById(R.id.riderFeedbackRC);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is given only the context; this activity passes it no data.
        recyclerView.setAdapter(new RiderFeedbackAdapter(context));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appbarBack:
                onBackPressed();
                break;
        }
    }
}
