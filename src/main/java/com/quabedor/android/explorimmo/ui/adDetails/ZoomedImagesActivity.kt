/*
 * start passes the URL list and the tapped index as extras. onCreate gives the ViewPager an
 * adapter that creates a new ImageView for each page as it is needed, loads its URL with Glide,
 * and removes the view when the pager destroys that page.
 */
package com.quabedor.android.explorimmo.ui.adDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.resources2.ViewIds
import com.bumptech.glide.Glide
import com.quabedor.android.explorimmo.R

/**
 * An ad's photos full screen, one page each, opened at the photo that was tapped.
 */
class ZoomedImagesActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity, urls: ArrayList<String>, position: Int) {
            val intent = Intent(activity, ZoomedImagesActivity::class.java)
            intent.putStringArrayListExtra("urls", urls)
            intent.putExtra("position", position)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoomed_images)
        // A missing extra gives an empty list and a pager with no pages.
        val urls = intent.getStringArrayListExtra("urls") ?: arrayListOf()
        // The !! throws if the layout has no view with this id.
        val pager = findViewById<ViewPager>(ViewIds.view_pager)!!
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = urls.size

            // The page key is the ImageView that instantiateItem returns, so identity comparison
            // is enough.
            override fun isViewFromObject(view: View, item: Any): Boolean = view == item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                Glide.with(this@ZoomedImagesActivity).load(urls[position]).into(image)
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        // This is set after the adapter so the pages exist. A missing extra opens the first page.
        pager.currentItem = intent.getIntExtra("position", 0)
    }
}
