package jalnelix.com.cascadeApp.utils;

import android.app.Application;

/**
 * The application class that the manifest names. It holds the one AppPrefrences that the
 * screens share.
 */
public class App extends Application {
    private static AppPrefrences appPrefrences;

    @Override
    public void onCreate() {
        super.onCreate();
        appPrefrences = new AppPrefrences(this);
    }

    public static AppPrefrences getAppPreference() {
        return appPrefrences;
    }
}
