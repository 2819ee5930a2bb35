/*
 * Holds the preferences key under which AppPrefrences saves the multi-route JSON.
 */
package jalnelix.com.cascadeApp.utils;

class AppConstant {
    public static String MultiRoot_DETAIL = "detail";
}
