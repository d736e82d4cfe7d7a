/*
 * Unwraps the item list from a VideoNews response for NewsViewModel.loadVideos. A null list from
 * getItems would reach onError as a NullPointerException from RxJava's map.
 */
package editorial.ui;

import io.reactivex.functions.Function;
import com.quabedor.android.explorimmo.data.model.news.VideoItem;
import com.quabedor.android.explorimmo.data.model.news.VideoNews;

import java.util.List;

public final class VideosMapper implements Function<VideoNews, List<VideoItem>> {
    public static final VideosMapper INSTANCE = new VideosMapper();

    @Override
    public final List<VideoItem> apply(VideoNews it) {
        return it.getItems();
    }
}
