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

public class cOm6_2 {
    // Background colours of the centred message: from clear to a dim overlay.
    public static int NJT = 0x00000000;
    public static int nJY = 0x99000000;

    /** The message content flags; YhZ shows the popup as a panel rather than an attached dialog. */
    public static final class Content {
        public boolean YhZ;
    }

    public WebView COX;
    public final Activity Ahx;
    public coVde_2 nJF;
    public r1_2 cOC;
    public RelativeLayout COZ;
    public PopupWindow aux;
    public boolean CoYr4;
    public int YhZ;
    public final Content CoB = new Content();
    public int YJN_2;
    public int YJKfr;
    public int YJMde;
    public int EJFgt;
    public Object NJE;
    public double coJ;
    public Runnable nJR_3;
    public final Handler ahx = new Handler(Looper.getMainLooper());

    public cOm6_2(Activity activity, WebView webView, r1_2 position) {
        this.Ahx = activity;
        this.COX = webView;
        this.cOC = position;
    }

    /** Fades view's background from one colour to another; the app passes no listener. */
    public static ValueAnimator Ahx(View view, int fromColor, int toColor, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setDuration(400);
        animator.addUpdateListener(a -> view.setBackgroundColor((Integer) a.getAnimatedValue()));
        return animator;
    }
}
