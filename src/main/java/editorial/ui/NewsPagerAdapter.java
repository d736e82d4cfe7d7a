/*
 * Gives a ViewPager one EditorialDetailFragment per page, choosing the fragment by the type of the
 * item at that position in the editorials list.
 */
package editorial.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quabedor.android.explorimmo.data.model.news.VideoItem;

import java.util.List;

public final class NewsPagerAdapter extends FragmentPagerAdapter {
    public final List<Object> editorials;
    /**
     * The page count is passed in separately from the list; a null count yields zero pages.
     */
    public final Integer pageCount;

    @SuppressWarnings("unchecked")
    public NewsPagerAdapter(FragmentManager fm, List<? extends Object> editorials, Integer pageCount) {
        super(fm);
        // This is an unchecked cast of the wildcard list; the list is only read here.
        this.editorials = (List<Object>) editorials;
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount != null ? pageCount : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Page type 1 shows a video, 0 an article
        Fragment fragment;
        if (editorials.get(position) instanceof VideoItem) {
            // With editorials [Article, VideoItem], position 1 builds newInstance(1, 1) and
            // position 0 builds newInstance(0, 0).
            fragment = EditorialDetailFragment.Companion.newInstance(1, position);
        } else {
            fragment = EditorialDetailFragment.Companion.newInstance(0, position);
        }
        return fragment;
    }
}
