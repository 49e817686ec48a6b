// Stand-in for the messaging SDK's entry animation listener: once the card has moved in, it gets
// back the elevation it was shown without on API 23.
package com.onesignal;

import android.os.Build;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

public final class CardEntryAnimationListener implements Animation.AnimationListener {
    public final CardView card;

    public CardEntryAnimationListener(InAppMessageView messageView, CardView card) {
        this.card = card;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            card.setCardElevation(ViewUtils.dpToPx(5));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
