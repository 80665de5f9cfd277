/*
 * Starts the SDK under Robolectric through the two entry points a game uses, then calls each of
 * their getters in turn. Every step goes through call, which prints the result or the exception,
 * the place it was thrown and its causes. A failing step yields null and does not end the run.
 */
package example;

import android.app.Application;
import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.games.GamesSdk;
import com.netflix.nfgsdk.sdkimpl.NetflixGameSdk;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game's part, and no more: it starts the SDK as a game does, under Robolectric, and prints what
 * each call gives back or where and why it stops. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    @Test
    public void startAsAGame() {
        Application app = RuntimeEnvironment.getApplication();
        NetflixSdkComponents sdk = call("new NetflixGameSdk(applicationContext)", () -> new NetflixGameSdk(app));
        // call returns null when construction fails, so the getters are tried only on an SDK that
        // was built.
        if (sdk != null) {
            call("getNetflixSdk", sdk::getNetflixSdk);
            call("getNetflixMessaging", sdk::getNetflixMessaging);
            call("getCloudSave", sdk::getCloudSave);
            call("getNetflixPlayerIdentity", sdk::getNetflixPlayerIdentity);
            call("getStats", sdk::getStats);
            call("getLeaderboards", sdk::getLeaderboards);
            call("getAchievements", sdk::getAchievements);
        }
        // The GamesSdk path runs whether or not the first path failed, so both entry points are
        // reported in every run.
        GamesSdk games = call("GamesSdk.getInstance(applicationContext)", () -> GamesSdk.getInstance(app));
        if (games != null) {
            call("GamesSdk.getCallback", games::getCallback);
            call("GamesSdk.getNetworkError (players)", games::getNetworkError);
            call("GamesSdk.getAchievements", games::getAchievements);
        }
    }

    /**
     * Throwable is caught rather than Exception, so errors such as class-loading failures are also
     * printed instead of ending the test.
     */
    private static <T> T call(String what, Callable<T> step) {
        try {
            T result = step.call();
            System.out.println("[host] " + what + " -> " + result);
            return result;
        } catch (Throwable e) {
            // The top two frames show where the exception was thrown and what called it, and the
            // loop below then prints each nested cause.
            StackTraceElement[] trace = e.getStackTrace();
            System.out.println("[host] " + what + " stopped: " + e
                    + (trace.length > 0 ? " at " + trace[0] : "") + (trace.length > 1 ? ", called from " + trace[1] : ""));
            for (Throwable c = e.getCause(); c != null; c = c.getCause()) {
                System.out.println("[host]   caused by " + c);
            }
            return null;
        }
    }
}
