/*
 * Captures ArrayList of ParameterItem as a Gson TypeToken so the property-type JSON parses into
 * that list type.
 */
package app.adsearch.vm;

import com.quabedor.android.explorimmo.legacy.ParameterItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ParameterItemListType extends TypeToken<ArrayList<ParameterItem>> {
}
