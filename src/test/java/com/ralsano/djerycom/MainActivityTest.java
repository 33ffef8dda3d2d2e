package com.ralsano.djerycom;

import static org.junit.Assert.*;

import android.os.Build;

import com.facebook.react.bridge.Callback;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  private final List<String> answers = new ArrayList<>();

  private void call(String method, String source) throws Exception {
    activity.callNativeMethod("AndroidDownloader", method, source, "a.mp3", "Song", (Callback) args -> answers.add(Arrays.toString(args)));
  }

  @Test
  public void launchLogsAppOpenAndTheDownloaderAnswersTheDeviceName() throws Exception {
    assertTrue(activity.getApplication() instanceof MainApplication);
    assertEquals("app_open Bundle[{item_id=APP_STARTED}]", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
    call("getDeviceName", "http://a/a.mp3");
    assertEquals(List.of("[null, " + Build.MODEL + "]"), answers);
  }
}
