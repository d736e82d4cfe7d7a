/*
 * Passes a tracking result's state and delay straight to GlideRequestBuilder, and on failure
 * schedules a resend after a fixed 5000 ms.
 */
package com.batch.android.o.sync.callbacks;

import com.batch.android.FailReason;
import com.batch.android.response.sync.TrackingResult;
import com.batch.android.runtime.GlideRequestBuilder;
import com.batch.android.webservice.sync.TrackingResultListener;

/**
 * Forwards the tracking result to the scheduler, retrying after 5 seconds on failure
 */
public class TrackingResultCallback implements TrackingResultListener
{

    @Override
    public void handleResult(TrackingResult trackingResult)
    {
        GlideRequestBuilder.getInstance().applyTrackingResult(trackingResult.state, trackingResult.delay);
    }

    @Override
    public void handleFailure(FailReason fail)
    {
        // The fail reason is ignored; every failure gets the same resend delay.
        GlideRequestBuilder.getInstance().scheduleResend(5000);
    }
}
