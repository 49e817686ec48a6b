// Stand-in for the messaging SDK's in-app message view: the state the app reads and fills while it
// shows a message WebView in a card inside a popup.
package com.onesignal;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

public class InAppMessageView {
    // Background colours of the centred message: from clear to a dim overlay.
    public static int BACKGROUND_COLOR_CLEAR = 0x00000000;
    public static int BACKGROUND_COLOR_DIM = 0x99000000;

    /** The message content flags; showAsPanel shows the popup as a panel, not an attached dialog. */
    public static final class Content {
        public boolean showAsPanel;
    }

    public WebView webView;
    public final Activity activity;
    public DraggableRelativeLayout draggableLayout;
    public MessagePosition position;
    public RelativeLayout popupLayout;
    public PopupWindow popupWindow;
    public boolean fillsScreen;
    public int popupWidth;
    public final Content content = new Content();
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    // Any value set here makes the shown message animate in; the app only checks it for null.
    public Object animationTrigger;
    // How long the message stays up, in seconds; zero or less keeps it up.
    public double displayDuration;
    public Runnable dismissTask;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public InAppMessageView(Activity activity, WebView webView, MessagePosition position) {
        this.activity = activity;
        this.webView = webView;
        this.position = position;
    }

    /** Fades view's background from one colour to another; the app passes no listener. */
    public static ValueAnimator animateBackgroundColor(View view, int fromColor, int toColor, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setDuration(400);
        animator.addUpdateListener(a -> view.setBackgroundColor((Integer) a.getAnimatedValue()));
        return animator;
    }
}
