/*
 * Robolectric tests that launch MainActivity and check three things: the notification channel it
 * creates, its APK install channel's replies and started intents, and that a later intent replaces
 * the launch one. The call helper delivers synchronously through the messenger, so each test can
 * read the reply and the started activity right after a call.
 */
package com.chat.anonymous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.util.Log;

import androidx.core.content.FileProvider;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test builds a fresh activity, and
     * get before setup gives one whose onCreate has not yet run.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    @Before
    public void clearFileProviderCache() throws Exception {
        // FileProvider keeps each authority's roots in a static map, while each test gets new folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection must open it first; without clearing, FileProvider
        // would keep roots that point at an earlier test's folders.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Plays the Dart side: calls method on the APK install channel and returns the reply. */
    static String call(MainActivity activity, String method, String filePath) {
        // The one-element array lets the anonymous Result hand the reply out, and it stays null if
        // the handler answers neither way.
        String[] reply = new String[1];
        // A handler must already be registered under exactly this name, or the messenger's lookup
        // gives null and the send throws.
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().send(
                "app.anonymouschat.tech/apk_install",
                new MethodCall(method, Collections.singletonMap("filePath", filePath)),
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        reply[0] = "success " + result;
                    }

                    @Override
                    public void notImplemented() {
                        reply[0] = "notImplemented";
                    }
                });
        return reply[0];
    }

    @Test
    public void launchCreatesTheChatMessagesChannel() {
        MainActivity activity = controller.setup().get();
        NotificationChannel channel =
                activity.getSystemService(NotificationManager.class).getNotificationChannel("chat_messages");
        assertEquals("Chat messages", channel.getName());
        assertEquals("New message notifications", channel.getDescription());
        // Importance 4 is IMPORTANCE_HIGH.
        assertEquals(4, channel.getImportance());
        assertTrue(channel.shouldVibrate());
        // Type 2 is TYPE_NOTIFICATION, so this is the default notification sound.
        assertEquals(RingtoneManager.getDefaultUri(2), channel.getSound());
        // Usage 5 is USAGE_NOTIFICATION.
        assertEquals(5, channel.getAudioAttributes().getUsage());
    }

    @Test
    public void launchKeepsAnExistingChannel() {
        // The channel is created with importance 2 (IMPORTANCE_LOW) before setup runs onCreate, so
        // launch finds it registered, and the asserts check that launch leaves its name and
        // importance as they were.
        controller.get().getSystemService(NotificationManager.class)
                .createNotificationChannel(new NotificationChannel("chat_messages", "Old", 2));
        MainActivity activity = controller.setup().get();
        NotificationChannel channel =
                activity.getSystemService(NotificationManager.class).getNotificationChannel("chat_messages");
        assertEquals("Old", channel.getName());
        assertEquals(2, channel.getImportance());
    }

    @Test
    public void apkInstallChannelAnswersUnknownMethodsNotImplemented() {
        assertEquals("notImplemented", call(controller.setup().get(), "uninstallApk", null));
    }

    @Test
    public void installApkStartsTheInstallerForADownloadedApk() throws Exception {
        MainActivity activity = controller.setup().get();
        File apk = new File(activity.getCacheDir(), "update.apk");
        assertTrue(apk.createNewFile());

        assertEquals("success null", call(activity, "installApk", apk.getPath()));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The cache folder is served under the path segment cache of this authority, so update.apk
        // in it becomes this content URI.
        assertEquals("content://com.chat.anonymous.ota_update_provider/cache/update.apk",
                intent.getData().toString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the installer read the URI, and
        // 268435456 is FLAG_ACTIVITY_NEW_TASK; comparing the exact sum means no other flag may be
        // set.
        assertEquals(1 | 268435456, intent.getFlags());
    }

    @Test
    public void installApkReportsAMissingFileAndStartsNothing() {
        MainActivity activity = controller.setup().get();
        // A missing file still gets the reply success null, and the failure shows only as one
        // error log.
        assertEquals("success null", call(activity, "installApk", new File(activity.getCacheDir(), "gone.apk").getPath()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Reporter");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("APK file not found", logs.get(0).msg);
    }

    @Test
    public void newIntentBecomesTheIntent() {
        Intent tap = new Intent("open_chat");
        // newIntent delivers the intent after launch, and assertSame checks that the very same
        // object is kept.
        MainActivity activity = controller.setup().newIntent(tap).get();
        assertSame(tap, activity.getIntent());
    }
}
