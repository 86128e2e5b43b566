/*
 * Feeds MyAccessibilityService hand-built window trees and content-changed events, and checks two
 * behaviours through the stored "name" value and the screens started. With
 * HomeActivity.openedInstagram set, an open chat is appended as a new entry and the app returns
 * home. Otherwise a chat whose entry starts with 1 opens PasswordPermission once, until the user
 * leaves it. window must run before event, because event only delivers the event and the tree
 * comes from setRootInActiveWindow.
 */
package com.torvaza.iglocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.torvaza.iglocker.Activity.HomeActivity;
import com.torvaza.iglocker.Activity.MyAccessibilityService;
import com.torvaza.iglocker.Activity.PasswordPermission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.ads.AdHelper;
import app.lock.store.PasswordStore;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityServiceTest {
    private static final String CHAT_CLASS = "android.widget.FrameLayout";
    private MyAccessibilityService service;

    @Before
    public void setUp() {
        // Host.reset clears the state left by the previous test; the two installs give the launch
        // and home intents activities to resolve to.
        Host.reset();
        Host.install(Host.INSTAGRAM, Intent.CATEGORY_LAUNCHER);
        Host.install("some.launcher", Intent.CATEGORY_HOME);
        service = Robolectric.setupService(MyAccessibilityService.class);
    }

    /** Instagram's active window: the chat name nested in a header, then the given texts. */
    private void window(String name, String... texts) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setClassName(CHAT_CLASS);
        AccessibilityNodeInfo header = AccessibilityNodeInfo.obtain();
        header.setClassName("android.view.ViewGroup");
        // The name sits one level down, inside a ViewGroup, while the other texts are direct
        // children of the root.
        shadowOf(header).addChild(text(name));
        shadowOf(root).addChild(header);
        for (String t : texts) {
            shadowOf(root).addChild(text(t));
        }
        shadowOf(service).setRootInActiveWindow(root);
    }

    private static AccessibilityNodeInfo text(String text) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setClassName("android.widget.TextView");
        node.setText(text);
        return node;
    }

    private void event(String packageName, String className, String text) {
        // Only the event's package, class and optional text vary; its tree comes from window.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName(packageName);
        event.setClassName(className);
        if (text != null) {
            event.getText().add(text);
        }
        service.onAccessibilityEvent(event);
    }

    /** Class names of the screens started since the last call, in the order they were started. */
    private static List<String> started() {
        LinkedList<String> names = new LinkedList<>();
        for (Intent i = Host.nextStarted(); i != null; i = Host.nextStarted()) {
            // addFirst reverses the order in which Host.nextStarted hands out the intents, so the
            // list reads oldest first.
            names.addFirst(i.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void armedAnOpenChatIsAddedThenInstagramLauncherAndHomeOpen() {
        HomeActivity.openedInstagram = true;
        // These texts lack a message-box hint, and the test expects no entry and no started screen
        // even while armed.
        window("bob", "Search", "Messages");
        event(Host.INSTAGRAM, CHAT_CLASS, null);
        assertEquals("0", PasswordStore.getString(Host.app(), "name"));
        assertTrue(started().isEmpty());

        // With the hint text present, bob is appended as "1bob------", three screens start in
        // order ending at HomeActivity, and the flag is cleared.
        window("bob", "hello", "Message\u2026");
        event(Host.INSTAGRAM, CHAT_CLASS, null);
        assertEquals("1bob------", PasswordStore.getString(Host.app(), "name"));
        assertEquals(Arrays.asList("com.instagram.android.MainActivity", "some.launcher.MainActivity",
                HomeActivity.class.getName()), started());
        assertFalse(HomeActivity.openedInstagram);

        // Disarmed and still on the chat: nothing more is added or opened.
        event(Host.INSTAGRAM, CHAT_CLASS, null);
        assertEquals("1bob------", PasswordStore.getString(Host.app(), "name"));
        assertTrue(started().isEmpty());

        HomeActivity.openedInstagram = true;
        // The hint written with three plain dots counts too, and carl is appended after bob.
        window("carl", "Message...");
        event(Host.INSTAGRAM, CHAT_CLASS, null);
        assertEquals("1bob------1carl------", PasswordStore.getString(Host.app(), "name"));
    }

    @Test
    public void armedANameInsideAStoredNameIsStillAdded() {
        // "1bobby------" contains bob, yet a new entry is appended; the expected value shows that
        // entries are compared whole, not by substring.
        PasswordStore.putString(Host.app(), "name", "1bobby------");
        HomeActivity.openedInstagram = true;
        window("bob", "Message\u2026");
        event(Host.INSTAGRAM, CHAT_CLASS, null);
        assertEquals("1bobby------1bob------", PasswordStore.getString(Host.app(), "name"));
    }

    @Test
    public void armedAStoredChatQueuesItsMessageAndWritesNothing() {
        PasswordStore.putString(Host.app(), "name", "0anna------");
        HomeActivity.openedInstagram = true;
        window("anna", "Message\u2026");
        event(Host.INSTAGRAM, CHAT_CLASS, null);
        // anna already has an entry with a leading 0, so the message waits in
        // AdHelper.pendingMessage, the stored value stays as it was, and HomeActivity is still the
        // third screen started.
        assertEquals("anna already exists in locker", AdHelper.pendingMessage);
        assertEquals("0anna------", PasswordStore.getString(Host.app(), "name"));
        assertEquals(HomeActivity.class.getName(), started().get(2));
        assertFalse(HomeActivity.openedInstagram);
    }

    @Test
    public void aLockedChatOpensTheLockScreenOnceUntilItIsLeft() {
        // Only anna carries a leading 1 here, and the window shows anna.
        PasswordStore.putString(Host.app(), "name", "0bob------1anna------");
        window("anna", "Message\u2026");
        String lock = PasswordPermission.class.getName();

        event(Host.INSTAGRAM, CHAT_CLASS, null);
        assertEquals(Arrays.asList(lock), started());
        event(Host.INSTAGRAM, CHAT_CLASS, null);
        assertTrue(started().isEmpty());

        // Each row is one way of leaving the chat: another Host.INSTAGRAM class, a Back image, or
        // another package. After each one the same chat opens the lock screen once more.
        String[][] leaves = {
                {Host.INSTAGRAM, "com.instagram.mainactivity.MainActivity", null},
                {Host.INSTAGRAM, "android.widget.ImageView", "Back"},
                {"com.sec.android.app.launcher", "android.widget.FrameLayout", null},
        };
        for (String[] leave : leaves) {
            event(leave[0], leave[1], leave[2]);
            assertTrue(started().isEmpty());
            event(Host.INSTAGRAM, CHAT_CLASS, null);
            // leave[1] is the failure message, so it names the row that did not reopen the lock.
            assertEquals(leave[1], Arrays.asList(lock), started());
            event(Host.INSTAGRAM, CHAT_CLASS, null);
            assertTrue(started().isEmpty());
        }
    }

    @Test
    public void anUnlockedOrUnknownChatOpensNothing() {
        // bob has a leading 0, carl has no entry, and ann is only a prefix of anna; none of them
        // starts a screen or changes the value.
        PasswordStore.putString(Host.app(), "name", "1anna------0bob------");
        window("bob", "Message\u2026");
        event(Host.INSTAGRAM, CHAT_CLASS, null);
        window("carl", "Message\u2026");
        event(Host.INSTAGRAM, CHAT_CLASS, null);
        window("ann", "Message\u2026");
        event(Host.INSTAGRAM, CHAT_CLASS, null);
        assertNull(Host.nextStarted());
        assertEquals("1anna------0bob------", PasswordStore.getString(Host.app(), "name"));
    }
}
