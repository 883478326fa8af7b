/*
 * Prints what launch and each installApk call produce, to be checked by reading rather than by
 * asserts.
 */
package com.chat.anonymous;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start, run only when named: launches MainActivity as Android does, then plays the Dart side's
 * installApk for each path of -Dapk=a.apk,b.apk, copying an existing file into the cache folder first as the
 * download would.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotificationChannel channel =
                activity.getSystemService(NotificationManager.class).getNotificationChannel("chat_messages");
        System.out.println("notification channel: " + channel.getId() + " \"" + channel.getName()
                + "\" importance " + channel.getImportance());
        // Routing Robolectric's log to standard out makes the Reporter error for a missing file
        // print among these lines.
        ShadowLog.stream = System.out;
        // The apk property is required, since getProperty gives null without it and split then
        // throws; "a.apk,b.apk" yields two paths.
        for (String path : System.getProperty("apk").split(",")) {
            File file = new File(path);
            // A path that is not an existing file is passed on unchanged, which exercises the
            // missing-file reply.
            if (file.isFile()) {
                File copy = new File(activity.getCacheDir(), file.getName());
                // REPLACE_EXISTING lets a rerun overwrite a copy left in the cache folder by an
                // earlier run.
                Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                path = copy.getPath();
            }
            System.out.println("installApk " + path + ": " + MainActivityTest.call(activity, "installApk", path));
            // getNextStartedActivity removes the intent it returns, so each path prints only what
            // its own call started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            System.out.println(started == null ? "no intent started" : "started " + started.getAction() + " "
                    + started.getData() + " type " + started.getType() + " flags " + started.getFlags());
        }
    }
}
