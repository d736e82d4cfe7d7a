/*
 * Receives the local-campaigns sync result and, for each LocalCampaignsResponse in the list,
 * replaces the campaign manager's campaigns and then dispatches a CampaignsRefreshedSignal;
 * failures are only logged.
 */
package com.batch.android.o.sync.callbacks;

import com.batch.android.FailReason;
import com.batch.android.campaigns.signal.CampaignsRefreshedSignal;
import com.batch.android.logging.Logger;
import com.batch.android.response.sync.CampaignResponse;
import com.batch.android.response.sync.LocalCampaignsResponse;
import com.batch.android.runtime.CampaignsModule;
import com.batch.android.webservice.sync.LocalCampaignsListener;

import java.util.List;

/**
 * Handles the campaigns logic
 * (limited to Local Campaigns)
 */
public class LocalCampaignsCallback implements LocalCampaignsListener
{

    @Override
    public void handleCampaigns(List<CampaignResponse> campaigns)
    {
        // Entries of any other CampaignResponse subtype are skipped silently, and an empty list
        // updates nothing and dispatches no signal.
        for (CampaignResponse raw : campaigns) {
            if (raw instanceof LocalCampaignsResponse) {
                this.refreshCampaign((LocalCampaignsResponse) raw);
            }
        }
    }

    @Override
    public void handleFailure(FailReason fail)
    {
        Logger.error(true, "Error while refreshing local campaigns: " + fail.toString());
    }

    private void refreshCampaign(LocalCampaignsResponse campaign)
    {
        CampaignsModule coordinator = CampaignsModule.getInstance();
        // The manager is updated before the signal is dispatched, so each signal follows an
        // applied update; several matching entries each trigger their own update and signal.
        coordinator.getCampaignManager().updateCampaigns(campaign.getCampaigns());
        coordinator.dispatchSignal(new CampaignsRefreshedSignal());
    }
}
