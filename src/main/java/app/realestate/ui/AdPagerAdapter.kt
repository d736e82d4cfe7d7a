/*
 * Turns a list of real estates into ViewPager pages: each position inside the list gets an ad
 * detail page built from that estate's id, and later positions get an empty page. The page count
 * is fixed at construction, and setRealEstates must run before the first page is built because the
 * list is lateinit.
 */
package app.realestate.ui

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.paging.PagedList
import app.ui.ads.adapter.EmptyAdFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quabedor.android.explorimmo.data.model.ad.RealEstate
import com.quabedor.android.explorimmo.ui.adDetails.AdDetailFragment

@SuppressLint("WrongConstant")
class AdPagerAdapter(fm: FragmentManager, private val count: Int) : FragmentStatePagerAdapter(fm, 1) {

    private lateinit var realEstates: List<RealEstate>

    override fun getCount(): Int = count

    override fun getItem(i: Int): Fragment {
        when (realEstates) {
            is PagedList<RealEstate> -> {
                if (i > 0 && i < realEstates.size) (realEstates as PagedList<RealEstate>).loadAround(
                    i
                )
            }
        }
        // With count 10 and 3 estates, positions 3 to 9 become EmptyAdFragment.
        return when (i < realEstates.size) {
            true -> AdDetailFragment.newInstance(realEstates[i].id)
            else -> EmptyAdFragment()
        }
    }

    fun setRealEstates(jobOffers: List<RealEstate>) {
        this.realEstates = jobOffers
    }
}
