/*
 * Provides the abstract data-binding base for one video list row, holding a thumbnail, three text
 * views and the bound VideoItem. Subclasses implement setVideo.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quabedor.android.explorimmo.data.model.news.VideoItem;

public abstract class VideoItemBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView thumbnail;

  @androidx.annotation.NonNull
  public final TextView description;

  @androidx.annotation.NonNull
  public final TextView publishedAt;

  @androidx.annotation.NonNull
  public final TextView title;

  /**
   * This holds the item last passed to setVideo. No getter is declared here, so code reads the
   * field directly.
   */
  public VideoItem mVideo;

  public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, TextView description, TextView publishedAt, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.description = description;
    this.publishedAt = publishedAt;
    this.title = title;
  }

  /**
   * Implementations accept null, as the annotation allows.
   */
  public abstract void setVideo(@androidx.annotation.Nullable VideoItem Video);
}
