package app.adsearch.vm;

import c.s.j0;

import com.quabedor.android.explorimmo.legacy.ParameterItem;

import java.util.ArrayList;

/**
 * Shared base so screens can read the parameter items without knowing the concrete ViewModel.
 */
public abstract class BaseAdSearchViewModel extends j0 {
    public abstract ArrayList<ParameterItem> getParameterItems();
}
