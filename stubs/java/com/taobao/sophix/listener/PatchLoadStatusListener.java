// Stand-in for the Sophix hot-fix SDK, which is not served here: the listener told about patch loading.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
