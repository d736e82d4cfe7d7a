/*
 * Opens the recommended ads from its navigation arguments at the tapped one, in the pager layout
 * that showPages fills.
 */
package com.quabedor.android.explorimmo.ui.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.realestate.ui.RecommendationsViewPagerFragmentArgs
import com.quabedor.android.explorimmo.R

/**
 * Pages through the similar ads shown under an ad's detail, from the one that was tapped.
 */
class RecommendationsVPFragment : Fragment() {

    private val args by navArgs<RecommendationsViewPagerFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_viewpager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ads = args.ads.classifieds
        // The arguments hold the whole list, so its size is the page count; unlike the search
        // pager, nothing is observed or loaded later.
        showPages(this, ads, ads.size, args.adPosition)
    }
}
