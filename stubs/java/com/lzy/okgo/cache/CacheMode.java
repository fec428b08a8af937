// Stand-in for the OkGo HTTP library, which is not served here: its cache modes (only NO_CACHE is used).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
