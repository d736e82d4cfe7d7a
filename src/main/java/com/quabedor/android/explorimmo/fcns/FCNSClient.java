/*
 * Process-wide client that holds the app's push-registration state: a Release, the Context given
 * to setup, notification settings and four optional listeners. setup must run first. It validates
 * its arguments, creates the Release and restores the token, release id and user email saved
 * earlier through FCNSPreferences. Later setters update the Release and persist each new value to
 * the same preferences. The on... methods forward results to whichever listener is registered.
 */
package com.quabedor.android.explorimmo.fcns;

import android.content.Context;
import android.graphics.Color;

public class FCNSClient {

  private static final String TAG = FCNSClient.class.getSimpleName();

  /**
   * These flags are static, so they are shared by every caller and are not touched by getInstance.
   */
  public static boolean isLogEnabled = false;
  public static boolean isEnabled = true;

  /**
   * Single shared instance, created lazily by getInstance.
   */
  private static FCNSClient sClient;

  /**
   * Assigned only by setup. setDeviceUri and setReleaseId throw while it is null.
   */
  private Context mContext = null;
  /**
   * Created by setup, created lazily by getRelease, or supplied through setRelease. Once it is
   * non-null, setup throws.
   */
  private Release mRelease = null;
  private int mRessourceIcon = 0;
  private Class mNotificationActivity;
  private Class mNotificationReceiver;
  /**
   * Background color used until setBackgroundColor changes it.
   */
  private int mBackgroundColor = Color.WHITE;
  public static boolean isNetworkDisabled = false;

  private OnGCMRegistrationListener mOnGCMRegistrationListener;
  private OnFCNSRegistrationListener mOnFCNSRegistrationListener;
  private OnSendingRecordDkListener mOnSendingRecordDkListener;
  private OnSendingRemoveDkListener mOnSendingRemoveDkListener;

  private FCNSClient() {
    // Prevents instantiation.
  }

  /**
   * Synchronized so that concurrent first calls create only one instance. The two null assignments
   * run only on that first creation.
   */
  public static synchronized FCNSClient getInstance() {
    if (sClient == null) {
      sClient = new FCNSClient();
      sClient.mContext = null;
      sClient.mRelease = null;
    }

    return sClient;
  }

  public int getBackgroundColor() {
    return mBackgroundColor;
  }

  /**
   * This getter and the two after it return null for a null context. Otherwise they read the saved
   * value from FCNSPreferences, not from the in-memory Release.
   */
  public String getFCNSReleaseId(Context context) {
    if (context == null) return null;

    String fcnsReleaseId = FCNSPreferences.loadFcnsReleaseId(context);
    return fcnsReleaseId;
  }

  public String getGCMSenderId(Context context) {
    if (context == null) return null;

    String gcmSenderId = FCNSPreferences.loadGcmSenderId(context);
    return gcmSenderId;
  }

  public String getGCMToken(Context context) {
    if (context == null) return null;

    String gcmToken = FCNSPreferences.loadGcmToken(context);
    return gcmToken;
  }

  public Class getNotificationActivity() {
    return mNotificationActivity;
  }

  public Class getNotificationReceiver() {
    return mNotificationReceiver;
  }

  /**
   * Creates an empty Release when none exists. That also makes a later setup call throw "setup
   * already done", so calling this before setup blocks setup.
   */
  public Release getRelease() {
    if (mRelease == null) {
      mRelease = new Release();
    }

    return mRelease;
  }

  public int getRessourceIcon() {
    return mRessourceIcon;
  }

  /**
   * Unlike the other context-based readers, this passes the context on without a null check.
   */
  public boolean isMigrationToFCNSDone(Context context) {
    boolean isMigrationDone = FCNSPreferences.loadFcnsMigrationDone(context);

    return isMigrationDone;
  }

  public void migrationToFCNSDone(Context context, boolean done) {
    FCNSPreferences.storeFcnsMigrationDone(context, done);
  }

  /**
   * Each on... method below forwards to its listener. It does nothing when that listener was never
   * set or was set to null.
   */
  public void onFCNSRegistrationFailure(String error) {
    if (mOnFCNSRegistrationListener != null) {
      mOnFCNSRegistrationListener.onFCNSRegistrationFailure(error);
    }
  }

