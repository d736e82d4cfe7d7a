/*
 * Provides the abstract data-binding base for one article list row. It holds the cover image,
 * divider and four text views plus the bound Article. Subclasses implement setArticle to store the
 * article and refresh the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quabedor.android.explorimmo.data.model.news.Article;

public abstract class ArticleItemBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView coverImage;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final TextView author;

  @androidx.annotation.NonNull
  public final TextView description;

  @androidx.annotation.NonNull
  public final TextView pubDate;

  @androidx.annotation.NonNull
  public final TextView title;

  /**
   * This holds the article last passed to setArticle. Unlike ArticleBinding, no getter is
   * declared, so code reads the field directly.
   */
  public Article mArticle;

  public ArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, View divider, TextView author, TextView description, TextView pubDate,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.divider = divider;
    this.author = author;
    this.description = description;
    this.pubDate = pubDate;
    this.title = title;
  }

  /**
   * Implementations are expected to accept null, as the annotation allows.
   */
  public abstract void setArticle(@androidx.annotation.Nullable Article Article);
}
