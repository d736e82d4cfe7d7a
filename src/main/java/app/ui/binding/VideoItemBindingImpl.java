/*
 * Binds one video list row. The constructor maps five slots and hands them to VideoItemBinding.
 * setVideo and invalidateAll set bits in a synchronized dirty-flag word and request a rebind.
 * executeBindings takes and clears them, then fills description, published date and title from the
 * item's snippet. The thumbnail is only exposed and is not loaded here.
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
import com.quabedor.android.explorimmo.data.model.news.VideoItem;

public class VideoItemBindingImpl extends VideoItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The thumbnail is located through the cover_image id into slot 4, matching the cast in
        // the constructor.
        sViewsWithIds.put(R.id.cover_image, 4);
    }
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    public VideoItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has five slots: root in 0, then title, published date and description in 1 to
        // 3, and the thumbnail in 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public VideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.description.setTag(null);
        this.publishedAt.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The rebind-everything bit makes the first pass fill all three text views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
          // A nonzero word, including the all-ones start value, means a rebind is owed.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
    }

    @Override
    public void setVideo(@androidx.annotation.Nullable VideoItem Video) {
        this.mVideo = Video;
        synchronized(this) {
            // The bit is OR-ed so that a full rebind already queued is preserved.
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is reported for the video variable, the same as in the detail binding.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any other variable id is declined with false.
        if (com.quabedor.android.explorimmo.BR.video == variableId) {
            setVideo((VideoItem) variable);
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
            // Assignment is enough, since 0x2 alone satisfies the 0x3 check below.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a concurrent change for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String snippetDescription = null;
        java.lang.String snippetTitle = null;
        com.quabedor.android.explorimmo.data.model.news.Snippet videoSnippet = null;
        java.lang.String snippetPublishedAt = null;
        com.quabedor.android.explorimmo.data.model.news.VideoItem video = mVideo;

        // Either the video-changed bit (0x1) or the full-rebind bit (0x2) triggers the reads and
        // writes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (video != null) {
                    // read Video.snippet
                    videoSnippet = video.getSnippet();
                }


                // A null video or a missing snippet leaves every string null instead of throwing.
                if (videoSnippet != null) {
                    // read Video.snippet.description
                    snippetDescription = videoSnippet.getDescription();
                    // read Video.snippet.title
                    snippetTitle = videoSnippet.getTitle();
                    // read Video.snippet.publishedAt
                    snippetPublishedAt = videoSnippet.getPublishedAt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DateBindings.setHtmlText(this.description, snippetDescription);
            // The date is formatted through DateBindings.setDate, while description and title use
            // setHtmlText.
            DateBindings.setDate(this.publishedAt, snippetPublishedAt);
            DateBindings.setHtmlText(this.title, snippetTitle);
        }
    }
    // dirty flags: 0x1 video changed, 0x2 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
