// Stand-in for Crashlytics' JSON transform; reportToJson(report) gives the report as JSON.
package com.google.firebase.crashlytics.internal.model.serialization;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashlyticsReportJsonTransform {
    public String reportToJson(CrashlyticsReport report) {
        try {
            // Writes three fields only; the Crashlytics transform encodes the whole report.
            return new JSONObject()
                    .put("sdkVersion", report.getSdkVersion())
                    .put("gmpAppId", report.getGmpAppId())
                    .put("installationUuid", report.getInstallationUuid())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
