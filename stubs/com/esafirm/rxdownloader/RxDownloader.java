// Replacement for RxDownloader, which isn't served here: downloads with the DownloadManager.
package com.esafirm.rxdownloader;

import static android.app.DownloadManager.*;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;

import rx.Observable;

public class RxDownloader {
  private final Context mContext;

  private RxDownloader(Context context) {
    mContext = context;
  }

  public static RxDownloader getInstance(Context context) {
    return new RxDownloader(context);
  }

  public Observable<String> download(Request request) {
    return Observable.create(subscriber -> {
      DownloadManager manager = mContext.getSystemService(DownloadManager.class);
      long id = manager.enqueue(request);
      mContext.registerReceiver(new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          if (intent.getLongExtra(EXTRA_DOWNLOAD_ID, -1) != id) return;
          mContext.unregisterReceiver(this);
          try (Cursor cursor = manager.query(new Query().setFilterById(id))) {
            if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS)) == STATUS_SUCCESSFUL) {
              subscriber.onNext(cursor.getString(cursor.getColumnIndex(COLUMN_LOCAL_URI)));
              subscriber.onCompleted();
            } else {
              subscriber.onError(new IllegalStateException("Download " + id + " failed"));
            }
          }
        }
      }, new IntentFilter(ACTION_DOWNLOAD_COMPLETE));
    });
  }
}
