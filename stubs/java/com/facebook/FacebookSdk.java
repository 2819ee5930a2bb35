// Stand-in for the Facebook SDK's set-up: nothing to connect to; it keeps the logging behaviours
// so that the stand-in's requests are logged when REQUESTS is on.
package com.facebook;

import android.content.Context;

import java.util.EnumSet;
import java.util.Set;

public final class FacebookSdk {
    private static final Set<LoggingBehavior> loggingBehaviors = EnumSet.noneOf(LoggingBehavior.class);

    private FacebookSdk() {
    }

    public static synchronized void addLoggingBehavior(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
    }

    public static void sdkInitialize(Context context) {
        // Nothing to set up: the signed-in profile is the run's "facebook.profile" setting.
    }

    static synchronized boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        return loggingBehaviors.contains(behavior);
    }
}
