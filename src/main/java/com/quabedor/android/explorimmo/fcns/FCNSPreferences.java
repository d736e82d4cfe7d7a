package com.quabedor.android.explorimmo.fcns;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores FCNS and GCM registration data in the shared preferences
 */

public class FCNSPreferences {

    private final static String TAG = FCNSPreferences.class.getSimpleName();

    /**
     * Every value lives in this preferences file, so renaming it leaves values already stored
     * under the old name unread.
     */
    private static final String SHARED_PREFERENCES_NAME = "GCM_FCNS_Informations";

    // Setup here all needed keys
    private static final String FCNS_RELEASE_ID_KEY = "FCNS_RELEASE_ID_KEY";
    /**
     * These strings are the keys on disk, so renaming one loses the value stored under it.
     */
    private static final String DEVICE_ID = "DEVICE_ID";
    private static final String GCM_SENDER_ID_KEY = "GCM_SENDER_ID_KEY";
    private static final String GCM_TOKEN_KEY = "GCM_TOKEN_KEY";
    private static final String USER_EMAIL = "USER_EMAIL";
    private static final String TOKEN_SENT_TO_SERVER = "TOKEN_SENT_TO_SERVER";
    private static final String FCNS_MIGRATION_DONE = "FCNS_MIGRATION_DONE";

    /**
     * Save Device ID
     * @param context Context
     * @param deviceId Device ID
     */
    public static synchronized void storeDeviceId(Context context, String deviceId){
        // A null or empty ID is rejected and any earlier ID stays in place, so resetDeviceId is
        // the only way to clear it.
        store(context, DEVICE_ID, deviceId);
    }

    /**
     * Remove Device ID
     * @param context Context
     */
    public static synchronized boolean resetDeviceId(Context context){
        return reset(context, DEVICE_ID);
    }

    /**
     * Load  Device ID
     * @param context Context
     */
    public static synchronized String loadDeviceId(Context context){
        return loadString(context, DEVICE_ID);
    }

    /**
     * Save FCNS Release ID
     * @param context Context
     * @param releaseId Release ID
     */
    public static synchronized void storeFcnsReleaseId(Context context, String releaseId){
        store(context, FCNS_RELEASE_ID_KEY, releaseId);
    }

    /**
     * Remove FCNS Release ID
     * @param context Context
     */
    public static synchronized boolean resetFcnsReleaseId(Context context){
        return reset(context, FCNS_RELEASE_ID_KEY);
    }

    /**
     * Load  FCNS Release ID
     * @param context Context
     */
    public static synchronized String loadFcnsReleaseId(Context context){
        return loadString(context, FCNS_RELEASE_ID_KEY);
    }

    /**
     * Save GCM Sender Id
     * @param context Context
     * @param senderId Sender ID
     */
    public static synchronized void storeGcmSenderId(Context context, String senderId){
        store(context, GCM_SENDER_ID_KEY, senderId);
    }

    /**
     * Load  GCM Sender Id
     * @param context Context
     */
    public static synchronized String loadGcmSenderId(Context context){
        return loadString(context, GCM_SENDER_ID_KEY);
    }

    /**
     * Save Google Cloud Messaging application Token
     * @param context Context
     * @param gcmToken GCM token
     */
    public static synchronized void storeGcmToken(Context context, String gcmToken){
        store(context, GCM_TOKEN_KEY, gcmToken);
    }

    /**
     * Remove Google Cloud Messaging application Token
     * @param context Context
     */
    public static synchronized boolean resetGcmToken(Context context){
        return reset(context, GCM_TOKEN_KEY);
    }

    /**
     * Load Google Cloud Messaging token
     * @param context Context
     */
    public static synchronized String loadGcmToken(Context context){
        return loadString(context, GCM_TOKEN_KEY);
    }

    /**
     * Save user email
     * @param context Context
     * @param email user email
     */
    public static synchronized void storeUserEmail(Context context, String email){
        store(context, USER_EMAIL, email);
    }

    /**
     * Remove user email
     * @param context Context
     */
    public static synchronized boolean resetUserEmail(Context context){
        return reset(context, USER_EMAIL);
    }

