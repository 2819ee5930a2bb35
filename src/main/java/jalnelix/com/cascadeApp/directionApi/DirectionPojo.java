package jalnelix.com.cascadeApp.directionApi;

/**
 * Response of the maps directions call getPolyLine (no caller reads it).
 */
public class DirectionPojo {
}
