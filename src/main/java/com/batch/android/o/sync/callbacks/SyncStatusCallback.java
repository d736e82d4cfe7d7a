/*
 * Turns a sync-status response into a GlideRequestBuilder scheduling call: OK does nothing, BUMP
 * forwards a positive bump value, RECHECK and RESEND schedule with a checked delay, and unusable
 * cases fall back to a recheck after DEFAULT_DELAY_MS, as does a failed request.
 */
package com.batch.android.o.sync.callbacks;

import com.batch.android.FailReason;
import com.batch.android.response.sync.SyncStatusResponse;
import com.batch.android.runtime.GlideRequestBuilder;
import com.batch.android.webservice.sync.SyncStatusListener;

/**
 * Handles the throttling type logic
 */
public class SyncStatusCallback implements SyncStatusListener
{

    /**
     * Fallback and default recheck delay: 15000 ms.
     */
    private static final long DEFAULT_DELAY_MS = 15000;

    @Override
    public void handleResponse(SyncStatusResponse response)
    {
        boolean fallback = false;

        switch (response.getType()) {
            case OK:
                break;

            case BUMP:
                if (response.bumpValue > 0) {
                    GlideRequestBuilder.getInstance().bump(response.bumpValue);
                } else {
                    // A bump of zero or below is not forwarded and causes the fallback recheck.
                    fallback = true;
                }
                break;

            case RECHECK:
                // A missing delay becomes 15000 ms and a negative one, e.g. -200, becomes 0.
                Long delay = response.delay == null ? DEFAULT_DELAY_MS : response.delay;
                if (delay < 0) {
                    delay = 0L;
                }

                GlideRequestBuilder.getInstance().scheduleRecheck(delay);
                break;

            case RESEND:
                Long resendDelay = response.delay;

                // Unlike RECHECK, a missing RESEND delay becomes 0, not the default.
                if (resendDelay == null || resendDelay < 0) {
                    resendDelay = 0L;
                }

                GlideRequestBuilder.getInstance().scheduleResend(resendDelay);
                break;

            default:
                fallback = true;
                break;
        }

        if (fallback) {
            GlideRequestBuilder.getInstance().scheduleRecheck(DEFAULT_DELAY_MS);
        }
    }

    @Override
    public void handleFailure(FailReason failReason)
    {
        GlideRequestBuilder.getInstance().scheduleRecheck(DEFAULT_DELAY_MS);
    }
}
