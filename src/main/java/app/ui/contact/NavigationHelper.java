package app.ui.contact;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.List;

/**
 * Bottom navigation with one back stack per tab: each navigation graph gets its own
 * NavHostFragment in the container, made the first time its menu item (whose id is the graph's
 * id) is selected, and kept detached while another tab shows.
 */
public final class NavigationHelper {

    /**
     * Shows the graph of the selected item (the first graph on a fresh start) and switches graphs
     * on each selection. Reselecting a tab pops it back to its start destination. The returned
     * LiveData holds the NavController of the tab on screen.
     */
    public static LiveData<NavController> attachNavigation(BottomNavigationView bottomNav, List<Integer> graphIds,
                                                           FragmentManager fragmentManager, int containerId, Intent intent) {
        final MutableLiveData<NavController> selectedController = new MutableLiveData<>();
        // The menu item of a graph has the id that the graph's root element declares.
        final SparseIntArray graphOfItem = new SparseIntArray();
        for (int graphId : graphIds) {
            graphOfItem.put(rootId(bottomNav.getResources(), graphId), graphId);
        }
        int selected = graphOfItem.get(bottomNav.getSelectedItemId(), graphIds.get(0));
        showGraph(fragmentManager, selected, containerId, selectedController);
        bottomNav.setOnNavigationItemSelectedListener(item -> {
            int graphId = graphOfItem.get(item.getItemId());
            if (graphId == 0) {
                return false;
            }
            showGraph(fragmentManager, graphId, containerId, selectedController);
            return true;
        });
        bottomNav.setOnNavigationItemReselectedListener(item -> {
            NavController controller = selectedController.getValue();
            if (controller != null) {
                controller.popBackStack(controller.getGraph().getStartDestination(), false);
            }
        });
        return selectedController;
    }

    private static int rootId(Resources resources, int graphId) {
        try (XmlResourceParser parser = resources.getXml(graphId)) {
            int event = parser.next();
            while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
                event = parser.next();
            }
            return parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0);
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphId, e);
        }
    }

    private static void showGraph(FragmentManager fragmentManager, int graphId, int containerId,
                                  MutableLiveData<NavController> selectedController) {
        String tag = "navHost#" + graphId;
        NavHostFragment host = (NavHostFragment) fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof NavHostFragment && fragment != host && !fragment.isDetached()) {
                transaction.detach(fragment);
            }
        }
        if (host == null) {
            host = NavHostFragment.create(graphId);
            transaction.add(containerId, host, tag);
        } else {
            transaction.attach(host);
        }
        transaction.setPrimaryNavigationFragment(host).commitNow();
        selectedController.setValue(host.getNavController());
    }
}
