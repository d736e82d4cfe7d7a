package editorial.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.news.Article;
import com.quabedor.android.explorimmo.data.model.news.VideoItem;

import app.network.api.MainApi;
import app.network.api.VideoNewsApi;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds news articles and videos for the news screens.
 */
public final class NewsViewModel extends ViewModel {
    /**
     * Stays 0 until setCurrentPage is called.
     */
    public int currentPage;
    public final MainApi immoService;
    public final VideoNewsApi youtube;
    public final Lazy<h.b.t.b_2> disposables;
    public final MutableLiveData<NetworkResults<List<Article>>> articles;
    public final MutableLiveData<NetworkResults<List<VideoItem>>> videos;

    public NewsViewModel(
            MainApi immoService,
            VideoNewsApi youtube) {
        super();
        this.immoService = immoService;
        this.youtube = youtube;
        this.disposables = LazyKt.lazy(DisposableFactory.INSTANCE);
        this.articles = new MutableLiveData<>();
        this.videos = new MutableLiveData<>();
        // Both requests start at construction, so the first observer already finds a loading
        // result in each LiveData.
        loadArticles();
        loadVideos();
    }

    public final MutableLiveData<NetworkResults<List<Article>>> getArticles() {
        return articles;
    }

    public final void loadArticles() {
        // setValue must run on the main thread, so loadArticles must be called from it.
        articles.setValue(NetworkResults.Companion.loading(true));
        // The subscription goes into the shared container, which onCleared disposes.
        getDisposables().b(immoService.getNews()
                .D(ArticlesMapper.INSTANCE)
                .Q(h.b.z.a.c())
                .G(h.b.s.c.a.a())
                .R(new h.b.x.a<List<Article>>() {
                    @Override
                    public void d(List<Article> t) {
                        articles.setValue(NetworkResults.Companion.success(t));
                    }

                    @Override
                    public void onError(Throwable e) {
                        articles.setValue(NetworkResults.Companion.failure(e));
                    }

                    @Override
                    public void c() {

                    }
                })
        );
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    public final void loadVideos() {
        videos.setValue(NetworkResults.Companion.loading(true));
        getDisposables().b(youtube.getVideoNews()
                .Q(h.b.z.a.c())
                .D(VideosMapper.INSTANCE)
                .G(h.b.s.c.a.a())
                .R(new h.b.x.a<List<VideoItem>>() {
                    @Override
                    public void d(List<VideoItem> t) {
                        // postValue may be called from any thread; if several posts arrive before
                        // delivery, only the last one reaches observers.
                        videos.postValue(NetworkResults.Companion.success(t));
                    }

                    @Override
                    public void onError(Throwable e) {
                        videos.postValue(NetworkResults.Companion.failure(e));
                    }

                    @Override
                    public void c() {

                    }
                }));
    }

    public final MutableLiveData<NetworkResults<List<VideoItem>>> getVideos() {
        return videos;
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public void onCleared() {
        // Both load requests were added to this container, so this one call covers them.
        getDisposables().dispose();
        super.onCleared();
    }

    public final h.b.t.b_2 getDisposables() {
        return disposables.getValue();
    }

}
