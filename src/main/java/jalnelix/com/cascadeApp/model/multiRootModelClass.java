package jalnelix.com.cascadeApp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The stops of a multi-route job, kept by AppPrefrences as JSON.
 */
public class multiRootModelClass {
    @SerializedName("routes")
    @Expose
    private List<String> routes = null;

    public List<String> getRoutes() {
        return routes;
    }

    public void setRoutes(List<String> routes) {
        this.routes = routes;
    }
}
