/*
 * Supplies the rows of a spinner that lists vehicle models, showing each DummyPojoForCarModels
 * name in custom_spinner_item.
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
import jalnelix.com.cascadeApp.model.DummyPojoForCarModels;

public class CustomSpinnerVehModel extends BaseAdapter {
    List<DummyPojoForCarModels> modelsList;
    Context context;
    LayoutInflater inflater;

    public CustomSpinnerVehModel(Context context, List<DummyPojoForCarModels> modelsList) {
        this.modelsList = modelsList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return modelsList.size();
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
        // A new row is inflated on every call and the passed-in view is not reused. Because it is
        // inflated with a null parent, the root layout params from custom_spinner_item are not
        // applied. BaseAdapter's drop-down view defaults to this method, so the open list uses the
        // same layout.
        View itemView = inflater.inflate(R.layout.custom_spinner_item,null);
        TextView tv_name = itemView.findViewById(R.id.tv_spinner_text);
        tv_name.setText(modelsList.get(position).getName());
        return itemView;
    }
}
