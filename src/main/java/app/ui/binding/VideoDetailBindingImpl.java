/*
 * Binds the video detail layout. The constructor maps seven view slots and hands them to
 * VideoBinding. setVideo and invalidateAll mark a synchronized dirty-flag word and request a
 * rebind. executeBindings takes and clears the flags, reads the snippet behind two null checks,
 * and writes description, date and title. The WebView, share button and scroll container are only
 * exposed as references.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.util.DateBindings;

import com.quabedor.android.explorimmo.data.model.news.VideoItem;
import com.fenmelio.appconsent.core.R;

public class VideoDetailBindingImpl extends VideoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Content, cover video and share button occupy slots 4, 5 and 6, which must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(com.quabedor.android.explorimmo.R.id.cover_video, 5);
        sViewsWithIds.put(com.quabedor.android.explorimmo.R.id.btn_share, 6);
    }
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    public VideoDetailBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Slot 0 is the root layout, and slots 1 to 3 hold title, date and description, the views
        // filled by executeBindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public VideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, consistent with onFieldChange handling none.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ScrollView) bindings[4]
            , (WebView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.description.setTag(null);
        this.pubDate.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This sets the rebind-everything bit so the first pass fills all three text views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
          // Any nonzero flag, including the all-ones initial value, means bindings are pending.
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
            // The bit is OR-ed in so that a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is sent here, whereas the article bindings send 1.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only the video variable is consumed; any other id returns false.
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
            // Plain assignment suffices because 0x2 alone passes the 0x3 mask below.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared atomically, so a setVideo call during this pass marks
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String snippetDescription = null;
        java.lang.String snippetTitle = null;
        com.quabedor.android.explorimmo.data.model.news.Snippet videoSnippet = null;
        java.lang.String snippetPublishedAt = null;
        com.quabedor.android.explorimmo.data.model.news.VideoItem video = mVideo;

        // Mask 0x3 matches either the video-changed bit or the rebind-everything bit. For example,
        // 0x1 after setVideo and 0x2 after invalidateAll both refresh the views.
        if ((dirtyFlags & 0x3L) != 0) {



                // The snippet is only read when a video is bound, and otherwise it stays null.
                if (video != null) {
                    // read Video.snippet
                    videoSnippet = video.getSnippet();
                }


                // A null video or a video without a snippet leaves all three strings null.
                // Checking both levels keeps either case from throwing.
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
            // The published time goes through DateBindings.setDate, not the setDateWithMillis
            // helper the article bindings use.
            DateBindings.setDate(this.pubDate, snippetPublishedAt);
            DateBindings.setHtmlText(this.title, snippetTitle);
        }
    }
    // dirty flags: 0x1 video changed, 0x2 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
