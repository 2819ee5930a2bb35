/*
 * Supplies spinner rows for the borough list, showing each DummyPojoRegisterBorough name in
 * custom_spinner_item, the same row layout the vehicle-model spinner uses.
 */
package jalnelix.com.cascadeApp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.DummyPojoRegisterBorough;

public class RegisterBoroughCustomSpinner extends BaseAdapter {
    List<DummyPojoRegisterBorough> registerBorough;
    Context context;
    LayoutInflater inflater;

    public RegisterBoroughCustomSpinner(Context context, List<DummyPojoRegisterBorough> registerBorough) {
        this.registerBorough = registerBorough;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return registerBorough.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Each call inflates a new row without a parent and ignores the passed-in view.
        // BaseAdapter routes the drop-down list through this same method, so open and closed rows
        // look alike.
        View itemView = inflater.inflate(R.layout.custom_spinner_item,null);
        TextView textView = itemView.findViewById(R.id.tv_spinner_text);
        textView.setText(registerBorough.get(position).getName());
        return itemView;
    }
}
