/*
 * Runnable that sends the mid and module info through GuidClient.doReportFor, then calls
 * GuidClient.resetReporting whether the report succeeds or fails, and last tells the optional
 * callback. A ServerErrorException keeps the server's code, and any other exception is reported as
 * code -1 with its toString text.
 */
package com.tencent.oma.push.guid;

import android.content.Context;

import com.tencent.oma.logging.Logger;

import java.util.Map;

/**
 * 在后台线程中向 guid 服务器上报 guid 与 mid，结束时通过回调告知结果.
 */
final class ReportGuidTask implements Runnable {

    private final GuidClient client;
    private final Context context;
    private final String mid;
    private final Map<String, String> moduleInfo;
    private final GuidReportCallBack callback;

    ReportGuidTask(GuidClient client, Context context, String mid, Map<String, String> moduleInfo,
                   GuidReportCallBack callback) {
        this.client = client;
        this.context = context;
        this.mid = mid;
        this.moduleInfo = moduleInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            GuidClient.doReportFor(client, context, mid, moduleInfo);
            // The reset comes after the report returns and before onSuccess. If onSuccess throws,
            // the catch below resets again and also calls onError.
            GuidClient.resetReporting(client);
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (ServerErrorException e) {
            failed(e.getCode(), e.getMessage());
        } catch (Exception e) {
            // Code -1 separates failures that did not come with a server code from
            // ServerErrorException codes.
            failed(-1, e.toString());
        }
    }

    private void failed(int code, String msg) {
        GuidClient.resetReporting(client);
        Logger.error("guid report error " + code + " " + msg);
        if (callback != null) {
            callback.onError(code, msg);
        }
    }
}