  public void onFCNSRegistrationSuccess(String fcnsReleaseId) {
    if (mOnFCNSRegistrationListener != null) {
      mOnFCNSRegistrationListener.onFCNSRegistrationSuccess(fcnsReleaseId);
    }
  }

  public void onGCMRegistrationFailure(String error) {
    if (mOnGCMRegistrationListener != null) {
      mOnGCMRegistrationListener.onGCMRegistrationFailure(error);
    }
  }

  public void onGCMRegistrationSuccess(String gcmToken) {
    if (mOnGCMRegistrationListener != null) {
      mOnGCMRegistrationListener.onGCMRegistrationSuccess(gcmToken);
    }
  }

  public void onSendingRecordDkFailure(String error) {
    if (mOnSendingRecordDkListener != null) {
      mOnSendingRecordDkListener.onSendingRecordDkFailure(error);
    }
  }

  public void onSendingRecordDkSuccess(String data) {
    if (mOnSendingRecordDkListener != null) {
      mOnSendingRecordDkListener.onSendingRecordDkSuccess((data));
    }
  }

  public void onSendingRemoveDkFailure(String error) {
    if (mOnSendingRemoveDkListener != null) {
      mOnSendingRemoveDkListener.onSendingRemoveDkFailure(error);
    }
  }

  public void onSendingRemoveDkSuccess(String data) {
    if (mOnSendingRemoveDkListener != null) {
      mOnSendingRemoveDkListener.onSendingRemoveDkSuccess((data));
    }
  }

  /**
   * Returns false for a null context, otherwise whatever FCNSPreferences reports. resetGCMToken
   * below follows the same rule.
   */
  public boolean resetFCNSReleaseId(Context context) {
    if (context == null) return false;
    boolean isReset = FCNSPreferences.resetFcnsReleaseId(context);

    return isReset;
  }

  public boolean resetGCMToken(Context context) {
    if (context == null) return false;

    boolean isReset = FCNSPreferences.resetGcmToken(context);

    return isReset;
  }

  public void setBackgroundColor(int backgroundColor) {
    mBackgroundColor = backgroundColor;
  }

  /**
   * Needs both the context from setup and a Release. The Release is updated first, then the value
   * is persisted as the saved GCM token, which setup restores on its next run.
   */
  public void setDeviceUri(String deviceUri) throws FCNSException {

    if (mContext == null) {
      throw new FCNSException("Context null! FCNSClient setup() method must be called before!");
    }

    if (mRelease == null) {
      throw new FCNSException("Release object undefined in FCNSClient!");
    }

    mRelease.setDeviceUri(deviceUri);

    FCNSPreferences.storeGcmToken(mContext, deviceUri);
  }

  public void setNotificationActivity(Class notificationActivity) {
    mNotificationActivity = notificationActivity;
  }

  public void setNotificationReceiver(Class notificationReceiver) {
    mNotificationReceiver = notificationReceiver;
  }

  public void setOnFCNSRegistrationListener(OnFCNSRegistrationListener onFCNSRegistrationListener) {
    mOnFCNSRegistrationListener = onFCNSRegistrationListener;
  }

  public void setOnGCMRegistrationListener(OnGCMRegistrationListener onGCMRegistrationListener) {
    mOnGCMRegistrationListener = onGCMRegistrationListener;
  }

  public void setOnSendingRecordDkListener(OnSendingRecordDkListener onSendingRecordDkListener) {
    mOnSendingRecordDkListener = onSendingRecordDkListener;
  }

  public void setOnSendingRemoveDkListener(OnSendingRemoveDkListener onSendingRemoveDkListener) {
    mOnSendingRemoveDkListener = onSendingRemoveDkListener;
  }

  public void setRelease(Release release) {
    mRelease = release;
  }

  /**
   * Same preconditions as setDeviceUri. The id is kept in the Release and saved, so the next setup
   * restores it.
   */
  public void setReleaseId(String fcnsReleaseId) throws FCNSException {

    if (mContext == null) {
      throw new FCNSException("Context null! FCNSClient setup() method must be called before!");
    }

    if (mRelease == null) {
      throw new FCNSException("Release object undefined in FCNSClient!");
    }

    mRelease.setReleaseId(fcnsReleaseId);

    FCNSPreferences.storeFcnsReleaseId(mContext, fcnsReleaseId);
  }

