package app.data.json;

import com.quabedor.android.explorimmo.data.model.ad.Photo;
import com.quabedor.android.explorimmo.data.model.ad.Url;
import com.quabedor.android.explorimmo.legacy.ParameterItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConverters {

    public static final JsonConverters instance = new JsonConverters();

    /**
     * Each array element is re-read as its own JSONObject with an int "order" and a string "url".
     * A missing "url" (Gson drops a null one) gives a null url; a missing "order" or a non-object
     * element throws JSONException. An empty array gives an empty
     * list.
     */
    public static final ArrayList<Photo> parsePhotos(String value) throws JSONException {
        ArrayList<Photo> photoList = new ArrayList<>();
        // serializePhotos writes a null list as "null".
        if (value == null || value.equals("null")) return null;
        JSONArray jsonArray = new JSONArray(value);

        for (int i = 0, length = jsonArray.length(); i < length; i++) {
            String photo = jsonArray.get(i).toString();
            JSONObject jsonObject = new JSONObject(photo);
            // The "url" value is itself a JSON string, so Gson parses it a second time into a Url.
            photoList.add(new Photo(jsonObject.getInt("order"), (new Gson())
                .fromJson(jsonObject.optString("url", null), Url.class)));
        }

        return photoList;
    }

    public static final String serializePhotos(ArrayList<Photo> photos) {
        Gson gson = new Gson();
        String string = gson.toJson(photos);
        return string;
    }

    public static final ArrayList<String> parseStrings(String value) {
        // The anonymous TypeToken keeps the element type, so Gson builds real elements of that
        // type instead of generic maps.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(value, type);
    }

    public static final String serializeStrings(ArrayList<String> strings) {
        Gson gson = new Gson();
        String string = gson.toJson(strings);
        return string;
    }

    /**
     * With Gson, a null input returns null rather than an empty list.
     */
    public static final ArrayList<ParameterItem> parseParameterItems(String value) {
        Type type = new TypeToken<ArrayList<ParameterItem>>() {
        }.getType();
        return new Gson().fromJson(value, type);
    }

    public static final String serializeParameterItems(ArrayList<ParameterItem> list) {
        Gson gson = new Gson();
        String string = gson.toJson(list);
        return string;
    }
}
