/*
 * Binds one article list row. The constructor maps the row layout into seven slots and passes them
 * to ArticleItemBinding. setArticle and invalidateAll set bits in a synchronized dirty-flag word
 * and request a rebind. executeBindings then takes and clears those bits and fills title, author,
 * description and publication date from the Article. Author, title and description go through
 * DateBindings.setHtmlText, and the cover image is only exposed, not loaded here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.util.DateBindings;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.model.news.Article;

public class ArticleItemBindingImpl extends ArticleItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the cover image and divider are located by id, in slots 5 and 6. The text views
        // fill slots 1 to 4 through their own tags, so these numbers must stay in step with the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    public ArticleItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has seven slots: root in 0, title in 1, publication date in 2, author in 3,
        // description in 4, then the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ArticleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.author.setTag(null);
        // The description is among the cleared tags here because this row writes it, unlike the
        // detail binding.
        this.description.setTag(null);
        this.pubDate.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Setting the rebind-everything bit ensures the first pass fills all four text views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
          // A nonzero word, including the all-ones start value, means a rebind is still pending.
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
            // The bit is OR-ed so that an outstanding full rebind survives an article change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any variable id other than article is rejected with false.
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
            // This assigns rather than ORs, because 0x2 by itself already satisfies the 0x3 test
            // below.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the same lock the setters use, so a concurrent
            // change is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxArticleTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxArticlePubDate = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxArticleDescription = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxArticleAuthor = null;
        com.quabedor.android.explorimmo.data.model.news.Article article = mArticle;

        // Either bit triggers the reads. For example, flags 0x2 from invalidateAll refresh the row
        // even when the article is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null article all four strings stay null, and the views are still written
                // with them.
                if (article != null) {
                    // read Article.title
                    androidxDatabindingViewDataBindingSafeUnboxArticleTitle = article.getTitle();
                    // read Article.pubDate
                    androidxDatabindingViewDataBindingSafeUnboxArticlePubDate = article.getPubDate();
                    // read Article.description
                    androidxDatabindingViewDataBindingSafeUnboxArticleDescription = article.getDescription();
                    // read Article.author
                    androidxDatabindingViewDataBindingSafeUnboxArticleAuthor = article.getAuthor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Author, description and title are passed through DateBindings.setHtmlText rather
            // than plain setText.
            DateBindings.setHtmlText(this.author, androidxDatabindingViewDataBindingSafeUnboxArticleAuthor);
            DateBindings.setHtmlText(this.description, androidxDatabindingViewDataBindingSafeUnboxArticleDescription);
            // The date string goes to DateBindings.setDateWithMillis, the same helper the detail
            // binding uses.
            DateBindings.setDateWithMillis(this.pubDate, androidxDatabindingViewDataBindingSafeUnboxArticlePubDate);
            DateBindings.setHtmlText(this.title, androidxDatabindingViewDataBindingSafeUnboxArticleTitle);
        }
    }
    // dirty flags: 0x1 article changed, 0x2 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
