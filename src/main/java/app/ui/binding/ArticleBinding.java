/*
 * Provides the abstract data-binding base for an article detail screen. It holds references to the
 * share button, scroll container, cover image, divider, four text views and progress bar, plus the
 * bound Article. Subclasses implement setArticle to store the article and schedule the views to
 * refresh. getArticle returns whatever was last stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.quabedor.android.explorimmo.data.model.news.Article;

public abstract class ArticleBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView shareButton;

  @androidx.annotation.NonNull
  public final NestedScrollView scrollContent;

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

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  /**
   * Subclass setArticle implementations write this field and getArticle reads it back; it stays
   * null until an article is first set.
   */
  public Article mArticle;

  /**
   * The views are stored exactly as passed, so a subclass must supply them in this parameter order
   * or the fields will point at the wrong widgets.
   */
  public ArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shareButton, NestedScrollView scrollContent, ImageView coverImage, View divider,
      TextView author, TextView description, TextView pubDate, TextView title,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = shareButton;
    this.scrollContent = scrollContent;
    this.coverImage = coverImage;
    this.divider = divider;
    this.author = author;
    this.description = description;
    this.pubDate = pubDate;
    this.title = title;
    this.progressBar = progressBar;
  }

  public abstract void setArticle(@androidx.annotation.Nullable Article article);

  @androidx.annotation.Nullable
  public Article getArticle() {
    return mArticle;
  }
}
