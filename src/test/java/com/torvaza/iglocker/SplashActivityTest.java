/*
 * Robolectric tests of the delayed routing in SplashActivity. With no "currentpass" saved it
 * starts SavePasswordActivity, with one saved it starts FirstPermission, and back pressed during
 * the wait stops the start. The idle times bracket the delay: nothing is started by 1000 ms, and
 * the start has happened by 1600 ms.
 */
package com.torvaza.iglocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torvaza.iglocker.Activity.FirstPermission;
import com.torvaza.iglocker.Activity.SavePasswordActivity;
import com.torvaza.iglocker.Activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.lock.store.PasswordStore;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    @Test
    public void withNoPinSavedOpensSetPinAfterTheSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.idle(1000);
        // Nothing is started after 1000 ms, so the route waits longer than that; the next 600 ms
        // brings it.
        assertNull(Host.nextStarted());
        Host.idle(600);
        assertEquals(SavePasswordActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void withAPinSavedOpensUnlock() {
        PasswordStore.putString(Host.app(), "currentpass", "1234");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.idle(1600);
        assertEquals(FirstPermission.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void backDuringTheSplashStopsTheRoute() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back is pressed before the delay ends, and 2000 ms later, past the 1600 ms the route
        // needs, nothing has been started.
        splash.get().onBackPressed();
        Host.idle(2000);
        assertNull(Host.nextStarted());
    }
}
