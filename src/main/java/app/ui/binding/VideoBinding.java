/*
 * Provides the abstract data-binding base for a video detail screen. It holds the share button,
 * scroll container, WebView, description, date and title views plus the bound VideoItem.
 * Subclasses implement setVideo to store the item and refresh the views, and getVideo returns the
 * last stored item.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quabedor.android.explorimmo.data.model.news.VideoItem;

public abstract class VideoBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView shareButton;

  @androidx.annotation.NonNull
  public final ScrollView scrollContent;

  @androidx.annotation.NonNull
  public final WebView coverVideo;

  @androidx.annotation.NonNull
  public final TextView description;

  @androidx.annotation.NonNull
  public final TextView pubDate;

  @androidx.annotation.NonNull
  public final TextView title;

  /**
   * Subclass setVideo implementations write this field and getVideo returns it; it is null until
   * first set.
   */
  public VideoItem mVideo;

  /**
   * The views are assigned in parameter order, so a subclass passing them in another order would
   * wire the wrong widgets.
   */
  public VideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shareButton, ScrollView scrollContent, WebView coverVideo, TextView description,
      TextView pubDate, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = shareButton;
    this.scrollContent = scrollContent;
    this.coverVideo = coverVideo;
    this.description = description;
    this.pubDate = pubDate;
    this.title = title;
  }

  public abstract void setVideo(@androidx.annotation.Nullable VideoItem Video);

  @androidx.annotation.Nullable
  public VideoItem getVideo() {
    return mVideo;
  }
}
