/*
 * Compares the items of a mixed list of articles and videos for DiffUtil.
 */
package editorial.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.quabedor.android.explorimmo.data.model.news.Article;
import com.quabedor.android.explorimmo.data.model.news.VideoItem;

import java.util.Objects;

public final class NewsDiffCallback extends DiffUtil.ItemCallback<Object> {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Two articles, or two videos, have the same contents when their ids match, whatever their
        // other fields hold. For example, two Article objects with equal ids but different titles
        // give true. Mixed pairs and other types fall back to equals.
        if (oldItem instanceof Article && newItem instanceof Article) {
            return Objects.equals(((Article) oldItem).getId(), ((Article) newItem).getId());
        } else if (oldItem instanceof VideoItem && newItem instanceof VideoItem) {
            return Objects.equals(((VideoItem) oldItem).getId(), ((VideoItem) newItem).getId());
        } else {
            return Objects.equals(oldItem, newItem);
        }
    }
}
