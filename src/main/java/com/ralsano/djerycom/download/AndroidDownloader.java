/*
 * Exposes download helpers to JavaScript as a native module registered under REACT_CLASS.
 * startDownloadingSong builds a DownloadManager request through getHowweAppDefaultRequest, hands
 * it to RxDownloader and reports the outcome through the JavaScript callback, showing toasts when
 * the download starts and when it fails. getDeviceName logs its three arguments and returns the
 * device model through the callback.
 */
package com.ralsano.djerycom.download;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.esafirm.rxdownloader.RxDownloader;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import rx.Subscriber;

public class AndroidDownloader extends ReactContextBaseJavaModule {

    public static final String REACT_CLASS = "AndroidDownloader";

    /**
     * Passed to setDestinationInExternalPublicDir, so downloads are saved under this directory of
     * the shared external storage root.
     */
    public static final String HOWWE_DOWNLOADS_FOLDER = "/djercom/";

    public AndroidDownloader(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void getDeviceName(String source, String fileName, String title,  Callback callback){
        try{
            Log.e("DEVICE", "audioUrl =" + source+ " fileName="+fileName+" title="+title);
            // Callback arguments are error-first: a null error, then the model string.
            callback.invoke(null, Build.MODEL);
        }catch(Exception e){
            callback.invoke(e.toString(), null);

        }
    }

    @Override
    @NonNull
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    private void startDownloadingSong(String source, String fileName, String title, Callback callback){
        try{
            Log.e("DOWNLOAD", "source =" + source+ " fileName="+fileName+" title="+title);

            RxDownloader.getInstance(getReactApplicationContext())
                    .download(getHowweAppDefaultRequest(source, fileName, "audio/mpeg"))
                    .retry(1)
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() { callback.invoke(null, "Completed the download of " + title); }



                        @Override
                        public void onError(Throwable t) {
                            Toast.makeText(getReactApplicationContext(),"Error!", Toast.LENGTH_SHORT).show();
                            callback.invoke("Error while downloading " + title);
                        }

                        @Override
                        public void onStart() {
                            Toast.makeText(getReactApplicationContext(), "Started  Downloading " + title, Toast.LENGTH_SHORT).show();
                        }

                        // The emitted path is ignored; success is reported only from onCompleted.
                        @Override
                        public void onNext(String path) {
                        }
                    });
        } catch(Exception e){
            e.printStackTrace();
            Log.e("DOWNLOAD","Error file download:"+e.getMessage());
            // Reached when building the request or subscribing throws synchronously; failures
            // during the download itself go to onError instead.
            callback.invoke("Error file download:"+e.getMessage());
        }
    }

    /**
     * The notification stays visible during the download and after completion. The filename is
     * used unchanged inside HOWWE_DOWNLOADS_FOLDER, so fileName "a.mp3" is saved as djercom/a.mp3
     * under the public storage root.
     */
    public DownloadManager.Request getHowweAppDefaultRequest(String url, String filename, String mimetype) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDescription("Downloading file...");
        request.setMimeType(mimetype);
        request.setDestinationInExternalPublicDir( HOWWE_DOWNLOADS_FOLDER, filename);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        return request;
    }
}
