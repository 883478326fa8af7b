/*
 * Routes method-channel calls to MainActivity: installApk passes its filePath argument to
 * installApk and replies success with null once that returns, and any other method name is
 * answered notImplemented.
 */
package unnamed;

import com.chat.anonymous.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

// Answers the Dart side's calls on a method channel; kind 10 is MainActivity's APK install channel.
public final class ApkInstallCallHandler implements MethodChannel.MethodCallHandler {
    public final int kind;
    public final MainActivity target;

    public ApkInstallCallHandler(int kind, MainActivity target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Calling equals on the literal means a null method name falls to notImplemented instead
        // of throwing.
        if ("installApk".equals(call.method)) {
            target.installApk(call.argument("filePath"));
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