  public void setRessourceIcon(int ressourceIcon) {
    mRessourceIcon = ressourceIcon;
  }

  /**
   * Requires a Release but does not check for the setup context. The Release is updated in either
   * case. A non-null email is then saved, while null removes the saved one.
   */
  public void setUserEmail(String userEmail) throws FCNSException {
    if (mRelease == null) {
      throw new FCNSException("Release object undefined in FCNSClient!");
    }

    mRelease.setEmail(userEmail);

    if (userEmail != null) {
      FCNSPreferences.storeUserEmail(mContext, userEmail);
    } else {
      FCNSPreferences.resetUserEmail(mContext);
    }
  }

  /**
   * The argument checks run first and throw before anything changes. The context and sender id are
   * stored before the already-done check, so a repeated call still replaces both before it throws.
   * sandbox is passed to the Release unchanged.
   */
  public void setup(Context context, String gcmSenderId, String applicationCode, String applicationVersion, int sandbox) throws FCNSException {
    if (context == null) {
      throw new FCNSException("'context' missing in FCNSClient setup() method!");
    }

    if (gcmSenderId == null || gcmSenderId.isEmpty()) {
      throw new FCNSException("'gcmSenderId' null or empty in FCNSClient setup() method!");
    }

    if (applicationCode == null || applicationCode.isEmpty()) {
      throw new FCNSException("'applicationCode' null or empty in FCNSClient setup() method!");
    }

    if (applicationVersion == null || applicationVersion.isEmpty()) {
      throw new FCNSException("'applicationVersion' null or empty in FCNSClient setup() method!");
    }

    this.mContext = context;

    // Storing GCM Sender Id in shared preferences:
    FCNSPreferences.storeGcmSenderId(context, gcmSenderId);

    // Guards against a second setup. An earlier getRelease or setRelease call also makes this
    // condition true.
    if (mRelease != null) {
      throw new FCNSException("FCNSClient setup already done!");
    }

    mRelease = new Release();

    // Application Code setup:
    mRelease.setAppCode(applicationCode);

    // The Release reads its version from the context. applicationVersion is only validated above
    // and is not used further here.
    mRelease.setVersionWithAppContext(context);

    // Sandbox Mode setup:
    mRelease.setSandbox(sandbox);

    // Each saved value is restored only when it is non-empty. Otherwise the Release keeps the
    // value it already had.
    String gcmToken = FCNSPreferences.loadGcmToken(mContext);

    if (gcmToken != null && !gcmToken.isEmpty()) {
      mRelease.setDeviceUri(gcmToken);
    }

    String fcnsReleaseId = FCNSPreferences.loadFcnsReleaseId(mContext);

    if (fcnsReleaseId != null && !fcnsReleaseId.isEmpty()) {
      mRelease.setReleaseId(fcnsReleaseId);
    }

    String userEmail = FCNSPreferences.loadUserEmail(mContext);

    if (userEmail != null && !userEmail.isEmpty()) {
      mRelease.setEmail(userEmail);
    }

    mRelease.generateAndSetIdentifier(context);
  }

  // Interface for GCM Registration Listener (GCM obtaining):
  public interface OnGCMRegistrationListener {
    void onGCMRegistrationFailure(String error);
    void onGCMRegistrationSuccess(String token);
  }

  // Interface for FCNS Registration Listener (FCNS obtaining):
  public interface OnFCNSRegistrationListener {
    /**
     * Receives the value passed to onFCNSRegistrationSuccess, which that dispatcher names
     * fcnsReleaseId.
     */
    void onFCNSRegistrationFailure(String error);
    void onFCNSRegistrationSuccess(String data);
  }

  // Interface for Sending Record DK request Listener:
  public interface OnSendingRecordDkListener {
    void onSendingRecordDkFailure(String error);
    void onSendingRecordDkSuccess(String data);
  }

  // Interface for Sending Remove DK request Listener:
  public interface OnSendingRemoveDkListener {
    void onSendingRemoveDkFailure(String error);
    void onSendingRemoveDkSuccess(String data);
  }
}
