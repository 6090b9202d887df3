package cz.ixlatia.api;

import okhttp3.Response;

public final class ResponseSource {

    // 3 when both a network and a cache response exist, 2 for cache only, otherwise 1.
    public static int resolveSource(Response response) {
        // If either response is missing, cache-only gives 2, and network-only or neither gives 1.
        if (response.networkResponse() == null || response.cacheResponse() == null) {
            return response.cacheResponse() != null
                    ? 2
                    : 1;
        }
        return 3;
    }

    public static String dataSourceName(int value) {
        switch (value) {
            case 1: return "NETWORK";
            case 2: return "CACHE";
            case 3: return "BOTH";
            default: return "null";
        }
    }
}
