/*
 * Mutable holder for one dk record: a release id, a record id, a long value and a map of custom
 * string fields. Callers fill it through setters and check it with isValidForRecording or
 * isValidForRemoving before sending. DksPostRequest then reads it to build request properties,
 * turning the custom map into JSON through getJSONCustomKey.
 */
package com.quabedor.android.explorimmo.fcns;

import java.util.HashMap;

public class Dks {


    private static final String TAG = Dks.class.getSimpleName();

    // Fields for requests
    public static final String APPLICATION_RELEASE_ID_KEY = "_applicationReleaseID";
    /**
     * Parameter names under which DksPostRequest sends each field, together with the release id
     * key above.
     */
    public static final String CUSTOM_KEY_KEY = "_customKey";
    public static final String DK_ID_KEY = "_id";
    public static final String LONG_VALUE_KEY = "_longValue";

    private String mApplicationReleaseId;
    private HashMap<String, String> mCustomKey;
    private String mDkId;
    private String mLongValue;

    /**
     * Creates the map on first use, and a value for an existing key is replaced. When the map came
     * from setCustomKey, the caller's own map is the one changed.
     */
    public void addOrUpdateCustomKey(String fieldKey, String fieldValue) {
        if (mCustomKey == null) {
            mCustomKey = new HashMap<>();
        }
        mCustomKey.put(fieldKey, fieldValue);
    }

    /**
     * Empties the custom map before dropping it, so a map handed in through setCustomKey is also
     * emptied for any other holder of that map.
     */
    public void clear() {
        mDkId = null;
        mApplicationReleaseId = null;
        mLongValue = null;
        if (mCustomKey != null) {
            mCustomKey.clear();
        }
        mCustomKey = null;
    }

    public String getApplicationReleaseId() {
        return mApplicationReleaseId;
    }

    public HashMap<String, String> getCustomKey() {
        return mCustomKey;
    }

    public String getCustomKeyValue(String fieldKey) {
        if (mCustomKey != null) {
            return mCustomKey.get(fieldKey);
        }
        return null;
    }

    public String getDkId() {
        return mDkId;
    }

    /**
     * Builds a flat JSON object by hand and returns null when the map is null or empty. Key order
     * follows HashMap iteration, not insertion order. Only double quotes inside values are
     * escaped; keys are written as they are. A null value throws NullPointerException at the
     * escape step. Example: key note with value say "hi" gives {"note":"say \"hi\""}.
     */
    public String getJSONCustomKey() {
        String jsonCustomKey = null;

        if (mCustomKey != null && !mCustomKey.isEmpty()) {
            boolean isFirstIteration = true;

            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append("{");

            for (String key : mCustomKey.keySet()) {

                String value = mCustomKey.get(key);
                value = value.replaceAll("\"", "\\\\\"");
                // If it's the first iteration then we do not add the coma separator:
                if (!isFirstIteration) {
                    stringBuilder.append(",");
                }

                stringBuilder.append("\"");
                stringBuilder.append(key);
                stringBuilder.append("\"");
                stringBuilder.append(":");
                stringBuilder.append("\"");
                stringBuilder.append(value);
                stringBuilder.append("\"");

                isFirstIteration = false;
            }

            stringBuilder.append("}");

            jsonCustomKey = stringBuilder.toString();
        }

        return jsonCustomKey;
    }

    public String getLongValue() {
        return mLongValue;
    }

    /**
     * Never returns false. A missing or empty release id or long value throws FCNSException
     * instead, and the release id is checked first.
     */
    public boolean isValidForRecording() throws FCNSException {
        String applicationReleaseId = getApplicationReleaseId();

        if (applicationReleaseId == null || applicationReleaseId.isEmpty()) {
            throw new FCNSException("'applicationReleaseId' null or empty in Dks object!");
        }

        String longValue = getLongValue();

        if (longValue == null || longValue.isEmpty()) {
            throw new FCNSException("'longValue' null or empty in Dks object!");
        }

        return true;
    }

    /**
     * Same pattern as isValidForRecording, but removal needs the release id and the dk id instead
     * of the long value.
     */
    public boolean isValidForRemoving() throws FCNSException {
        String applicationReleaseId = getApplicationReleaseId();

        if (applicationReleaseId == null || applicationReleaseId.isEmpty()) {
            throw new FCNSException("'applicationReleaseId' null or empty in Dks object!");
        }

        String dkId = getDkId();

        if (dkId == null || dkId.isEmpty()) {
            throw new FCNSException("'dkId' null or empty in Dks object!");
        }

        return true;
    }

    public void removeCustomKey(String fieldKey) {
        if (mCustomKey != null) {
            mCustomKey.remove(fieldKey);
        }
    }

    public void setApplicationReleaseId(String applicationReleaseId) {
        mApplicationReleaseId = applicationReleaseId;
    }

    /**
     * Stores the given map itself, not a copy. Changes made through this object and through the
     * caller's reference affect each other.
     */
    public void setCustomKey(HashMap<String, String> customKey) {
        mCustomKey = customKey;
    }

    public void setDkId(String dkId) {
        mDkId = dkId;
    }

    public void setLongValue(String longValue) {
        mLongValue = longValue;
    }
}
