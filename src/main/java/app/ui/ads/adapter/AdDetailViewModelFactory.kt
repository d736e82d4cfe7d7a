/*
 * Builds the AdDetailViewModel for one ad id, with its DAO, API and loader, for a
 * ViewModelProvider.
 */
package app.ui.ads.adapter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.dao.RealEstateDao
import app.domain.usecase.SearchResultsLoader
import app.network.api.AdsApi

class AdDetailViewModelFactory(
    private val realEstateDao: RealEstateDao,
    private val classifiedSearchApi: AdsApi,
    private val id: String,
    private val searchResultsLoader: SearchResultsLoader
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked; any request gets this ad's view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AdDetailViewModel(realEstateDao, classifiedSearchApi, id, searchResultsLoader) as T
}
