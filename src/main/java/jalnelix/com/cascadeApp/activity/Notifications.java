/*
 * Displays a static notifications list in a RecyclerView with a vertical linear layout, backed by
 * a NotificationAdapter built from the activity context alone. onCreate inflates the layout and
 * calls findIds to wire the list, the app bar title and the back button.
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
import jalnelix.com.cascadeApp.adapters.NotificationAdapter;

public class Notifications extends AppCompatActivity implements View.OnClickListener {
    private Context context;
    private RecyclerView recyclerView;
    private ImageView appbarBack;
    private TextView appbarText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        findIds();
    }

    private void findIds() {
        // The context must be set first because the layout manager and adapter below are built
        // from it.
        context = this;
        recyclerView = findViewById(R.id.notificationRC);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new NotificationAdapter(context));

        appbarBack=findViewById(R.id.appbarBack);
        appbarBack.setOnClickListener(this);

        appbarText =findViewById(R.id.appbarText);
        appbarText.setText(R.string.notificationss);
    }

    @Override
    public void onClick(View view) {
        // Only the app bar back button is registered with this listener, so it is the only case
        // handled.
        switch (view.getId()) {
            case R.id.appbarBack:
                onBackPressed();

                break;
        }
    }
}
