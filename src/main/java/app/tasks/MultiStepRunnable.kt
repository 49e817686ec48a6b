/*
 * Runs one of several unrelated jobs, chosen by taskId, and reads its arguments from five untyped
 * fields that each case casts to the types it needs. Case 0 starts an animation. Case 1 moves a
 * work spec into the foreground and settles a Completer. Cases 2 to 5 post an InstaScrapeRunnable
 * to the UI thread and then re-post this same object on a Handler, so they repeat on a timer. Any
 * other taskId builds and shows an in-app message popup. The two constructors fill the same fields
 * and differ only in parameter order, so callers must match each case's casts or run() throws
 * ClassCastException.
 */
package app.tasks

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.work.ForegroundInfo
import app.compat.PopupWindowHelper
import app.concurrent.CancelledTag
import app.concurrent.Completer
import app.foreground.ForegroundService
import app.instagram.InstaScrapeRunnable
import app.model.AnimationConfig
import app.model.WorkSpecNotifier
import app.processor.WorkProcessor
import app.state.WorkStates
import app.work.WorkRunnerContext
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment
import com.onesignal.CardEntryAnimationListener
import com.onesignal.DismissMessageRunnable
import com.onesignal.DragDismissListener
import com.onesignal.DraggableParams
import com.onesignal.DraggableRelativeLayout
import com.onesignal.EaseOutInterpolator
import com.onesignal.InAppMessageView
import com.onesignal.MessagePosition
import com.onesignal.ViewUtils
import java.io.Serializable
import java.util.ArrayList
import java.util.UUID

// taskId selects which piece of work run() performs; the other fields are its arguments.
class MultiStepRunnable : Runnable {
    /**
     * Values 0 to 5 pick a specific job; every other value falls into the in-app message branch.
     */
    val taskId: Int
    /**
     * The meaning and runtime type of this field and the four below depend on taskId; each
     * when-branch casts them differently.
     */
    val target: Any?
    val handler: Any?
    val payload: Any?
    val context: Any?
    val state: Any?

    constructor(
        taskId: Int,
        handler: Handler?,
        payload: Serializable?,
        context: Serializable?,
        state: Serializable?,
        target: Any?
    ) {
        // Callers of this constructor are limited to a Handler for handler and Serializable values
        // for payload, context and state.
        this.taskId = taskId
        this.target = target
        this.handler = handler
        this.payload = payload
        this.context = context
        this.state = state
    }

