/*
 * Holds the values a device registration needs: fields the caller sets (app code, device URI,
 * version, sandbox flag, release id, email) and device facts (country, language, time zone, model,
 * OS release, platform). The device-fact getters fill themselves on first read from the default
 * Locale, TimeZone or Build and then cache the result. A setter replaces a cached value, even
 * after it has been read. generateAndSetIdentifier fills the identifier from preferences or
 * through DeviceInfo, isValidFoRegisterDevice checks the required fields, and ReleaseRequest turns
 * the object into request parameters.
 */
package com.quabedor.android.explorimmo.fcns;

import android.content.Context;
import android.os.Build;

import app.util.AndroidUtilsKt;

import java.util.Locale;
import java.util.TimeZone;

public class Release {

    private static final String TAG = "Release";

    /**
     * Fallbacks: the platform default is used when no platform is set, the version default when
     * the version is null or empty, and the OS release default when Build reports none.
     */
    public static final String DEFAULT_PLATFORM_VALUE = "ANDR";
    public static final String DEFAULT_VERSION_VALUE = "1.0";
    public static final String DEFAULT_OS_RELEASE_VALUE = "xxx";


    /**
     * Parameter names under which ReleaseRequest sends each field; KEY carries the value of the
     * key field.
     */
    public static final String RELEASE_ID_KEY   = "_id";
    public static final String APP_CODE_KEY     = "_appCode";
    public static final String VERSION_KEY      = "_version";
    public static final String SANDBOX_KEY      = "_sandbox";
    public static final String COUNTRY_ID_KEY   = "_countryID";
    public static final String PLATFORM_KEY     = "_platform";
    public static final String DEVICE_MODEL_ID_KEY = "_deviceModelID";
    public static final String OS_RELEASE_KEY  = "_osRelease";
    public static final String LANGUAGE_ID_KEY = "_languageID";
    public static final String IDENTIFIER_KEY  = "_identifier";
    public static final String DEVICE_URI_KEY  = "_deviceUri";
    public static final String EMAIL_KEY       = "_email";
    public static final String TIME_ZONE_KEY   = "_timeZone";
    public static final String KEY = "key";

    private String key;

    /*****************************************************Variables a renseigner ****
     *****************************************************/
    private String mReleaseId;
    private String mAppCode;
    private String mVersion;
    /**
     * Stays 0 unless setSandbox is called; ReleaseRequest sends it as decimal text.
     */
    private int mSandbox = 0;
    private String mDeviceUri;
    private String mEmail;
    /*****************************************************************************/

    // autoFill get For
    private String _countryId = null;
    private String _deviceModelId = null;
    private String _identifier = null;
    private String _languageId = null;
    private String _osRelease = null;
    private String _platform = null;
    private String _timeZone = null;

    public Release()
    {

        key = "YOUR_FCNS_KEY";
    }

    /**
     * A non-empty id already in preferences is used at once. Otherwise the identifier is set only
     * when DeviceInfo invokes the listener, and the listener also stores the id, so later calls
     * take the first path. Until the listener runs, getIdentifier returns whatever was set before.
     */
    public void generateAndSetIdentifier(Context context)
    {
        String deviceID = FCNSPreferences.loadDeviceId(context);
        if (deviceID == null || deviceID.isEmpty())
        {
            DeviceInfo.getDeviceId(context, new DeviceInfo.OnDeviceIdListener() {
                @Override
                public void onDeviceId(String deviceID)
                {
                    setIdentifier(deviceID);
                    // save in pref
                    FCNSPreferences.storeDeviceId(context, deviceID);
                }
            });
        }
        else
            setIdentifier(deviceID);
    }

    public String getAppCode()
    {
        return mAppCode;
    }

    public String getCountryId()
    {
        if (_countryId == null) _countryId = Locale.getDefault().getCountry();
        return _countryId;
    }

    /**
     * Built once as the manufacturer, a hyphen, then the model. A null part is left out but the
     * hyphen always stays: a null manufacturer with model "X1" gives "-X1".
     */
    public String getDeviceModelId()
    {
        if (_deviceModelId == null) {
            _deviceModelId = "";
            if (Build.MANUFACTURER != null) _deviceModelId += Build.MANUFACTURER;
            _deviceModelId += "-";
            if (Build.MODEL != null) _deviceModelId += Build.MODEL;
        }
        return _deviceModelId;
    }

