// Stand-in for Crashlytics' report model: the values a crash report carries.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    public abstract String getSdkVersion();

    public abstract String getGmpAppId();

    public abstract String getInstallationUuid();
}
