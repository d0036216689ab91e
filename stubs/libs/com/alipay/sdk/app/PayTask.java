// Stand-in for the Alipay SDK PayTask (billing; no registry serves it): answers "6001" (unpaid) unless a test sets nextResultStatus for the next call.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Set only by tests: the resultStatus the next payV2 call answers (then back to null = "6001"). */
    public static volatile String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * Ignores its arguments and returns at once; Alipay's payV2 blocks while the user pays.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = nextResultStatus;
        nextResultStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status == null ? "6001" : status);
        result.put("result", "");
        result.put("memo", status == null ? "stand-in: not paid" : "stand-in: set by test");
        return result;
    }
}
