/*
 * Packages one of two static TestSuiteActivity calls as a Runnable so they can run later, with an
 * int code choosing which one.
 */
package app.testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class ActivityRunnable implements Runnable {
    public final int action;
    public final TestSuiteActivity activity;

    public ActivityRunnable(TestSuiteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only action 0 calls c; every other value, negative ones included, goes to d, so no
        // action code is left unhandled.
        switch (this.action) {
            case 0:
                TestSuiteActivity.c(this.activity);
                return;
            default:
                TestSuiteActivity.d(this.activity);
                return;
        }
    }
}
