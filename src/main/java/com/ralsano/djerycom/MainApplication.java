/*
 * Supplies the React Native host that the activity asks for its packages; the host lists only
 * AndroidDownloaderPackage, so its modules are the only native modules the bridge builds.
 */
package com.ralsano.djerycom;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.ralsano.djerycom.download.AndroidDownloaderPackage;

import java.util.List;

public class MainApplication extends Application implements ReactApplication {
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost() {
    @Override
    protected List<ReactPackage> getPackages() {
      return List.of(new AndroidDownloaderPackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}
