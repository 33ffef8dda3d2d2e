// Stand-in for Firebase Analytics: logs each event.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
  public interface Event {
    String APP_OPEN = "app_open";
  }

  public interface Param {
    String ITEM_ID = "item_id";
  }

  public static FirebaseAnalytics getInstance(Context context) {
    // New object each call; Firebase returns a shared singleton.
    return new FirebaseAnalytics();
  }

  public void logEvent(String name, Bundle params) {
    Log.i("FirebaseAnalytics", name + " " + params);
  }
}
