/*
 * Packs a target, a payload, an extra value and an integer kind into one Runnable, so that a call
 * can be made later through run(). run() switches on kind, casts the three stored objects to the
 * types that branch expects, and then either forwards them to one static helper or performs a
 * short inline step. The caller must pair each kind with objects of matching types, or run()
 * throws ClassCastException. Kinds 0 through 9 each have their own branch, and every other value
 * falls to the default branch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.Map;

// Runs one of several deferred actions, selected by kind.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object payload;

    /**
     * Shortcut for kind 6: data goes into extra and completion into payload, matching the order in
     * which case 6 reads them back.
     */
    public DispatchRunnable(FlutterFirebaseMessagingPlugin plugin, Map data, TaskCompletionSource completion) {
        this.kind = 6;
        this.target = plugin;
        this.extra = data;
        this.payload = completion;
    }

    /**
     * The parameter order is target, payload, extra, kind, which differs from the field
     * declaration order. Callers must follow it, since each case reads payload and extra at fixed
     * types.
     */
    public DispatchRunnable(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Forwards target, then payload as the Throwable, then extra as the Map, to the
                // static helper in that order.
                CrashlyticsCore.i(
                        (CrashlyticsCore) target,
                        (Throwable) payload,
                        (Map) extra);
                break;
            case 1:
                ViewGroup viewGroup = (ViewGroup) target;
                View view = (View) payload;
                TransitionHolder transition = (TransitionHolder) extra;

                // Ends the group's transition of the view before the listener is told, so the
                // group has finished with the view by the time the listener reacts.
                viewGroup.endViewTransition(view);
                transition.owner.listener.onTransitionEnd(transition);
                break;
            case 2:
                TransitionHost inFragmentHost = (TransitionHost) target;
                TransitionHost outFragmentHost = (TransitionHost) payload;
                TransitionOptions fragmentTransition = (TransitionOptions) extra;

                TransitionFragment inFragmentTransition = inFragmentHost.fragment;
                TransitionFragment outFragmentTransition = outFragmentHost.fragment;
                boolean isPop = fragmentTransition.isPop;
                TransitionType sharedElements = TransitionDefaults.impl;

                // Calling getClass() here and in case 7 acts only as a null check, throwing
                // NullPointerException on a null reference.
                inFragmentTransition.getClass();
                outFragmentTransition.getClass();

                // On a pop the outgoing fragment's enter transition callback is read; otherwise
                // the incoming fragment's is read.
                if (isPop) {
                    outFragmentTransition.getEnterTransitionCallback();
                } else {
                    inFragmentTransition.getEnterTransitionCallback();
                }
                break;
            case 3:
                EnhancedIntentService self = (EnhancedIntentService) target;
                EnhancedIntentService.a(self, (Intent) payload, (TaskCompletionSource) extra);
                break;
            case 4:
                FlutterFirebaseCorePlugin.n(
                        (FlutterFirebaseCorePlugin) target,
                        (FirebaseApp) payload,
                        (TaskCompletionSource) extra);
                break;
            case 5:
                // Unlike case 4, payload here is the TaskCompletionSource and extra is the
                // FirebaseApp, so callers building kind 5 must swap them.
                FlutterFirebaseCrashlyticsPlugin.e(
                        (FlutterFirebaseCrashlyticsPlugin) target,
                        (TaskCompletionSource) payload,
                        (FirebaseApp) extra);
                break;
            case 6:
                FlutterFirebaseMessagingPlugin.p(
                        (FlutterFirebaseMessagingPlugin) target,
                        (Map) extra,
                        (TaskCompletionSource) payload);
                break;
            case 7:
                CallbackOwner callbackOwner = (CallbackOwner) target;
                RequestToken requestToken = (RequestToken) payload;
                FailureResult failureResult = (FailureResult) extra;

                ChannelSession channelSession = callbackOwner.session;
                Throwable e = ((FailureWrapper) failureResult).error;
                PendingRequest state;

                channelSession.getClass();
                requestToken.getClass();
                e.getClass();

                // Acts only when the pending request still carries this exact token, compared by
                // reference, and ignores a stale or already cleared request. pending is set to
                // null before complete runs, so a second failure for the same token does nothing.
                state = channelSession.pending;
                if (state != null && requestToken == state.token) {
                    channelSession.pending = null;
                    ChannelSession.complete(channelSession, state, false, e, new ErrorCallback(1, channelSession, e), 2);
                }
                break;
            case 8:
                MethodChannel.Result callback = (MethodChannel.Result) target;

                // A null result is skipped; otherwise payload is sent as the error code and extra
                // as the message, with no details.
                if (callback != null) {
                    callback.error((String) payload, (String) extra, null);
                }
                break;
            case 9:
                WebViewClientProxyApi.WebViewClientImpl.e(
                        (WebViewClientProxyApi.WebViewClientImpl) target,
                        (WebView) payload,
                        (WebResourceRequest) extra);
                break;
            // Any kind not listed, including negative values or values above 9, lands here.
            default:
                WebViewClientProxyApi.WebViewClientImpl.s(
                        (WebViewClientProxyApi.WebViewClientImpl) target,
                        (WebView) payload,
                        (ClientCertRequest) extra);
                break;
        }
    }
}
