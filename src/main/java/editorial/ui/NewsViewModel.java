/*
 * Loads news articles from MainApi and video news from VideoNewsApi as soon as it is built, and
 * exposes each as LiveData of NetworkResults. Each load first sets a loading state, then
 * subscribes on the io scheduler. It unwraps the response list with its mapper and delivers
 * success or failure on the main thread. All subscriptions go into one lazily created
 * CompositeDisposable, which onCleared disposes. currentPage is a plain field kept for callers.
 */
package editorial.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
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

public final class NewsViewModel extends ViewModel {
    /**
     * Defaults to 0; only the getter and setter touch it here.
     */
    public int currentPage;
    public final MainApi immoService;
    public final VideoNewsApi youtube;
    public final Lazy<CompositeDisposable> disposables;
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
        // Because both loads start here, the first observer already finds a loading or finished
        // state.
        loadArticles();
        loadVideos();
    }

    public final MutableLiveData<NetworkResults<List<Article>>> getArticles() {
        return articles;
    }

    public final void loadArticles() {
        articles.setValue(NetworkResults.Companion.loading(true));
        // Each call adds another subscription, and earlier ones stay in the composite until
        // onCleared. subscribeOn affects the whole upstream, so the map runs on the io thread even
        // though it comes first.
        getDisposables().add(immoService.getNews()
                .map(ArticlesMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<Article>>() {
                    @Override
                    public void onNext(List<Article> t) {
                        // observeOn has already moved delivery to the main thread, which setValue
                        // requires.
                        articles.setValue(NetworkResults.Companion.success(t));
                    }

                    @Override
                    public void onError(Throwable e) {
                        articles.setValue(NetworkResults.Companion.failure(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    public final void loadVideos() {
        videos.setValue(NetworkResults.Companion.loading(true));
        // Here the map comes after subscribeOn; either order runs it on the io thread.
        getDisposables().add(youtube.getVideoNews()
                .subscribeOn(Schedulers.io())
                .map(VideosMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<VideoItem>>() {
                    @Override
                    public void onNext(List<VideoItem> t) {
                        // postValue queues the value for the main thread even though this callback
                        // already runs there. Observers see the value on a later loop pass, and
                        // values posted before that pass replace each other.
                        videos.postValue(NetworkResults.Companion.success(t));
                    }

                    @Override
                    public void onError(Throwable e) {
                        videos.postValue(NetworkResults.Companion.failure(e));
                    }

                    @Override
                    public void onComplete() {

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
        // Disposing cancels both requests still in flight; any later add on a disposed composite
        // disposes the new subscription at once.
        getDisposables().dispose();
        super.onCleared();
    }

    public final CompositeDisposable getDisposables() {
        return disposables.getValue();
    }

}
