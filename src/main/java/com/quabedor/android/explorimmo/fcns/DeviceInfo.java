/*
 * Produces a device identifier off the calling thread. getDeviceId builds a private DeviceInfo on
 * a new thread and asks it for a random UUID. It falls back to the secure Android ID when that
 * result is null, then passes the outcome to the listener.
 */
package com.quabedor.android.explorimmo.fcns;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class DeviceInfo {
  private static final String TAG = DeviceInfo.class.getSimpleName();
  private final Context mContext;

  public static String uuidOf(DeviceInfo deviceInfo) {
    return deviceInfo.getUUID();
  }

  public static String secureAndroidIdOf(DeviceInfo deviceInfo) {
    return deviceInfo.getSecureAndroidID();
  }

  public interface OnDeviceIdListener {
    void onDeviceId(String deviceId);
  }

  /**
   * Returns silently when either argument is null. Otherwise the listener runs on the spawned
   * thread, not the caller's, so any UI work inside it must be posted back to the main thread.
   */
  public static void getDeviceId(final Context context, final OnDeviceIdListener listener) {
    if (context == null) return;
    if (listener == null) return;

    Thread myThread = new Thread(new Runnable() {

      @Override
      public void run() {
        DeviceInfo deviceInfo = new DeviceInfo(context);
        String deviceId = uuidOf(deviceInfo);
        if (deviceId == null) {
          deviceId = secureAndroidIdOf(deviceInfo);
        }
        listener.onDeviceId(deviceId);
      }
    });
    myThread.start();
  }

  @SuppressLint("HardwareIds")
  private String getSecureAndroidID() {
    String id = null;
    if (mContext != null) {
      id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    return id;
  }

  /**
   * Generates a fresh random UUID on every call, so repeated calls return different identifiers.
   */
  private String getUUID() {
    UUID uuid = UUID.randomUUID();
    return uuid.toString();
  }

  private DeviceInfo(Context context) {
    mContext = context;
  }



}
