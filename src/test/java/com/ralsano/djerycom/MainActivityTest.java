/*
 * Robolectric tests that launch MainActivity, call the downloader module through the bridge's
 * callNativeMethod and record each callback as a string in answers. report fakes DownloadManager
 * finishing a request: it sets the shadow request's status, broadcasts ACTION_DOWNLOAD_COMPLETE
 * with its id, then runs the main looper so registered receivers handle it before the assertions.
 * JUnit builds a new instance for each test, so each test starts with a fresh activity, download
 * queue and answer list.
 */
package com.ralsano.djerycom;

import static android.app.DownloadManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Build;

import com.facebook.react.bridge.Callback;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  private final ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
  private final List<String> answers = new ArrayList<>();

  private void call(String method, String source) throws Exception {
    // Arguments reach the module method as source, file name, title and callback; Arrays.toString
    // turns a callback call with (null, "x") into "[null, x]".
    activity.callNativeMethod("AndroidDownloader", method, source, "a.mp3", "Song", (Callback) args -> answers.add(Arrays.toString(args)));
  }

  private void report(long id, int status) {
    shadowOf(downloads.getRequest(id)).setStatus(status);
    activity.sendBroadcast(new Intent(ACTION_DOWNLOAD_COMPLETE).putExtra(EXTRA_DOWNLOAD_ID, id));
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void launchLogsAppOpenAndTheDownloaderAnswersTheDeviceName() throws Exception {
    assertTrue(activity.getApplication() instanceof MainApplication);
    assertEquals("app_open Bundle[{item_id=APP_STARTED}]", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
    call("getDeviceName", "http://a/a.mp3");
    assertEquals(List.of("[null, " + Build.MODEL + "]"), answers);
  }

  @Test
  @Config(sdk = 28)
  public void successfulDownloadIsReportedOnce() throws Exception {
    call("startDownloadingSong", "http://a/a.mp3");
    var request = shadowOf(downloads.getRequest(0));
    assertTrue(request.getDestination().getPath().endsWith("/djercom/a.mp3"));
    assertEquals("audio/mpeg", request.getMimeType());
    assertEquals(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
    report(0, STATUS_SUCCESSFUL);
    assertEquals(List.of("[null, Completed the download of Song]"), answers);
  }

  @Test
  @Config(sdk = 28)
  public void failedDownloadIsAskedForTwiceBeforeTheError() throws Exception {
    call("startDownloadingSong", "http://a/a.mp3");
    report(0, STATUS_FAILED);
    assertEquals(List.of(), answers);
    // The failed first try leads to a second request, id 1; only its failure gives the error
    // answer.
    report(1, STATUS_FAILED);
    assertEquals(List.of("[Error while downloading Song]"), answers);
  }

  @Test
  public void sourceThatIsNotHttpIsAnError() throws Exception {
    call("startDownloadingSong", "ftp://a/a.mp3");
    assertTrue(answers.get(0).startsWith("[Error file download:"));
  }
}
