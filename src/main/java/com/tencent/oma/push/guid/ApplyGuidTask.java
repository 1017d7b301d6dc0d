/*
 * Runs one guid request for the client and reports it: the client's applying state is cleared
 * first, whatever happened, then exactly one callback method runs if a callback was given. A valid
 * guid goes to onSuccess. An invalid result or an exception is logged and goes to onError.
 */
package com.tencent.oma.push.guid;

import android.content.Context;

import com.tencent.oma.logging.Logger;

/**
 * 在后台线程中向 guid 服务器申请 guid，结束时通过回调告知结果.
 */
final class ApplyGuidTask implements Runnable {

    private final GuidClient client;
    private final Context context;
    private final GuidCallBack callback;

    ApplyGuidTask(GuidClient client, Context context, GuidCallBack callback) {
        this.client = client;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        String guid = null;
        Exception error = null;
        try {
            guid = GuidClient.requestGuidFor(client, context);
        } catch (Exception e) {
            error = e;
        } finally {
            // Runs in finally so an exception from the request cannot leave the client marked as
            // applying.
            GuidClient.resetApplying(client);
        }
        if (GuidClient.isValidGuid(guid)) {
            if (callback != null) {
                callback.onSuccess(guid);
            }
            return;
        }
        // Only a ServerErrorException carries a code; any other failure, or an invalid guid with
        // no exception, reports -1.
        int code = error instanceof ServerErrorException ? ((ServerErrorException) error).getCode() : -1;
        String msg = error == null ? "guid apply failed" : error.toString();
        Logger.error("guid apply error " + code + " " + msg);
        if (callback != null) {
            callback.onError(code, msg);
        }
    }
}
