// Stand-in for React Native: builds the app's native modules and calls them as the bridge does.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class ReactActivity extends Activity {
  private final Map<String, NativeModule> mModules = new HashMap<>();

  protected abstract String getMainComponentName();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ReactApplicationContext context = new ReactApplicationContext(getApplication());
    for (ReactPackage reactPackage : ((ReactApplication) getApplication()).getReactNativeHost().getPackages()) {
      for (NativeModule module : reactPackage.createNativeModules(context)) {
        mModules.put(module.getName(), module);
      }
    }
    // Only logs; React Native's ReactActivity loads the JavaScript bundle and renders this
    // component.
    Log.i("ReactNative", "Running " + getMainComponentName());
  }

  public void callNativeMethod(String moduleName, String methodName, Object... args) throws Exception {
    NativeModule module = mModules.get(moduleName);
    for (Method method : module.getClass().getDeclaredMethods()) {
      if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
        method.setAccessible(true);
        // Synchronous here; the React Native bridge runs module calls on its own thread.
        method.invoke(module, args);
      }
    }
  }
}
