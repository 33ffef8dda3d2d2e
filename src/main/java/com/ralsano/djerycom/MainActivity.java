/*
 * Hosts the React Native root component named by getMainComponentName. When the activity is
 * created, it also logs an app-open analytics event and starts the mobile ads SDK.
 */
package com.ralsano.djerycom;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.react.ReactActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MainActivity extends ReactActivity {
  private FirebaseAnalytics mFirebaseAnalytics;
  @Override
  protected String getMainComponentName() {
    return "djerycomios";
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Any exception from analytics or ads setup is logged and swallowed, so the activity still
    // starts; super.onCreate has already run by then.
    try{

      //initializing firebase
      mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
      Bundle bundle = new Bundle();
      bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "APP_STARTED");
      mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle);


      //initializing google mobile ads (admob)
      MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    }catch(Exception e){
      Log.d("ADS_ERROR", "Found an error while initializing!");
    }
  }
}
