// Stand-in for Flutter's BinaryMessenger: keeps each channel's handler by the channel's name, and send plays
// the Dart side, delivering a call to that handler in place of Flutter's encoded messages.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** Delivers call to the handler set under channel, which replies to result. */
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        // An unregistered channel name throws here, whereas Flutter replies empty.
        handlers.get(channel).onMethodCall(call, result);
    }
}
