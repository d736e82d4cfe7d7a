/*
 * Unwraps the article list from an Articles response for NewsViewModel.loadArticles. If
 * getArticles returned null, RxJava's map would signal a NullPointerException to onError.
 */
package editorial.ui;

import io.reactivex.functions.Function;
import com.quabedor.android.explorimmo.data.model.news.Article;
import com.quabedor.android.explorimmo.data.model.news.Articles;

import java.util.List;

public final class ArticlesMapper implements Function<Articles, List<Article>> {
    public static final ArticlesMapper INSTANCE = new ArticlesMapper();

    @Override
    public final List<Article> apply(Articles it) {
        return it.getArticles();
    }
}
