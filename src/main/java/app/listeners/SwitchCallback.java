/*
 * Routes callbacks from Firebase, Google Play services tasks, ads, consent, Material components,
 * RxJava and Apache Commons functional interfaces into one class, using the int kind set at
 * construction to choose a branch in each method. Each method reads kind on its own, so one value
 * can pick unrelated behaviour in different places: kind 4 gives the target SDK string in extract,
 * the UI executor in create, and the primary operator in applyAsLong. A value with no matching
 * case takes each switch's default branch, and several methods ignore kind entirely. Most branches
 * hand off to static helpers in activities, a fragment, registrars or helper classes. The
 * composition methods pass this along, so a combined function still dispatches on the same kind,
 * and the instance holds no state beyond kind.
 */
package app.listeners;

import callbacks.ListCallback;
import callbacks.ListResult;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.Editable;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.evtara.allinonevideodownloader.AppController;
import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.activities.SplashScreen;
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;

import functions.LongPredicates;
import functions.LongToDoubleFunctions;
import functions.LongToIntFunctions;
import functions.LongUnaryOperators;
import functions.ObjDoubleConsumers;
import functions.ObjIntConsumers;
import functions.ObjLongConsumers;
import functions.Predicates;
import functions.ToDoubleBiFunctions;
import functions.ToDoubleFunctions;
import functions.ToIntBiFunctions;
import functions.ToIntFunctions;
import functions.ToLongBiFunctions;
import functions.ToLongFunctions;

import handlers.EventHandler;

import io.reactivex.exceptions.UndeliverableException;

import iofunctions.IOConsumers;
import iofunctions.IOFunctions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailableLongToDoubleFunction;
import org.apache.commons.lang3.function.FailableLongToIntFunction;
import org.apache.commons.lang3.function.FailableLongUnaryOperator;
import org.apache.commons.lang3.function.FailableObjDoubleConsumer;
import org.apache.commons.lang3.function.FailableObjIntConsumer;
import org.apache.commons.lang3.function.FailableObjLongConsumer;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.FailableToDoubleBiFunction;
import org.apache.commons.lang3.function.FailableToDoubleFunction;
import org.apache.commons.lang3.function.FailableToIntBiFunction;
import org.apache.commons.lang3.function.FailableToIntFunction;
import org.apache.commons.lang3.function.FailableToLongBiFunction;
import org.apache.commons.lang3.function.FailableToLongFunction;

import settings.IdSettings;

// One class backing many callback interfaces; the kind value selects which behaviour runs.
public final class SwitchCallback implements io.reactivex.functions.Consumer, callbacks.Receiver, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, Continuation, SuccessContinuation, OnFailureListener, ListCallback, UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentInformation.OnConsentInfoUpdateFailureListener, EventHandler, OnUserEarnedRewardListener, ActivityResultCallback, IOConsumer, IOFunction, ComponentFactory, FailableLongPredicate, FailableLongToDoubleFunction, FailableLongToIntFunction, FailableLongUnaryOperator, FailableObjDoubleConsumer, FailableObjIntConsumer, FailableObjLongConsumer, FailablePredicate, FailableToDoubleBiFunction, FailableToDoubleFunction, FailableToIntBiFunction, FailableToIntFunction, FailableToLongBiFunction, FailableToLongFunction {
    /**
     * Set once in the constructor and never changed, so a given instance always takes the same
     * branch of every switch for its whole life.
     */
    public final int kind;
    /**
     * Accepts any int without checking it; a value that matches no case in a method falls into
     * that method's default branch.
     */
    public SwitchCallback(int n) {
        super();
        this.kind = n;
    }

