// Stand-in for the Facebook SDK's graph response: the stand-in's requests always succeed, and
// the callers read the JSONObject handed with it, so it carries nothing.
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
