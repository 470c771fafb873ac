// Stand-in: a renamed Crashlytics settings name that app.provider.MultiProvider (Kotlin) creates; nothing runs it.
package qc;

import ec.b0_2;

import f1.x_2;

public class a_2 {
    public a_2(long expiresAt, x_2 sessionData, b0_2 featureFlags, double onDemandUploadRatePerMinute,
            double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
    }
}
