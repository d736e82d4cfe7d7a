/*
 * Creates an AgencyFeesViewModel for the agency id fixed when the factory is built, and throws
 * IllegalArgumentException for any class that AgencyFeesViewModel cannot be assigned to. The view
 * model loads on construction, so each creation starts a fee request for that id.
 */
package app.agency.menu;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.api.AgencyFeesApi;

import kotlin.jvm.internal.Intrinsics;

public final class AgencyFeesViewModelFactory implements ViewModelProvider.Factory {
    public final AgencyFeesApi immobox;
    public final int agencyId;

    public AgencyFeesViewModelFactory(AgencyFeesApi immobox, int agencyId) {
        Intrinsics.checkNotNullParameter(immobox, "immobox");
        this.immobox = immobox;
        this.agencyId = agencyId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(AgencyFeesViewModel.class)) {
            return (T) (new AgencyFeesViewModel(this.immobox, this.agencyId));
        } else {
            throw new IllegalArgumentException("ViewModel Not Found");
        }
    }
}
