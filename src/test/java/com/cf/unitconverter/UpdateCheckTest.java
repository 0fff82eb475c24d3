/*
 * Tests the update check that runs when ConverterActivity starts. A local UpdateServer answers the
 * RPC call, and the rpc.client.url system property points the client at it. startAndAwaitDialog
 * bridges the pool thread and the UI thread: it polls the server's request count, then idles the
 * main looper until a dialog appears. The cases cover a newer version, a device with no market
 * app, the same version, an answer for another package and no server at all.
 */
package com.cf.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import rpc.server.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private static final String DOWNLOAD = "http://localhost/unitconverter.apk";
    /**
     * Saved so that stopServer can put the property back after each test.
     */
    private final String defaultUrl = System.getProperty("rpc.client.url");
    private UpdateServer server;

    private void serve(String packageName, String versionCode) throws Exception {
        // Port 0 lets the server take a free port, which is read back through getPort.
        server = new UpdateServer(0, packageName, versionCode, "2.0", DOWNLOAD);
        System.setProperty("rpc.client.url", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @After
    public void stopServer() {
        System.setProperty("rpc.client.url", defaultUrl);
        // server is null here when a test has already stopped it.
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the app and waits for the server to answer and the answer to reach the UI thread. */
    private AlertDialog startAndAwaitDialog() throws Exception {
        ConverterTest.start();
        // Waits up to five seconds for the request to arrive. When server is null the loop runs
        // all hundred rounds.
        for (int i = 0; i < 100 && (server == null || server.requests == 0); i++) {
            Thread.sleep(50);
        }
        AlertDialog dialog = null;
        // Then waits up to two more seconds, idling the main looper each round so a dialog posted
        // by the callback gets shown. A null result means no dialog appeared.
        for (int i = 0; i < 40 && dialog == null; i++) {
            Thread.sleep(50);
            ConverterTest.idle();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        return dialog;
    }

    private static Intent click(AlertDialog dialog, int button) {
        // show reopens a dialog that an earlier click dismissed, so the same dialog can be clicked
        // several times.
        dialog.show();
        dialog.getButton(button).performClick();
        ConverterTest.idle();
        // The started activity is read from the application, and is null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aNewerVersionIsOfferedAndNeverStopsLaterChecks() throws Exception {
        // The server reports version code 2 for this package, so a dialog offers version 2.0.
        serve("com.cf.unitconverter", "2");
        AlertDialog dialog = startAndAwaitDialog();
        assertEquals("A new version of Unit Converter is available: 2.0. Update now?",
                shadowOf(dialog).getMessage().toString());
        // The positive button opens the market page for the package.
        assertEquals(Uri.parse("market://details?id=com.cf.unitconverter"),
                click(dialog, DialogInterface.BUTTON_POSITIVE).getData());

        // The neutral button turns AutoUpdate off. The next start therefore sends no request: the
        // count stays at 1 and no dialog shows.
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(dialog.getContext()).getBoolean("AutoUpdate", true));
        ShadowAlertDialog.reset();
        assertNull(startAndAwaitDialog());
        assertEquals(1, server.requests);
    }

    @Test
    public void withoutAMarketTheDownloadUrlOpensAndWithoutEitherAToastShows() throws Exception {
        serve("com.cf.unitconverter", "2");
        AlertDialog dialog = startAndAwaitDialog();
        // With checkActivities on, a start fails when no activity resolves the intent. With
        // neither a market app nor a browser, nothing starts and a toast appears instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(dialog, DialogInterface.BUTTON_POSITIVE));
        assertEquals("The update could not be opened", ShadowToast.getTextOfLatestToast());

        // Registering a browser for the download url makes the next click fall back to opening
        // that url.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        Intent download = new Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(download, browser);
        assertEquals(Uri.parse(DOWNLOAD), click(dialog, DialogInterface.BUTTON_POSITIVE).getData());
    }

    @Test
    public void theSameVersionAnErrorAnswerOrNoServerShowNoDialog() throws Exception {
        // Version code 1 is not newer, so no dialog is shown.
        serve("com.cf.unitconverter", "1");
        assertNull(startAndAwaitDialog());
        server.stop();
        // An answer for another package also shows no dialog, even though the request reached the
        // server once.
        serve("another.app", "2");
        assertNull(startAndAwaitDialog());
        assertEquals(1, server.requests);
        server.stop();
        // With no server the request fails, and nothing is shown.
        server = null;
        assertNull(startAndAwaitDialog());
    }
}
