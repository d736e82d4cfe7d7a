package app.network.api;

import com.quabedor.android.explorimmo.data.model.news.VideoNews;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * The news videos shown beside the articles.
 */
public interface VideoNewsApi {
    @GET("videos")
    Observable<VideoNews> getVideoNews();
}
