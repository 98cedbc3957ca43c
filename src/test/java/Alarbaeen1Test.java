/*
 * Boots the Alarbaeen1 MIDlet once in a headless MicroEmulator with in-memory record stores. Each
 * test then drives its navigation by calling commandAction directly, passing one of the MIDlet's
 * own command fields and the screen currently shown. Every helper reads the screen through
 * shown(), which waits for the emulator's event thread so that earlier setCurrent calls have taken
 * effect. All tests share the one MIDlet instance and run in name order. toMainMenu resets to the
 * main menu before each test, and the z_ test, which ends the MIDlet, sorts last so nothing runs
 * after it.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs Alarbaeen1 in MicroEmulator without a window and drives it through its own commands. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Alarbaeen1Test {
    /**
     * Set once in start() and shared by every test, so screen state carries over between tests
     * unless toMainMenu resets it.
     */
    static Alarbaeen1 app;

    @BeforeClass
    public static void start() {
        // The system class loader option loads the MIDlet with the test's own classes, which the
        // cast to Alarbaeen1 on the next line relies on.
        Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory", "Alarbaeen1"});
        app = (Alarbaeen1) MIDletBridge.getCurrentMIDlet();
    }

    @Before
    public void toMainMenu() {
        // Sends returnMainCommand only when the main menu is not already shown, with the current
        // screen as the command's source.
        if (shown() != app.lstStart) app.commandAction(app.returnMainCommand, shown());
    }

    /** Display.setCurrent takes effect on the emulator's event thread: wait until it has run. */
    static Displayable shown() {
        final Display display = Display.getDisplay(app);
        final CountDownLatch done = new CountDownLatch(1);
        // The runnable is queued behind any pending display work, so its countdown shows that a
        // preceding setCurrent has been applied.
        display.callSerially(new Runnable() {
            public void run() {
                done.countDown();
            }
        });
        try {
            // Fails the test after five seconds instead of blocking forever if the event thread
            // never reaches the runnable.
            assertTrue(done.await(5, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return display.getCurrent();
    }

    static void act(Command c) {
        app.commandAction(c, shown());
    }

    /**
     * Highlights the row before sending the command, as a user would; the cast fails if the
     * current screen is not a List.
     */
    static void pick(int index, Command c) {
        ((List) shown()).setSelectedIndex(index, true);
        act(c);
    }

    static String page() {
        // Expects a reading page to be a Form whose first item is a StringItem holding the text.
        return ((StringItem) ((Form) shown()).get(0)).getText();
    }

    static boolean offers(Command c) throws Exception {
        // getCommands is reached through reflection with setAccessible because the test cannot
        // call it directly; its Vector shows which commands the screen currently offers.
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        return ((Vector) m.invoke(shown())).contains(c);
    }

    @Test
    public void a1_startShowsMainMenuWithTicker() {
        List menu = (List) shown();
        assertSame(app.lstStart, menu);
        assertEquals(3, menu.size());
        assertEquals(" الاربعين النووية", menu.getString(0));
        assertEquals("كتاب الاربعين النووية", menu.getTicker().getString());
    }

    @Test
    public void a2_bookOpensSectionsList() {
        pick(0, List.SELECT_COMMAND);
        List sections = (List) shown();
        assertEquals("الاحاديث", sections.getTitle());
        assertEquals(app.db.len, sections.size());
        for (int i = 0; i < app.db.len; i++) assertEquals(app.db.Subs[i], sections.getString(i));
    }

    @Test
    public void a3_oneEntrySectionOpensItsFirstPage() {
        pick(0, app.selectCommand);
        // Section 0 has a single entry, so viewCommand opens its page directly instead of a
        // submenu.
        pick(0, app.viewCommand);
        assertEquals("الحديث الاول 1", shown().getTitle());
        assertTrue(page().startsWith("عن امير المؤمنين ابي حفص عمر بن الخطاب"));
        act(app.returnCommand);
        assertSame(app.lstMenu, shown());
    }

    @Test
    public void a4_severalEntrySectionOpensSubmenu() {
        pick(0, app.selectCommand);
        // Section 4 has two entries, so viewCommand shows a submenu listing them.
        pick(4, app.viewCommand);
        List sub = (List) shown();
        assertEquals("زيادات ابن رجب", sub.getTitle());
        assertEquals(2, sub.size());
        assertEquals("الحديث الرابع والاربعون", sub.getString(1));
        pick(1, app.viewCommand);
        assertEquals("زيادات ابن رجب 1", shown().getTitle());
        assertTrue(page().endsWith("\"الرضاعة تحرم ما تحرم الولادة\"."));
        act(app.returnCommand);
        assertSame(sub, shown());
    }

    @Test
    public void a5_nextAndPreviousMoveOnePage() throws Exception {
        pick(0, app.selectCommand);
        pick(0, app.viewCommand);
        assertTrue(offers(app.nextCommand));
        assertFalse(offers(app.previousCommand));
        act(app.nextCommand);
        assertEquals("الحديث الاول 2", shown().getTitle());
        assertTrue(page().startsWith("فمن كانت هجرته"));
        assertTrue(offers(app.nextCommand) && offers(app.previousCommand));
        act(app.nextCommand);
        assertEquals("الحديث الاول 3", shown().getTitle());
        // With next gone on page 3 and present on pages 1 and 2, this section has exactly three
        // pages.
        assertFalse(offers(app.nextCommand));
        act(app.previousCommand);
        assertEquals("الحديث الاول 2", shown().getTitle());
    }

    @Test
    public void a6_mainMenuCommandReturnsFromEveryScreen() {
        pick(0, app.selectCommand);
        act(app.returnMainCommand);
        assertSame(app.lstStart, shown());
        pick(0, app.selectCommand);
        pick(4, app.viewCommand);
        act(app.returnMainCommand);
        assertSame(app.lstStart, shown());
        pick(0, app.selectCommand);
        pick(1, app.viewCommand);
        act(app.returnMainCommand);
        assertSame(app.lstStart, shown());
    }

    @Test
    public void a7_aboutShowsAbout1AndReturns() {
        pick(1, app.selectCommand);
        assertTrue(shown() instanceof About1);
        act(app.returnMainCommand);
        assertSame(app.lstStart, shown());
    }

    @Test
    public void b1_sectionOpenedAfterSubmenuReturnsToSections() {
        pick(0, app.selectCommand);
        pick(4, app.viewCommand);
        act(app.returnCommand);
        // Opens a one-entry section after visiting a submenu, so the following return must reach
        // the sections list, not the old submenu.
        pick(1, app.viewCommand);
        act(app.returnCommand);
        assertSame(app.lstMenu, shown());
    }

    @Test
    public void b2_everyEntryHasTitleAndPages() {
        // A fresh instance, independent of the app's state; Init(i, ii) loads entry ii of section
        // i into Title and Topic.
        Alarbaeen1DB db = new Alarbaeen1DB();
        for (int i = 0; i < db.len; i++)
            for (int ii = 0; ii < db.length[i]; ii++) {
                db.Init(i, ii);
                assertNotNull(db.Title);
                assertTrue(db.Topic.length > 0);
            }
    }

    @Test
    public void b3_resumeAfterPauseListsEachEntryOnce() throws Exception {
        MIDletAccess host = MIDletBridge.getMIDletAccess(app);
        // A pause followed by startApp mimics a resume; the list sizes below show that restarting
        // does not add the menu entries a second time.
        host.pauseApp();
        host.startApp();
        assertSame(app.lstStart, shown());
        assertEquals(3, app.lstStart.size());
        assertEquals(app.db.len, app.lstMenu.size());
    }

    @Test
    public void z_exitEndsTheMIDlet() {
        // Row 2 of the main menu exits, after which app is no longer the current MIDlet.
        pick(2, app.selectCommand);
        assertNotSame(app, MIDletBridge.getCurrentMIDlet());
    }
}