    /**
     * Ignores kind and always forwards to the new-UI activity.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(final Object o) {
        // The cast throws ClassCastException if the activity result is not a Map.
        MainActivityNewUi.handleMapResult((Map)o);
    }

    @Override // callbacks.ListCallback
    public void handleList(final ListResult result, final ArrayList list) {
        // Only kind 15 goes to MainActivity; every other value, including ones no caller uses,
        // goes to the new-UI handler.
        switch (this.kind) {
            default: {
                MainActivityNewUi.handleListResult(result, list);
                break;
            }
            case 15: {
                MainActivity.handleListResult(result, list);
                break;
            }
        }
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        // Ignores kind. An AbsoluteCornerSize of 16 becomes a ClampedCornerSize built from that
        // same 16; relative or other sizes are returned as the same object.
        return cornerSize instanceof AbsoluteCornerSize ? new ClampedCornerSize(((AbsoluteCornerSize) cornerSize).getCornerSize()) : cornerSize;
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public int countLength(Editable editable) {
        // A null Editable counts as length 0 rather than throwing, so an empty or missing field
        // reports the same value.
        if (editable != null) {
            return editable.length();
        }
        return 0;
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Context context) {
        // The empty string is what every branch returns when the value it needs is missing.
        String str = "";
        switch (this.kind) {
            // Kind 4 reports the app's target SDK as a decimal string, for example "34" for a
            // target of 34.
            case 4: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo == null) {
                    return str;
                }
                return String.valueOf(applicationInfo.targetSdkVersion);
            }
            case 5: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo == null) {
                    return str;
                }
                // ApplicationInfo.minSdkVersion exists only from API 24, so on older devices kind
                // 5 reports an empty string instead of reading the field.
                if (Build.VERSION.SDK_INT >= 24) {
                    return String.valueOf(applicationInfo.minSdkVersion);
                }
                return str;
            }
            case 6:
                int i = Build.VERSION.SDK_INT;
                // The checks run in a fixed order and the first match wins, so a device that
                // reports both the television and watch features gives "tv"; when none match, the
                // result stays "".
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    str = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    str = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    str = "auto";
                } else if (i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    str = "embedded";
                }
                return str;
            default:
                // Every kind other than 4, 5 and 6 reports the package that installed this app.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // Apps with no recorded installer, such as sideloaded ones, get "" and never reach
                // safeValue.
                if (installerPackageName == null) {
                    return str;
                }
                return FirebaseCommonRegistrar.safeValue(installerPackageName);
        }
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object obj) {
        switch (this.kind) {
            case 8:
                CrashlyticsReport report = (CrashlyticsReport) obj;
                // The report is rendered as JSON text, and the bytes are taken in UTF-8 so that
                // the output does not depend on the platform default charset.
                return DataTransportCrashlyticsReportSender.TRANSFORM.reportToJson(report).getBytes(Charset.forName("UTF-8"));
            case 10:
                MessagingClientEventExtension messagingClientEventExtension = (MessagingClientEventExtension) obj;
                // getClass() throws NullPointerException on a null extension, so a null payload
                // fails here before any encoding starts.
                messagingClientEventExtension.getClass();
                ProtobufEncoder protobufEncoder = ProtoEncoderDoNotUse.ENCODER;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // The encoder writes into an in-memory stream. If it throws IOException, the
                    // bytes written up to that point are still returned below.
                    protobufEncoder.encode(messagingClientEventExtension, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            case 11:
                // The metric message serialises itself, so kind 11 needs no separate encoder.
                return ((PerfMetric) obj).toByteArray();
            default:
                return IOFunctions.apply(obj);
        }
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        // Kinds 0 to 9 each build one Firebase component, and any other value builds the sessions
        // component.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.createComponent(componentContainer);
            // Kinds 1 to 4 ignore the container and hand back executors held by static fields, so
            // each of them returns the same executor object wherever it is requested.
            case 1:
                return ExecutorsRegistrar.BG_EXECUTOR.get();
            case 2:
                return ExecutorsRegistrar.LITE_EXECUTOR.get();
            case 3:
                return ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 4:
                // The UI executor is a singleton instance, so no get() call is needed here.
                return UiExecutor.INSTANCE;
            case 5:
                return TransportRegistrar.createComponent(componentContainer);
            case 6:
                return FirebaseInstallationsRegistrar.createComponent(componentContainer);
            case 7:
                return FirebaseMessagingRegistrar.createComponent(componentContainer);
            case 8:
                return FirebasePerfRegistrar.createComponent(componentContainer);
            case 9:
                return DefaultUserAgentPublisher.createComponent(componentContainer);
            default:
                // The default branch also catches every kind above 9.
                return FirebaseSessionsRegistrar.createComponent(componentContainer);
        }
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 19:
                // Kind 19 expects a Throwable; it logs errors that RxJava could not deliver to any
                // subscriber.
                Throwable error = (Throwable) obj;
                int state = SplashScreen.staticState;
                // The UndeliverableException wrapper is removed so that the check and the log
                // below see the underlying cause.
                if (error instanceof UndeliverableException) {
                    error = error.getCause();
                }
                // An InterruptedException is left unlogged, since it usually follows a disposed or
                // cancelled stream rather than a real failure.
                if (!(error instanceof InterruptedException)) {
                    Log.e("configureRxJavaErrorHandler", "Undeliverable exception received, not sure what to do", error);
                }
                return;
            case 27:
                // Kind 27 is the stream's threshold handler: reaching it means the input is too large
                // for a byte array. Kind 27 expects a ThresholdingOutputStream; any other type throws
                // ClassCastException.
                ThresholdingOutputStream stream = (ThresholdingOutputStream) obj;
                // The %,d pattern prints Integer.MAX_VALUE with grouping separators, for example
                // 2,147,483,647 in an English locale, the largest length a Java byte array can
                // have.
                throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", Integer.MAX_VALUE));
            default:
                // Any kind other than 19 and 27 ends up here.
                IOConsumers.accept(obj);
                return;
        }
    }

    @Override // org.apache.commons.lang3.function.FailableObjDoubleConsumer
    public void accept(Object obj, double d) {
        // Ignores kind, like the other two-argument consumers below.
        ObjDoubleConsumers.accept(obj, d);
    }

    @Override // org.apache.commons.lang3.function.FailableObjIntConsumer
    public void accept(Object obj, int i) {
        ObjIntConsumers.accept(obj, i);
    }

    @Override // org.apache.commons.lang3.function.FailableObjLongConsumer
    public void accept(Object obj, long j) {
        ObjLongConsumers.accept(obj, j);
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public IOConsumer andThen(Consumer consumer) {
        // Passes this along, so the combined consumer still runs this instance's kind-selected
        // accept first.
        return IOFunctions.andThenConsumer(this, consumer);
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public FailableLongPredicate and(FailableLongPredicate failableLongPredicate) {
        // The combined predicate keeps this instance as its left operand, so it still dispatches
        // on kind 0 through test(long).
        return LongPredicates.and(this, failableLongPredicate);
    }

    @Override // org.apache.commons.lang3.function.FailableLongUnaryOperator
    public FailableLongUnaryOperator andThen(FailableLongUnaryOperator failableLongUnaryOperator) {
        // The result applies this operator, chosen by kind, before the given one.
        return LongUnaryOperators.andThen(this, failableLongUnaryOperator);
    }

    @Override // org.apache.commons.lang3.function.FailableLongToDoubleFunction
    public double applyAsDouble(long j) {
        // None of the primitive conversion methods from here down to applyAsInt read kind; each
        // forwards its argument unchanged to a matching helper.
        return LongToDoubleFunctions.applyAsDouble(j);
    }

    @Override // org.apache.commons.lang3.function.FailableToDoubleFunction
    public double applyAsDouble(Object obj) {
        return ToDoubleFunctions.applyAsDouble(obj);
    }

    @Override // org.apache.commons.lang3.function.FailableToDoubleBiFunction
    public double applyAsDouble(Object obj, Object obj2) {
        return ToDoubleBiFunctions.applyAsDouble(obj, obj2);
    }

    @Override // org.apache.commons.lang3.function.FailableLongToIntFunction
    public int applyAsInt(long j) {
        return LongToIntFunctions.applyAsInt(j);
    }

    @Override // org.apache.commons.lang3.function.FailableToIntFunction
    public int applyAsInt(Object obj) {
        return ToIntFunctions.applyAsInt(obj);
    }

    @Override // org.apache.commons.lang3.function.FailableToIntBiFunction
    public int applyAsInt(Object obj, Object obj2) {
        return ToIntBiFunctions.applyAsInt(obj, obj2);
    }

    @Override // org.apache.commons.lang3.function.FailableLongUnaryOperator
    public long applyAsLong(long j) {
        // Only kind 4 uses the primary operator; every other kind, including 0, uses the secondary
        // one.
        int i = this.kind;
        if (i != 4) {
            return LongUnaryOperators.applySecondary(j);
        }
        return LongUnaryOperators.applyPrimary(j);
    }

    @Override // org.apache.commons.lang3.function.FailableToLongFunction
    public long applyAsLong(Object obj) {
        return ToLongFunctions.applyAsLong(obj);
    }

    @Override // org.apache.commons.lang3.function.FailableToLongBiFunction
    public long applyAsLong(Object obj, Object obj2) {
        return ToLongBiFunctions.applyAsLong(obj, obj2);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public IOFunction andThen(Function function) {
        // Each of the IOFunction composition methods that follow passes this to an IOFunctions
        // helper. The resulting function therefore still routes through the kind-dependent
        // apply(Object) above.
        return IOFunctions.andThenFunction(this, function);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public IOFunction compose(Function function) {
        return IOFunctions.composeFunction(this, function);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public IOSupplier compose(Supplier supplier) {
        return IOFunctions.composeSupplier(this, supplier);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public IOFunction andThen(IOFunction iOFunction) {
        return IOFunctions.andThenIOFunction(this, iOFunction);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public IOFunction compose(IOFunction iOFunction) {
        return IOFunctions.composeIOFunction(this, iOFunction);
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public IOConsumer andThen(IOConsumer iOConsumer) {
        // Kinds 27 and 28 chain as consumers through IOConsumers. Every other kind is chained
        // through IOFunctions instead.
        int i = this.kind;
        if (i == 28) {
            return IOConsumers.andThen(this, iOConsumer);
        }
        if (i != 27) {
            return IOFunctions.andThenIOConsumer(this, iOConsumer);
        }
        return IOConsumers.andThen(this, iOConsumer);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public IOSupplier compose(IOSupplier iOSupplier) {
        return IOFunctions.composeIOSupplier(this, iOSupplier);
    }

    @Override // org.apache.commons.lang3.function.FailablePredicate
    public boolean test(Object obj) {
        int i = this.kind;
        // Kind 9 alone takes the primary object test; any other kind takes the secondary one.
        if (i == 9) {
            return Predicates.testPrimary(obj);
        }
        return Predicates.testSecondary(obj);
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public boolean test(long j) {
        int i = this.kind;
        // Here kind 0, not 9, selects the primary test, so the two test overloads use different
        // kind numbers.
        if (i == 0) {
            return LongPredicates.testPrimary(j);
        }
        return LongPredicates.testSecondary(j);
    }

    @Override // org.apache.commons.lang3.function.FailableLongUnaryOperator
    public FailableLongUnaryOperator compose(FailableLongUnaryOperator failableLongUnaryOperator) {
        // The given operator runs first, and its result is then fed to this instance's
        // applyAsLong.
        return LongUnaryOperators.compose(this, failableLongUnaryOperator);
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Kinds 21 and 22 reward the new-UI activity in two different ways; any other kind credits
        // the download fragment.
        switch (this.kind) {
            case 21:
                MainActivityNewUi.onRewardEarnedPrimary(rewardItem);
                return;
            case 22:
                MainActivityNewUi.onRewardEarnedSecondary(rewardItem);
                return;
            default:
                DownloadMainFragment.onRewardEarned(rewardItem);
                return;
        }
    }

    // The long-only negation; negate() below serves both predicate interfaces.
    public FailableLongPredicate negateLong() {
        return LongPredicates.negate(this);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Every kind gets the same result: the task is never read, so whether it succeeded or
        // failed, the continuation yields the boxed Integer 403.
        return 403;
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public FailableLongPredicate or(FailableLongPredicate failableLongPredicate) {
        // As with and(), this instance stays the left operand, so its kind-selected test(long)
        // runs first.
        return LongPredicates.or(this, failableLongPredicate);
    }

    // Both predicate interfaces declare a negate() without parameters, so one negate() returns a
    // predicate of both kinds that tests the opposite of this.
    @Override
    public Negation negate() {
        // A new Negation is built on every call and nothing is cached. Both helpers receive this,
        // so each half negates the kind-selected test of its own type.
        return new Negation(Predicates.negate(this), LongPredicates.negate(this));
    }

    /** A negated predicate over objects and longs. */
    public static final class Negation implements FailablePredicate, FailableLongPredicate {
        /**
         * Handles the object test. It is expected to already hold the negated form, so
         * test(Object) only forwards to it.
         */
        public final FailablePredicate objects;
        /**
         * Handles the long test in the same way as objects, through the long half built alongside
         * it.
         */
        public final FailableLongPredicate longs;

