/*
 * Plain holder of one borough name, set and read by hand, with no JSON mapping.
 */
package jalnelix.com.cascadeApp.model;

/**
 * A borough name for RegisterBoroughCustomSpinner.
 */
public class DummyPojoRegisterBorough {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
