/*
 * Tests SplashActivity's start-up. Without the permissions it requests them with code 112 and
 * opens MainActivity only after it gets the answer to that code. With all of them granted it opens
 * MainActivity straight away. Interstitial setup runs while the request is pending.
 */
package com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @After
    public void tearDown() {
        TestSupport.clean();
    }

    /** Asks with 112; either answer toasts and opens Main; meanwhile the ads fall back to Facebook. */
    @Test
    public void asksForPermissionsThenOpensMainOnEitherAnswer() throws Exception {
        // Each pass runs once with the permission granted and once with it denied.
        for (boolean allow : new boolean[]{true, false}) {
            SplashActivity splash = TestSupport.start(SplashActivity.class, new Intent());
            PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
            assertEquals(112, asked.requestCode);
            assertTrue(asked.requestedPermissions.length > 0);
            // Robolectric records the permission request as a started activity with this action.
            // The null check on the next line shows that MainActivity has not opened yet.
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
            assertNull(shadowOf(splash).getNextStartedActivity());
            // AdMob's no-fill led to a Facebook interstitial with the remote-config id
            assertEquals("000000000000000_000000000000002", MainScreenTest.field(splash.facebookInterstitial, "placementId"));
            assertEquals("ca-app-pub-0000000000000000/0000000000", MainScreenTest.field(splash.admobInterstitial, "adUnitId"));

            // A result with any code other than 112 is ignored, so nothing starts.
            splash.onRequestPermissionsResult(7, asked.requestedPermissions, new int[]{0});
            assertNull(shadowOf(splash).getNextStartedActivity());
            // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
            splash.onRequestPermissionsResult(112, asked.requestedPermissions, new int[]{allow ? 0 : -1});
            assertEquals(allow ? "PERMISSIONS ACCEPTED" : "PERMISSIONS Denied", ShadowToast.getTextOfLatestToast());
            assertTrue(splash.isFinishing());
            assertTrue(TestSupport.follow(splash) instanceof MainActivity);
        }
    }

    /** With the permissions already granted Main opens at once, without asking. */
    @Test
    public void opensMainAtOnceWhenGranted() throws Exception {
        // These are the five permissions the splash checks. Granting all of them means it never
        // asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        SplashActivity splash = TestSupport.start(SplashActivity.class, new Intent());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertTrue(TestSupport.follow(splash) instanceof MainActivity);
    }
}