    public String getDeviceUri()
    {
        return mDeviceUri;
    }

    public String getEmail()
    {
        return mEmail;
    }

    public String getIdentifier()
    {
        return _identifier;
    }

    public String getKey()
    {
        return key;
    }

    public String getLanguageId()
    {
        if (_languageId == null) _languageId = Locale.getDefault().getLanguage();
        return _languageId;
    }

    public String getOsRelease()
    {
        // The assignment inside the condition copies Build.VERSION.RELEASE first. The default
        // applies only when that is null too.
        if ((_osRelease == null) && ((_osRelease = Build.VERSION.RELEASE) == null)) _osRelease = DEFAULT_OS_RELEASE_VALUE;
        return _osRelease;
    }

    public String getPlatform()
    {
        if (_platform == null) _platform = DEFAULT_PLATFORM_VALUE;
        return _platform;
    }

    public String getReleaseId()
    {
        return mReleaseId;
    }

    public int getSandbox()
    {
        return mSandbox;
    }

    public String getTimeZone()
    {
        if (_timeZone == null) _timeZone = TimeZone.getDefault().getID();
        return _timeZone;
    }

    /**
     * The default is not stored: an unset or empty version reads as "1.0" on every call and
     * mVersion stays unchanged.
     */
    public String getVersion()
    {
        return (mVersion == null || mVersion.isEmpty()) ? DEFAULT_VERSION_VALUE : mVersion;
    }


    /**
     * Returns true or throws, never false. The checks run in the order app code, device URI, OS
     * release, platform, version, so the message names the first field that fails. Sandbox is read
     * but not checked, and release id, email and identifier are not required. getOsRelease and
     * getPlatform fall back when their field is null, so those two checks fail only after an empty
     * string is set explicitly.
     */
    public boolean isValidFoRegisterDevice() throws FCNSException
    {
        String appCode = getAppCode();
        String deviceUri = getDeviceUri();
        String osRelease = getOsRelease();
        String plateform = getPlatform();
        int sandbox = getSandbox();
        String version = getVersion();

        if (appCode == null || appCode.isEmpty())
            throw new FCNSException("'appCode' null or empty in Release object!");

        if (deviceUri == null || deviceUri.isEmpty())
            throw new FCNSException("'deviceUri' null or empty in Release object!");

        if (osRelease == null || osRelease.isEmpty())
            throw new FCNSException("'osRelease' null or empty in Release object!");

        if (plateform == null || plateform.isEmpty())
            throw new FCNSException("'plateform' null or empty in Release object!");

        if (version == null || version.isEmpty())
            throw new FCNSException("'version' null or empty in Release object!");

       return true;
    }


    public void setAppCode(String appCode)
    {
        mAppCode = appCode;
    }

    /**
     * Passing null to this or any other setter of a lazily detected field makes the next getter
     * call detect the value again.
     */
    public void setCountryId(String countryId)
    {
        _countryId = countryId;
    }

    public void setDeviceModelId(String deviceModelId)
    {
        _deviceModelId = deviceModelId;
    }

    public void setDeviceUri(String deviceUri)
    {
        mDeviceUri = deviceUri;
    }

    public void setEmail(String email)
    {
        mEmail = email;
    }

    public void setIdentifier(String identifier)
    {
        _identifier = identifier;
    }

    public void setLanguageId(String languageId)
    {
        _languageId = languageId;
    }

    public void setOsRelease(String osRelease)
    {
        _osRelease = osRelease;
    }

    public void setPlatform(String platform)
    {
        _platform = platform;
    }

    public void setReleaseId(String releaseId)
    {
        mReleaseId = releaseId;
    }

    public void setSandbox(int sandbox)
    {
        mSandbox = sandbox;
    }

    public void setTimeZone(String timeZone)
    {
        _timeZone = timeZone;
    }

    public void setVersion(String version)
    {
        mVersion = version;
    }

    /**
     * Overwrites any version passed to setVersion with the app's version name as returned by
     * AndroidUtilsKt.
     */
    public void setVersionWithAppContext(Context context)
    {
        mVersion = AndroidUtilsKt.getAppVersionName(context);
    }


}
