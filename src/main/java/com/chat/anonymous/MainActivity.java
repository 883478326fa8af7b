/*
 * Hosts the Flutter UI and opens a method channel through which Dart code can ask the activity to
 * install an APK file. On Android 8.0 and later it also creates the chat_messages notification
 * channel during startup. installApk turns a file path into a FileProvider content URI and hands
 * it to the system installer. onNewIntent keeps getIntent current when the activity is reused.
 */
package com.chat.anonymous;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;

import androidx.core.content.FileProvider;
import unnamed.ApkInstallCallHandler;
import unnamed.Reporter;

public final class MainActivity extends FlutterActivity {
    public static final int DEFAULT_VALUE = 0;

    public final void installApk(String filePath) {
        File file = new File(filePath);
        // A missing file is only reported, and no installer is started.
        if (!file.exists()) {
            Reporter.report("APK file not found");
        } else {
            // The authority is the package name plus .ota_update_provider, so a FileProvider with
            // that authority must cover this file's path.
            Uri uriForFile = FileProvider.getUriForFile(
                    this,
                    getApplicationContext().getPackageName() + ".ota_update_provider",
                    file
            );
            // getClass throws NullPointerException here if the URI is null.
            uriForFile.getClass();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            // Grant read access to the content URI and start the installer in a new task
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final void configureFlutterEngine(FlutterEngine engine) {
        engine.getClass();
        super.configureFlutterEngine(engine);
        // Each call on this channel goes to ApkInstallCallHandler, which gets this activity.
        new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "app.anonymouschat.tech/apk_install").setMethodCallHandler(new ApkInstallCallHandler(10, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // If the channel already exists, it is left as it is.
            if (notificationManager != null && notificationManager.getNotificationChannel("chat_messages") == null) {
                // High importance, so messages can pop up on screen.
                NotificationChannel notificationChannel = new NotificationChannel("chat_messages", "Chat messages", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("New message notifications");
                notificationChannel.enableVibration(true);
                notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // The channel is created before super.onCreate, so it exists before the Flutter UI starts.
        super.onCreate(bundle);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that first launched the
        // activity.
        setIntent(intent);
    }
}
