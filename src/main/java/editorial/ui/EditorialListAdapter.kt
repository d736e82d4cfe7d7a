/*
 * Displays a mixed list of Article and VideoItem objects in a RecyclerView, using a layout for
 * each type. getItemViewType turns each item's class into a type constant. onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts both back to bind.
 * NewsDiffCallback compares the lists passed to the ListAdapter.
 */
package editorial.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.data.model.news.Article
import com.quabedor.android.explorimmo.data.model.news.VideoItem
import app.ui.binding.ArticleItemBinding
import app.ui.binding.VideoItemBinding
import com.bumptech.glide.RequestManager

/**
 * Every holder gets the same click listener and Glide RequestManager when it is bound.
 */
class EditorialListAdapter(
    private val onOpenEditoListener: OnItemClickListener,
    private val glide: RequestManager
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(NewsDiffCallback()) {

    companion object {
        /**
         * These values are only used as view types inside this adapter.
         */
        private const val ARTICLE_TYPE = 0
        private const val VIDEO_TYPE = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither an Article nor a VideoItem throws, so a submitted list may
        // contain only those two classes.
        return when (getItem(position)) {
            is Article -> ARTICLE_TYPE
            is VideoItem -> VIDEO_TYPE
            else -> throw IllegalStateException("item not defined")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts are sound because RecyclerView hands back a holder created for the same view
        // type. For example, type 1 always receives a VideoViewHolder.
        when (holder.itemViewType) {
            ARTICLE_TYPE -> {
                (holder as ArticleViewHolder).bind(
                    getItem(position) as Article,
                    onOpenEditoListener,
                    glide
                )
            }
            VIDEO_TYPE -> {
                (holder as VideoViewHolder).bind(
                    getItem(position) as VideoItem,
                    onOpenEditoListener,
                    glide
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each type inflates its own layout, unattached, and an unknown type throws.
        return when (viewType) {
            ARTICLE_TYPE -> {
                val binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_news,
                    parent,
                    false
                ) as ArticleItemBinding
                ArticleViewHolder(binding)
            }
            VIDEO_TYPE -> {
                val binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_news_video,
                    parent,
                    false
                ) as VideoItemBinding
                VideoViewHolder(binding)
            }
            else -> throw IllegalStateException("item viewType not defined")
        }
    }
}
