// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a billing service that is not rebuilt
// here: payV2 always answers unpaid, resultStatus "6001" (the user cancelled) with its memo. There is
// no switch in main code; a test alone may make it answer paid by setting the private static field
// "resultStatus" to "9000" through reflection.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", "9000".equals(resultStatus) ? "" : "用户中途取消");
        result.put("result", "9000".equals(resultStatus) ? orderInfo : "");
        return result;
    }
}
