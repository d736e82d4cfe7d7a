/*
 * Shows the detail screen for one editorial item, chosen by the "category" and "index" arguments
 * from lists the shared view model already holds. Category 1 inflates the video layout and plays
 * the video in a WebView through an embedded iframe whose height is three quarters of the screen
 * width. Category 0 inflates the article layout, logs a screen-view event, loads the cover image
 * and renders the HTML body, whose inline images HtmlImageGetter fetches with Glide after the text
 * is shown. Both share buttons go through shareText. onCreate must run before onCreateView,
 * because onCreateView reads the view model that onCreate assigns.
 */
package editorial.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.config.ExplorimmoApp
import com.quabedor.android.explorimmo.data.model.NetworkResults
import com.quabedor.android.explorimmo.data.model.news.Article
import com.quabedor.android.explorimmo.data.model.news.VideoItem
import com.google.firebase.analytics.FirebaseAnalytics
import app.agency.menu.AgenciesViewModelFactory
import app.ui.binding.ArticleBinding
import app.ui.binding.VideoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class EditorialDetailFragment : Fragment() {

    /**
     * The video id is appended to this base, both for the iframe source and for the link that the
     * video share button sends.
     */
    private val youtubeEmbedUrl = "https://www.youtube.com/embed/"

    /**
     * It is taken from the activity's scope, so fragments of the same activity that ask for
     * NewsViewModel get this same instance and its lists.
     */
    private lateinit var editorialViewModel: NewsViewModel
    /**
     * Assigned only in the article branch, so the video branch never uses it.
     */
    private lateinit var progressBar: ProgressBar
    private lateinit var scrollView: NestedScrollView

    /**
     * Holds a VideoBinding for category 1 or an ArticleBinding for category 0, and the casts in
     * the click listeners rely on that.
     */
    private lateinit var binding: ViewDataBinding

    /**
     * Returns a placeholder drawable at once while the text is parsed, then swaps in the
     * downloaded bitmap.
     */
    class HtmlImageGetter constructor(private val textView: TextView, private val fragment: EditorialDetailFragment) :
        Html.ImageGetter {

        class HtmlImageTarget constructor(private val levelDrawable: LevelListDrawable, private val getter: HtmlImageGetter) :
            SimpleTarget<Bitmap>() {
            /**
             * Fills level 1 of the shared LevelListDrawable once Glide has decoded the bitmap.
             */
            override fun onResourceReady(bmp: Bitmap, transition: Transition<in Bitmap>?) {
                val bitmapDrawable = BitmapDrawable(bmp)
                levelDrawable.addLevel(1, 1, bitmapDrawable)
                // The bounds grow from the logo's intrinsic size to the bitmap's size before the
                // level is switched, so the span gets the full image space.
                levelDrawable.setBounds(0, 0, bmp.width, bmp.height)
                levelDrawable.level = 1
                val t = getter.textView
                // Assigning the same text again makes the TextView lay out its spans again, so the
                // new drawable bounds are used.
                getter.textView.text = t.text
            }
        }

        /**
         * A null source gives null. Otherwise a new drawable is returned for each image tag, with
         * level 0 showing the logo until Glide fills level 1.
         */
        override fun getDrawable(source: String?): Drawable? {
            return source?.let {
                val levelDrawable = LevelListDrawable()
                val emptyDrawable = fragment.resources.getDrawable(R.drawable.ic_logo)
                levelDrawable.addLevel(0, 0, emptyDrawable)
                levelDrawable.setBounds(0, 0, emptyDrawable.intrinsicWidth, emptyDrawable.intrinsicHeight)
                // The load runs asynchronously, so the drawable is returned before the bitmap
                // exists.
                Glide.with(fragment)
                    .asBitmap()
                    .load(it)
                    .into(HtmlImageTarget(levelDrawable, this))
                levelDrawable
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = AgenciesViewModelFactory(
            ExplorimmoApp.immobilierApi, ExplorimmoApp.youtubeApi
        )
        editorialViewModel = ViewModelProviders.of(requireActivity(), factory).get(NewsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the "category" key is missing, getInt returns 0, which selects the article branch.
        val category = arguments?.getInt("category")
        when (category) {
            // video
            1 -> {
                binding = DataBindingUtil.inflate<VideoBinding>(inflater, R.layout.fragment_editorial_video_details, container, false)

                // Precondition: videos must already hold a Success result. Its list is then
                // indexed by "index", and an index outside the list throws.
                val v = editorialViewModel.let {
                    val res = it.videos.value as NetworkResults.Success<List<VideoItem>>
                    res.data
                }.let {
                    val i = arguments!!.getInt("index")
                    it[i]
                }

                val videoView = binding.root.findViewById<View>(R.id.cover_video) as WebView
                videoView.webChromeClient = NewsWebChromeClient(requireActivity())
                // The cache and history are cleared before loading, and JavaScript is enabled
                // because the embedded player needs it.
                with(videoView) {
                    clearCache(true)
                    clearHistory()
                    settings.javaScriptEnabled = true
                    settings.builtInZoomControls = true
                }

                val shareText = binding.root.findViewById<TextView>(R.id.btn_share)!!
                shareText.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Reads the video from the binding, so it shares whatever video was bound
                        // below.
                        shareText(
                            (binding as VideoBinding).video!!.snippet.title,
                            youtubeEmbedUrl + (binding as VideoBinding).video!!.id.videoId
                        )
                    }
                })

                activity?.let {
                    val res = it.resources
                    val sWidthDp = res.configuration.screenWidthDp
                    with(videoView) {
                        // Integer arithmetic keeps a 4:3 ratio. For example, a width of 360 dp
                        // gives a height of 270 dp, and 361 dp also gives 270.
                        val sHeightDp = (sWidthDp * 3) / 4
                        settings.javaScriptCanOpenWindowsAutomatically = true
                        // The viewport locks the scale at 1.0, so the iframe's width and height
                        // line up with the screen's dp width.
                        val base1 = "<html><head>" +
                                "<meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0;'>" +
                                "</head>" +
                                "<body style='margin:0px;'><iframe " +
                                "src='${youtubeEmbedUrl}${v.id.videoId}' width=${sWidthDp} height=${sHeightDp}" +
                                " frameborder='0' allowfullscreen></iframe></body></html>"

                        val mime = "text/html"
                        val enc = "utf-8"

                        loadData(base1, mime, enc)
                    }
                }

                (binding as VideoBinding).video = v
                // Applies the bindings now, so the returned view is already populated.
                binding.executePendingBindings()
            }
            // article
            0 -> {
                binding = DataBindingUtil.inflate<ArticleBinding>(inflater, R.layout.fragment_editorial_details, container, false)

                progressBar = binding.root.findViewById<ProgressBar>(R.id.progress_bar)!!
                scrollView = binding.root.findViewById<NestedScrollView>(R.id.content)!!

                // Same precondition as for videos: articles must hold a Success result, and
                // "index" must lie within its list.
                val v = editorialViewModel.let {
                    val res = it.articles.value as NetworkResults.Success<List<Article>>
                    res.data
                }.let {
                    val i = arguments!!.getInt("index")
                    it[i]
                }

                (binding as ArticleBinding).article = v

                val bundle = Bundle()
                // Builds the label as "edito/actu/<title>/<author>". For example, title "Rates"
                // and author "Lee" give "edito/actu/Rates/Lee".
                val toto = "edito/actu/" + v.title + "/" + v.author
                bundle.putString("libelle", toto)
                bundle.putString("typeTransaction", "NA")

                // Obtain the FirebaseAnalytics instance.
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
                // Runs every time the article view is created.
                mFirebaseAnalytics.logEvent("Screenview", bundle)
                // The article is already in memory, so the loader is hidden and the content shown
                // right away.
                progressBar.visibility = View.GONE
                scrollView.visibility = View.VISIBLE

                val textView = binding.root.findViewById<TextView>(R.id.news_descr)!!
                // Makes the links in the rendered HTML clickable.
                textView.movementMethod = LinkMovementMethod.getInstance()
                val glide = Glide.with(this)
                        .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_logo))
                        .load(v.image)

                glide.into(binding.root.findViewById<ImageView>(R.id.cover_image)!!)

                // The getter is called for each img tag during parsing. Passing no tag handler
                // means unknown tags get the default handling.
                val spanned =
                        Html.fromHtml(v.content, HtmlImageGetter(textView, this), null)
                textView.text = spanned

                val shareText = binding.root.findViewById<TextView>(R.id.btn_share)!!
                shareText.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        shareText(
                            (binding as ArticleBinding).article!!.title,
                            (binding as ArticleBinding).article!!.link
                        )
                    }
                })
                binding.executePendingBindings()
            }
        }
        // Returns the root of whichever binding the category branch inflated.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The share_editorial string is formatted with the title first and the link second, and the
     * result goes in EXTRA_TEXT.
     */
    private fun shareText(title: String, link: String) {
        activity?.let {
            val text = it.getString(R.string.share_editorial)
            val shareBody = String.format(text, title, link)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, it.getString(R.string.share_editorial_subject))
                putExtra(Intent.EXTRA_TEXT, shareBody)
            }
            // Does nothing when the fragment has no activity. Otherwise it always shows a chooser
            // rather than a default app.
            it.startActivity(Intent.createChooser(intent, it.getString(R.string.share_using)))
        }
    }

    companion object {
        /**
         * Stores both values in the arguments, which is where onCreateView reads them.
         */
        fun newInstance(category: Int, index: Int): EditorialDetailFragment {
            return EditorialDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("category", category)
                    putInt("index", index)
                }
            }
        }
    }
}
