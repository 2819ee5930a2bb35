/*
 * Holds the vehicle list reply: a status, a text and one Vehicle per JSON array element, all
 * filled by Gson from the keys in @SerializedName.
 */
package jalnelix.com.cascadeApp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of get_vehicles: the vehicle types.
 */
public class GetVehiclesPojo {

    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the vehicles key is missing or null; an empty JSON array gives an empty list
     * instead, so callers tell the two apart with a null check.
     */
    @SerializedName("vehicles")
    @Expose
    private List<Vehicle> vehicles = null;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * One vehicle type as the reply lists it; every field is a string, so numeric values keep
     * their text form.
     */
    public class Vehicle {

        /**
         * The id as text; a JSON number such as 3 becomes "3".
         */
        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Stays text: a caller that counts seats must parse it itself, for example
         * Integer.parseInt("4") gives 4, and text that is not a number throws
         * NumberFormatException.
         */
        @SerializedName("passenger_capacity")
        @Expose
        private String passengerCapacity;

        @SerializedName("description")
        @Expose
        private String description;

        /**
         * Kept as the reply gives it; nothing here checks or loads it.
         */
        @SerializedName("image")
        @Expose
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPassengerCapacity() {
            return passengerCapacity;
        }

        public void setPassengerCapacity(String passengerCapacity) {
            this.passengerCapacity = passengerCapacity;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
