/*
 * Binds one VideoItem into a RecyclerView row, loads its default thumbnail with Glide, and reports
 * clicks as type 1 with the row position.
 */
package editorial.ui;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.model.news.VideoItem;

import app.resources2.ViewIds;
import app.ui.binding.VideoItemBinding;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final VideoItemBinding binding;

    public VideoViewHolder(VideoItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(VideoItem news, OnItemClickListener openEditoListener, RequestManager glide) {
        binding.setVideo(news);
        binding.executePendingBindings();
        // The thumbnail URL comes through snippet, thumbnails and default, and a null at any step
        // throws here during bind. As in ArticleViewHolder, the placeholder becomes a default of
        // the shared RequestManager.
        glide
            .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_logo))
            .load(news.getSnippet().getThumbnails().getDefault().getUrl())
            .into((ImageView) binding.getRoot().findViewById(ViewIds.cover_image));

        // The position is read at click time, not captured at bind.
        binding.getRoot().setOnClickListener(view ->
            openEditoListener.onItemClick(1, getAdapterPosition())
        );
    }
}
