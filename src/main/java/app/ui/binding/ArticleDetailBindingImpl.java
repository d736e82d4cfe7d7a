/*
 * Binds the article detail layout. The constructor maps the inflated view tree into a ten-slot
 * array and hands those views to ArticleBinding. Changes are tracked in a synchronized dirty-flag
 * word: setArticle and invalidateAll set bits and request a rebind. executeBindings then takes and
 * clears the flags and writes title, publication date and author from the Article. The
 * description, cover image and progress bar are only exposed as references and are not filled by
 * this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.util.DateBindings;

import com.quabedor.android.explorimmo.data.model.news.Article;
import com.fenmelio.appconsent.core.R;

public class ArticleDetailBindingImpl extends ArticleBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a fixed slot in the bindings array. The constructor casts slots 4
        // to 9 back to their view types, so a slot number changed here must also change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(com.quabedor.android.explorimmo.R.id.cover_image, 5);
        sViewsWithIds.put(com.quabedor.android.explorimmo.R.id.divider, 6);
        sViewsWithIds.put(com.quabedor.android.explorimmo.R.id.btn_share, 7);
        sViewsWithIds.put(com.quabedor.android.explorimmo.R.id.news_descr, 8);
        sViewsWithIds.put(com.quabedor.android.explorimmo.R.id.progress_bar, 9);
    }
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    public ArticleDetailBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has ten slots: slot 0 is the root layout, slots 1 to 3 are the views written
        // in executeBindings, and slots 4 to 9 come from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which matches onFieldChange handling none.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (NestedScrollView) bindings[4]
            , (ImageView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ProgressBar) bindings[9]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tagged root and the three expression-bound views have their tags cleared once
        // mapped. The root is then tagged with this binding.
        this.rootLayout.setTag(null);
        this.author.setTag(null);
        this.pubDate.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // invalidateAll marks everything dirty, so the first executeBindings fills all three text
        // views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
          // Any nonzero flag, including the all-ones initial value, means a rebind is still owed.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
    }

    @Override
    public void setArticle(@androidx.annotation.Nullable Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            // The new bit is OR-ed in, so a pending full rebind (0x2) is not lost when the article
            // also changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only the article variable is accepted. Any other id returns false, telling the caller
        // the value was not consumed.
        if (com.quabedor.android.explorimmo.BR.article == variableId) {
            setArticle((Article) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change is handled.
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. A full rebind needs no finer bits, because 0x2 alone
            // already passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change made during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxArticleTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxArticlePubDate = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxArticleAuthor = null;
        com.quabedor.android.explorimmo.data.model.news.Article article = mArticle;

        // Mask 0x3 covers both the article-changed bit and the rebind-everything bit. For example,
        // flags of 0x1, 0x2 or 0x3 all lead to the fields being read and written, while 0 skips
        // both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null article leaves all three strings null, so the views are still written,
                // with null values, rather than skipped.
                if (article != null) {
                    // read Article.title
                    androidxDatabindingViewDataBindingSafeUnboxArticleTitle = article.getTitle();
                    // read Article.pubDate
                    androidxDatabindingViewDataBindingSafeUnboxArticlePubDate = article.getPubDate();
                    // read Article.author
                    androidxDatabindingViewDataBindingSafeUnboxArticleAuthor = article.getAuthor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.author, androidxDatabindingViewDataBindingSafeUnboxArticleAuthor);
            // The publication date string is passed to DateBindings.setDateWithMillis instead of
            // plain setText, so its display depends on that helper.
            DateBindings.setDateWithMillis(this.pubDate, androidxDatabindingViewDataBindingSafeUnboxArticlePubDate);
            TextViewBindingAdapter.setText(this.title, androidxDatabindingViewDataBindingSafeUnboxArticleTitle);
        }
    }
    // dirty flags: 0x1 article changed, 0x2 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
