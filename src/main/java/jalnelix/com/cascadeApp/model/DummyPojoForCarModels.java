package jalnelix.com.cascadeApp.model;

/**
 * A car model name for CustomSpinnerVehModel.
 */
public class DummyPojoForCarModels {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
