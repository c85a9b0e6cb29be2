// Stand-in for the maker's SDK remote config (com.bafenyi.zh.bafenyilib.config.BFYConfig).
// There is no remote config here, so every key answers the caller's default and there is no ad server.
package com.bafenyi.zh.bafenyilib.config;

public class BFYConfig {

    public static String getOtherParamsForKey(String key, String defaultValue) {
        return defaultValue;
    }

    /** No ad server is configured; the value is only passed on to BFYAdMethod. */
    public static String getAdServer() {
        return "";
    }
}
