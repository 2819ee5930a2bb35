// Stand-in for the Facebook SDK's logging switches: REQUESTS logs the stand-in's graph requests.
package com.facebook;

public enum LoggingBehavior {
    REQUESTS
}