    /**
     * Load user email
     * @param context Context
     */
    public static synchronized String loadUserEmail(Context context){
        return loadString(context, USER_EMAIL);
    }

    /**
     * Save state of token sending to server
     * @param context Context
     * @param sentToServer whether the token was sent
     */
    public static synchronized void storeTokenSentToServer(Context context, boolean sentToServer){
        // The boolean store has no value check, so false is written as an entry rather than
        // removing the key.
        store(context, TOKEN_SENT_TO_SERVER, sentToServer);
    }

    /**
     * Load state of token sending to server
     * @param context Context
     */
    public static synchronized boolean loadTokenSentToServer(Context context){
        // Returns false both when the flag was never stored and when it was stored as false.
        return loadBoolean(context, TOKEN_SENT_TO_SERVER);
    }

    /**
     * Save state of FCNS migration done
     * @param context Context
     * @param migrationDone whether the migration is done
     */
    public static synchronized void storeFcnsMigrationDone(Context context, boolean migrationDone){
        store(context, FCNS_MIGRATION_DONE, migrationDone);
    }

    /**
     * Load state of FCNS migration
     * @param context Context
     */
    public static synchronized boolean loadFcnsMigrationDone(Context context){
        return loadBoolean(context, FCNS_MIGRATION_DONE);
    }

    /**
     * Save a key/value preference into application preferences
     * @param context Context
     * @param key key
     * @param value value
     * @return boolean
     */
    private static synchronized boolean store(Context context, String key, boolean value){
        // Returns false without writing when there is no context or no key, so callers cannot tell
        // this apart from a failed write.
        if(context == null)return false;
        if(key == null || key.isEmpty())return false;

        // Each public method holds the class lock, so calls from different threads run one at a
        // time within this process.
        SharedPreferences preferences = context.getSharedPreferences(FCNSPreferences.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // commit() writes synchronously on the calling thread and reports whether the write
        // succeeded.
        return preferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Save a key/value preference into application preferences
     * @param context Context
     * @param key key
     * @param value value
     * @return boolean
     */
    private static synchronized boolean store(Context context, String key, String value){
        if(context == null)return false;
        if(key == null || key.isEmpty())return false;
        // Empty strings are refused, so a string key is either absent or non-empty after a write
        // through this class.
        if(value == null || value.isEmpty())return false;

        SharedPreferences preferences = context.getSharedPreferences(FCNSPreferences.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        return preferences.edit().putString(key, value).commit();
    }

    /**
     * Load a key/value boolean preference from the application preferences
     * @param context Context
     * @param key key
     * @return boolean
     */
    private static synchronized boolean loadBoolean(Context context, String key){
        if(context == null)return false;
        if(key == null || key.isEmpty())return false;

        SharedPreferences preferences = context.getSharedPreferences(FCNSPreferences.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        boolean value = false;

        // getBoolean throws ClassCastException if the key holds another type; that case reads as
        // false, the same as an unset key.
        try {
            value = preferences.getBoolean(key, false);
        }catch (ClassCastException exception){
            value = false;
        }
        return value;
    }

    /**
     * Load a key/value string preference from the application preferences
     * @param context Context
     * @param key key
     * @return String
     */
    private static synchronized String loadString(Context context, String key){
        if(context == null)return null;
        if(key == null || key.isEmpty())return null;

        SharedPreferences preferences = context.getSharedPreferences(FCNSPreferences.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String value = null;

        try {
            // A non-string entry under this key reads as null, the same as a missing one.
            value = preferences.getString(key, null);
        }catch (ClassCastException exception){
            value = null;
        }
        return value;
    }

    /**
     * Remove a key/value from the application preferences
     * @param context Context
     * @param key key
     * @return boolean
     */
    private static synchronized boolean reset(Context context, String key){
        if(context == null)return false;
        if(key == null || key.isEmpty())return false;

        SharedPreferences preferences = context.getSharedPreferences(FCNSPreferences.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Removal is written with commit(), so the result says whether the write reached storage.
        return preferences.edit().remove(key).commit();
    }
}
