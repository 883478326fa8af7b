/*
 * Writes each message to the Android error log under the tag Reporter.
 */
package unnamed;

import android.util.Log;

public final class Reporter {
    // Logs the message as an error.
    public static void report(String message) {
        Log.e("Reporter", message);
    }
}