        /**
         * Neither argument is checked here; a null half only fails later, with
         * NullPointerException, when its test is called.
         */
        public Negation(FailablePredicate objects, FailableLongPredicate longs) {
            this.objects = objects;
            this.longs = longs;
        }

        @Override
        public boolean test(Object o) throws Throwable {
            // Forwards directly to the object half, which already holds the negated form.
            return objects.test(o);
        }

        @Override
        public boolean test(long j) throws Throwable {
            // Forwards directly to the long half, which also already holds the negated form.
            return longs.test(j);
        }

        @Override
        public Negation negate() {
            // Wraps this Negation once more through the same helpers the outer negate() uses,
            // giving a predicate that negates this one in turn.
            return new Negation(Predicates.negate(this), LongPredicates.negate(this));
        }
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public void onConsentFormLoadFailure(FormError formError) {
        switch (this.kind) {
            // Only kind 16 reports to MainActivity; every other kind goes to the new-UI activity.
            case 16:
                MainActivity.onConsentFormLoadFailed(formError);
                return;
            default:
                MainActivityNewUi.onConsentFormLoadFailed(formError);
                return;
        }
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        switch (this.kind) {
            // Here kind 17, not 16, selects MainActivity, so this listener and the form-load
            // listener need different instances.
            case 17:
                MainActivity.onConsentInfoUpdateFailed(formError);
                return;
            default:
                MainActivityNewUi.onConsentInfoUpdateFailed(formError);
                return;
        }
    }

    @Override // org.apache.commons.lang3.function.FailablePredicate
    public FailablePredicate or(FailablePredicate failablePredicate) {
        // This object predicate stays the left operand, so its kind-selected test(Object) runs
        // first.
        return Predicates.or(this, failablePredicate);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // Both branches finish at once with a null result. The cast only checks the incoming type,
        // and a mismatch throws ClassCastException.
        switch (this.kind) {
            case 12: {
                // Kind 12 expects the activated config container.
                ConfigContainer configContainer = (ConfigContainer) obj;
                return Tasks.forResult(null);
            }
            default: {
                // Every other kind expects a fetch response.
                ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
                return Tasks.forResult(null);
            }
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        // Ignores kind: every failure routed here is printed in the same way.
        int state = AppController.staticState;
        // The stack trace goes to standard error before the summary line below.
        exc.printStackTrace();
        StringBuilder sb = new StringBuilder("failedloadidss falier = ");
        // The current static ids value is appended to the message, so the printed line shows what
        // was loaded when the task failed.
        String str = IdSettings.ids;
        sb.append(str);
        // Printed with System.err rather than Log, so the line appears only in the process's
        // standard error output.
        System.err.println(sb.toString());
    }
}
