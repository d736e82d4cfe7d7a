/*
 * Binds one Article into a RecyclerView row: it sets the data-binding fields, loads a cover image
 * with Glide using the logo as placeholder, and reports a click as type 0 with the row's position.
 */
package editorial.ui;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.model.news.Article;

import app.ui.binding.ArticleItemBinding;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    public final ArticleItemBinding binding;

    public ArticleViewHolder(ArticleItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(Article news, OnItemClickListener onOpenEditoListener, RequestManager glide) {
        binding.setArticle(news);
        // Runs the binding now rather than on the next frame, so a recycled row does not briefly
        // show the previous article.
        binding.executePendingBindings();
        // applyDefaultRequestOptions changes the defaults of the RequestManager passed in, so the
        // placeholder also applies to later loads made through it.
        glide
            .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_logo))
            .load(news.getImage())
            .into((ImageView) itemView.findViewById(R.id.cover_image));

        // The position is read when the click happens, so it follows any moves made after binding.
        itemView.setOnClickListener(view -> onOpenEditoListener.onItemClick(0, getAdapterPosition()));
    }
}
