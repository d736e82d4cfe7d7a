/*
 * Abstract view model base that only requires subclasses to expose a mutable ParameterItem list.
 */
package app.adsearch.vm;

import androidx.lifecycle.ViewModel;

import com.quabedor.android.explorimmo.legacy.ParameterItem;

import java.util.ArrayList;

public abstract class BaseAdSearchViewModel extends ViewModel {
    public abstract ArrayList<ParameterItem> getParameterItems();
}
