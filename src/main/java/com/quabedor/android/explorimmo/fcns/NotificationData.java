/*
 * Turns the key/value data of an incoming push message into a notification DTO. The constructor
 * sorts each key into a known field: category, collapse key, saved-search ID, badge or body. It
 * skips the "notification" entry and collects any other key into custom_key. isSearchSaved then
 * tells whether the message points at a saved search, and NotificationFactory reads body, badge
 * and dks_id to build what is shown.
 */
package com.quabedor.android.explorimmo.fcns;

import android.util.Log;

import androidx.collection.ArrayMap;

import java.util.Map;
import java.util.Set;

/**
 * Object which wraps some data included in a GCM message
 */
public class NotificationData {

    private final static String TAG = NotificationData.class.getSimpleName();

    private static final String NOTIFICATION_BADGE_KEY = "badge";
    private static final String NOTIFICATION_NOTIFICATION_KEY = "notification";
    private static final String NOTIFICATION_BODY_KEY = "body";
    private static final String NOTIFICATION_COLLAPSE_KEY_KEY = "collapse_key";
    private static final String NOTIFICATION_CATEGORY_KEY = "category";
    private static final String NOTIFICATION_DKS_ID_KEY = "dks_id";
    private static final String NOTIFICATION_CATEGORY_SAVED_SEARCH_VALUE = "searchSaved";

    public Integer badge;
    public String body;
    public String collapse_key;
    public String category;
    public String dks_id;
    /**
     * Created on the first unknown key, so it stays null when every key is known.
     */
    public ArrayMap<String, String> custom_key;
    public final String from;

    /**
     *
     * @param from sender of the message
     * @param data message data
     *
     * Generate from the data map the DTO object containing notification data
     */
    public NotificationData(String from, Map<String, String> data){
        this.from = from;
        // A null map leaves every field null except from.
        if(null != data) {
            Set<String> keys = data.keySet();
            if (null != keys) {
                for (String activeKey : keys) {
                    if(activeKey.equals(NotificationData.NOTIFICATION_CATEGORY_KEY)){
                        category = data.get(NotificationData.NOTIFICATION_CATEGORY_KEY);
                    }
                    else if(activeKey.equals(NotificationData.NOTIFICATION_COLLAPSE_KEY_KEY)){
                        collapse_key = data.get(NotificationData.NOTIFICATION_COLLAPSE_KEY_KEY);
                    }
                    else if(activeKey.equals(NotificationData.NOTIFICATION_NOTIFICATION_KEY)){
                        // The [notification] value is not stored
                    }
                    else if(activeKey.equals(NotificationData.NOTIFICATION_DKS_ID_KEY)){
                        dks_id = data.get(NotificationData.NOTIFICATION_DKS_ID_KEY);
                    }
                    else if(activeKey.equals(NotificationData.NOTIFICATION_BADGE_KEY)){
                        try{
                            // Only a positive number becomes the badge: "3" sets 3, while "0" or
                            // "-2" leaves the field unchanged. Unparsable or null text throws and
                            // resets it to null.
                            int potentialBadge = Integer.parseInt(data.get(NotificationData.NOTIFICATION_BADGE_KEY));
                            if(potentialBadge > 0){
                                badge = potentialBadge;
                            }
                        }
                        catch (Exception exception){
                            badge = null;
                        }
                    }
                    else if(activeKey.equals(NotificationData.NOTIFICATION_BODY_KEY)){
                        body = data.get(NotificationData.NOTIFICATION_BODY_KEY);
                    }
                    else {
                        if(null == custom_key){
                            custom_key = new ArrayMap<>();
                        }
                        // A null value is stored as empty text, so every entry added here maps to
                        // a non-null string.
                        custom_key.put(activeKey, null != data.get(activeKey) ? data.get(activeKey) : "");
                    }
                }
            }
        }
    }

    /**
     * True only for category "searchSaved" with a dks_id that parses to a long above zero. "42"
     * gives true; "0" gives false, and "abc" gives false and is logged.
     */
    public boolean isSearchSaved(){
        boolean returnedValue = false;


        if(null != category && category.equals(NotificationData.NOTIFICATION_CATEGORY_SAVED_SEARCH_VALUE)){
            if(null != dks_id && !dks_id.isEmpty()) {
                try {
                    long dks = Long.parseLong(dks_id);
                    returnedValue = (dks) > 0L;
                } catch (NumberFormatException exception) {
                    Log.e(NotificationData.TAG, exception.getMessage());
                }
            }
        }

        return returnedValue;
    }
}