    override fun run() {
        when (taskId) {
            0 -> {
                // The callback is dispatched before the ValueAnimator in context starts, so it
                // runs first.
                val callback = this.handler as AnimationCallback
                AnimationDispatcher.dispatchStart(this.target as View, callback, this.payload as AnimationConfig)
                (this.context as ValueAnimator).start()
            }

            // Every failure inside the try, including a bad cast, goes to the completer rather
            // than to the thread that runs this.
            1 -> {
                val completer = this.target
                try {
                    // A cancelled completer skips all foreground work but still receives set(null)
                    // below.
                    if ((completer as Completer).tag !is CancelledTag) {
                        val workSpecId = (this.handler as UUID).toString()
                        val workSpec = (this.state as WorkRunnerContext).database.findWorkSpec(workSpecId)
                        // A missing spec or a spec already in a finished state becomes an
                        // exception that is routed to the completer.
                        if (workSpec == null || WorkStates.isFinished(workSpec.state)) {
                            throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                        }
                        (this.state.foregroundProcessor as WorkProcessor)
                            .setForeground(workSpecId, this.payload as ForegroundInfo)
                        // The service intent combines the Context, a spec id derived from the
                        // loaded spec, and the same ForegroundInfo that was just passed to the
                        // processor.
                        val intent = ForegroundService.createIntent(
                            this.context as Context,
                            WorkSpecNotifier.toSpecId(workSpec),
                            this.payload
                        )
                        // context is already smart-cast to Context by the cast above.
                        this.context.startService(intent)
                    }
                    // Reached both after a successful start and on the cancelled path, so both
                    // resolve with null.
                    completer.set(null)
                } catch (th: Throwable) {
                    (completer as Completer).setException(th)
                }
            }

            // Each run posts one UI-thread step and reschedules itself, so the work repeats every
            // 3500 ms. Nothing in this case ends the loop.
            2 -> {
                val mainActivityNewUi = this.target as MainActivityNewUi
                val listPhotos = this.payload as kotlin.jvm.internal.Ref.ObjectRef<*>
                val listVideos = this.context as kotlin.jvm.internal.Ref.ObjectRef<*>
                val flags = this.state as BooleanArray
                (this.handler as Handler).run {
                    // Inside the run block, this is the Handler, so the InstaScrapeRunnable
                    // receives the handler and not this MultiStepRunnable.
                    mainActivityNewUi.runOnUiThread(
                        InstaScrapeRunnable(
                            0,
                            this,
                            listPhotos,
                            listVideos,
                            flags,
                            mainActivityNewUi
                        )
                    )
                    // The qualified this re-posts the outer runnable itself, which repeats the
                    // same taskId with the same fields.
                    postDelayed(this@MultiStepRunnable, 3500L)
                }
            }

            // Same loop as case 2, but it uses mode 1, a 2000 ms period and plain lists. Videos
            // come from payload and photos from context, the reverse of case 2.
            3 -> {
                val mainActivityNewUi = this.target as MainActivityNewUi
                val listVideos = this.payload as ArrayList<*>
                val listPhotos = this.context as ArrayList<*>
                val isDownloadStarted = this.state as kotlin.jvm.internal.Ref.BooleanRef
                (this.handler as Handler).run {
                    mainActivityNewUi.runOnUiThread(
                        InstaScrapeRunnable(
                            1,
                            this,
                            listVideos,
                            listPhotos,
                            isDownloadStarted,
                            mainActivityNewUi
                        )
                    )
                    postDelayed(this@MultiStepRunnable, 2000L)
                }
            }

            // The fragment-based version of case 2. Mode 2 uses the same 3500 ms period.
            4 -> {
                val downloadMainFragment = this.target as DownloadMainFragment
                // If myselectedActivity is null, !! throws before anything is posted or
                // rescheduled, and the loop stops.
                val activity = downloadMainFragment.myselectedActivity!!
                val listPhotos = this.payload as kotlin.jvm.internal.Ref.ObjectRef<*>
                val listVideos = this.context as kotlin.jvm.internal.Ref.ObjectRef<*>
                val flags = this.state as BooleanArray
                (this.handler as Handler).run {
                    activity.runOnUiThread(
                        InstaScrapeRunnable(
                            2,
                            this,
                            listPhotos,
                            listVideos,
                            flags,
                            downloadMainFragment
                        )
                    )
                    postDelayed(this@MultiStepRunnable, 3500L)
                }
            }

            // Unlike case 4, a null activity only skips the UI step. The runnable still
            // reschedules every 2000 ms.
            5 -> {
                val downloadMainFragment = this.target as DownloadMainFragment
                val activity = downloadMainFragment.myselectedActivity
                (this.handler as Handler).run {
                    if (activity != null) {
                        activity.runOnUiThread(
                            InstaScrapeRunnable(
                                3,
                                this,
                                this@MultiStepRunnable.payload as ArrayList<*>,
                                this@MultiStepRunnable.context as ArrayList<*>,
                                this@MultiStepRunnable.state as kotlin.jvm.internal.Ref.BooleanRef,
                                downloadMainFragment
                            )
                        )
                    }
                    postDelayed(this@MultiStepRunnable, 2000L)
                }
            }

            else -> {
                // state holds the message view. The branch does nothing when its webView is null:
                // no popup and no dismiss timer.
                val messageView = this.state as InAppMessageView
                val webView = messageView.webView
                if (webView != null) {
                    // target gives the WebView's own params. handler gives optional params for the
                    // draggable container, which keeps its defaults when they are null.
                    webView.layoutParams = this.target as RelativeLayout.LayoutParams
                    val applicationContext = messageView.activity.applicationContext
                    val layoutParams = this.handler as RelativeLayout.LayoutParams?
                    val draggableParams = this.payload as DraggableParams
                    val container = DraggableRelativeLayout(applicationContext)
                    // The container is stored on the view before it is configured, because the
                    // following steps reach it through messageView.draggableLayout.
                    messageView.draggableLayout = container
                    if (layoutParams != null) {
                        container.layoutParams = layoutParams
                    }
                    messageView.draggableLayout.setParams(draggableParams)
                    // The dismiss listener is bound to this message view, so drag-dismiss gestures
                    // act on it.
                    messageView.draggableLayout.dismissListener = DragDismissListener(messageView, 0)
                    // A View can have only one parent; addView below would throw
                    // IllegalStateException if the WebView were still attached elsewhere.
                    if (messageView.webView.parent != null) {
                        (messageView.webView.parent as ViewGroup).removeAllViews()
                    }
                    // The card wraps the WebView. Its height fills the parent only for FULL_SCREEN
                    // and wraps the content otherwise, and it is always centred.
                    val cardView = CardView(applicationContext, null)
                    cardView.layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        if (messageView.position == MessagePosition.FULL_SCREEN) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    // On API level 23 exactly, the card has no elevation. All other levels get 5
                    // dp.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                        cardView.cardElevation = 0.0f
                    } else {
                        cardView.cardElevation = ViewUtils.dpToPx(5).toFloat()
                    }
                    cardView.radius = ViewUtils.dpToPx(8).toFloat()
                    cardView.clipChildren = false
                    cardView.clipToPadding = false
                    cardView.preventCornerOverlap = false
                    cardView.setCardBackgroundColor(Color.TRANSPARENT)
                    // This tag is how the animation step below finds the card again inside the
                    // draggable layout.
                    cardView.setTag("IN_APP_MESSAGE_CARD_VIEW_TAG")
                    cardView.addView(messageView.webView)
                    // The message view's padding moves onto the draggable container, which offsets
                    // the card inside the popup.
                    messageView.draggableLayout.setPadding(
                        messageView.paddingLeft,
                        messageView.paddingTop,
                        messageView.paddingRight,
                        messageView.paddingBottom
                    )
                    // Turning off clipping lets the card's shadow and entry animations draw
                    // outside the container's bounds.
                    messageView.draggableLayout.setClipChildren(false)
                    messageView.draggableLayout.setClipToPadding(false)
                    messageView.draggableLayout.addView(cardView)
                    // Nesting is popupLayout, then draggableLayout, then cardView, then webView.
                    // popupLayout is also the view whose background is dimmed in the scale case.
                    val popupLayout = RelativeLayout(applicationContext)
                    messageView.popupLayout = popupLayout
                    popupLayout.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    popupLayout.setClipChildren(false)
                    popupLayout.setClipToPadding(false)
                    popupLayout.addView(messageView.draggableLayout)
                    // The popup is focusable. When fillsScreen is set it fills the screen; otherwise
                    // it is popupWidth wide and wraps its content height.
                    messageView.popupWindow = PopupWindow(
                        messageView.popupLayout,
                        if (messageView.fillsScreen) ViewGroup.LayoutParams.MATCH_PARENT else messageView.popupWidth,
                        if (messageView.fillsScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    ).apply {
                        // Disabling clipping lets the popup window extend past the screen edges.
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        isTouchable = true
                        isClippingEnabled = false
                    }
                    // Gravity by position ordinal: top, bottom, centered, otherwise none
                    val gravity = if (messageView.fillsScreen) {
                        Gravity.NO_GRAVITY
                    } else {
                        // For example, a non-full-screen message with ordinal 1 sits at the bottom
                        // and is centred horizontally.
                        when (messageView.position.ordinal) {
                            0 -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
                            1 -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                            2, 3 -> Gravity.CENTER_HORIZONTAL
                            else -> Gravity.NO_GRAVITY
                        }
                    }

                    // The window type follows content.showAsPanel: a panel when true, otherwise an
                    // attached dialog.
                    PopupWindowHelper.setWindowLayoutType(
                        messageView.popupWindow,
                        if (messageView.content.showAsPanel) WindowManager.LayoutParams.TYPE_APPLICATION_PANEL else WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
                    )
                    // The popup is anchored to the activity's root decor view with zero offsets,
                    // so gravity alone decides where it appears.
                    messageView.popupWindow.showAtLocation(
                        messageView.activity.window.decorView.rootView,
                        gravity,
                        0,
                        0
                    )
                    // Entry animation runs only when animationTrigger is set. Its position comes
                    // from the context field, not from messageView.position, so the two can
                    // differ.
                    if (messageView.animationTrigger != null) {
                        val position = this.context as MessagePosition
                        val animatedContainer = messageView.draggableLayout
                        // The cast assumes the tagged view is the CardView added above.
                        val card = animatedContainer.findViewWithTag<View>("IN_APP_MESSAGE_CARD_VIEW_TAG") as CardView
                        val animationListener = CardEntryAnimationListener(messageView, card)
                        // Ordinals other than 0 to 3 get no entry animation.
                        when (position.ordinal) {
                            // Starts below its final spot by the view height plus the bottom
                            // padding (paddingBottom) and slides up to 0 over 1 s.
                            1 -> {
                                // For example, a WebView height of 400 px with paddingBottom 24
                                // starts the card 424 px down, and it eases up to 0.
                                val translateAnimation = TranslateAnimation(
                                    0.0f,
                                    0.0f,
                                    (messageView.webView.getHeight() + messageView.paddingBottom).toFloat(),
                                    0.0f
                                )
                                translateAnimation.setDuration(1000L)
                                translateAnimation.setInterpolator(EaseOutInterpolator())
                                translateAnimation.setAnimationListener(animationListener)
                                card.setAnimation(translateAnimation)
                                translateAnimation.start()
                            }

                            // Mirror of case 1: starts above by the height plus the top padding
                            // (paddingTop) and slides down.
                            0 -> {
                                // For example, a height of 400 px with paddingTop 24 starts the
                                // card at -424 px.
                                val translateAnimation = TranslateAnimation(
                                    0.0f,
                                    0.0f,
                                    (-messageView.webView.getHeight() - messageView.paddingTop).toFloat(),
                                    0.0f
                                )
                                translateAnimation.setDuration(1000L)
                                translateAnimation.setInterpolator(EaseOutInterpolator())
                                translateAnimation.setAnimationListener(animationListener)
                                card.setAnimation(translateAnimation)
                                translateAnimation.start()
                            }

                            // The scale grows from 0 to full size around the view's centre.
                            2, 3 -> {
                                // The scale is applied to the whole draggable container, not only
                                // the card, and a background fade runs alongside it.
                                val scaleAnimation = ScaleAnimation(
                                    0.0f,
                                    1.0f,
                                    0.0f,
                                    1.0f,
                                    Animation.RELATIVE_TO_SELF,
                                    0.5f,
                                    Animation.RELATIVE_TO_SELF,
                                    0.5f
                                )
                                scaleAnimation.setDuration(1000L)
                                scaleAnimation.setInterpolator(EaseOutInterpolator())
                                scaleAnimation.setAnimationListener(animationListener)
                                animatedContainer.setAnimation(scaleAnimation)
                                // The popup background animates from the clear colour to the dim
                                // colour. Both animations are started together below.
                                val animator = InAppMessageView.animateBackgroundColor(
                                    messageView.popupLayout,
                                    InAppMessageView.BACKGROUND_COLOR_CLEAR,
                                    InAppMessageView.BACKGROUND_COLOR_DIM,
                                    null
                                )
                                scaleAnimation.start()
                                animator.start()
                            }
                        }
                    }
                    // displayDuration is in seconds and is truncated before scaling. For example,
                    // 2.5 becomes 2 × 1000 = 2000 ms. Zero or negative schedules nothing, and an
                    // existing dismissTask prevents a second timer.
                    val duration = messageView.displayDuration
                    if (!(duration <= 0.0) && messageView.dismissTask == null) {
                        val dismissTask = DismissMessageRunnable(messageView, 0)
                        messageView.dismissTask = dismissTask
                        // The timer uses the message view's own handler, not this object's handler
                        // field.
                        messageView.handler.postDelayed(dismissTask, duration.toLong() * 1000L)
                    }
                }
            }
        }
    }

    /**
     * Same fields as the first constructor, with state first and taskId last, and with no
     * narrowing of argument types.
     */
    constructor(
        state: Any?,
        target: Any?,
        handler: Any?,
        payload: Any?,
        context: Any?,
        taskId: Int
    ) {
        this.taskId = taskId
        this.state = state
        this.target = target
        this.handler = handler
        this.payload = payload
        this.context = context
    }
}
