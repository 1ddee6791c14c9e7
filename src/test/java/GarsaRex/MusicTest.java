/*
 * Checks the music as screens change, as the setting is toggled, as the stage pauses, and as the
 * canvas is hidden or the MIDlet is paused. Before each test, a pending music question is answered
 * Yes by a tap, and a running stage is left with Back. This matters because the class's tests
 * share one MIDlet, so one test's screen carries into the next. waitForMusic waits until the given
 * track is current, flagged as playing and has a Player.
 */
package GarsaRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class MusicTest extends PhoneTest {

	@Before
	public void answeredYes() {
		if (canvas.mState <= 1) {
			waitFor("the music question", () -> canvas.mState == 1);
			tap(120, row(2));
			assertTrue("a tap on Yes", midlet.bSound);
			waitFor("the main menu", () -> canvas.mState == 3);
		}
		// A previous test may have left the stage running.
		if (canvas.mState == 14)
			key(-7);
	}

	static void waitForMusic(int track) {
		waitFor("track " + track, () -> midlet.soundcheck == track && midlet.soundPlaying
				&& midlet.player != null);
	}

	/** The menus play welcome, the stage GamePlay, and the setting turns it off and on. */
	@Test
	public void musicFollowsTheScreenAndTheSettingTogglesIt() {
		waitForMusic(3);
		tap(120, row(1));
		assertEquals(4, canvas.mState);
		waitForMusic(4);
		key(-5);
		assertFalse(midlet.bSound);
		assertNull("off stops the player", midlet.player);
		// The second check shows the following ticks do not start a new Player.
		pause(300);
		assertNull("and it stays off", midlet.player);
		key(-5);
		assertTrue(midlet.bSound);
		waitForMusic(4);
		key(-7);
		assertEquals(3, canvas.mState);
		play();
		waitForMusic(7);
	}

	/** Pause holds the stage and stops the music; the left soft key plays on. */
	@Test
	public void pauseStopsTheMusicAndPlayOnStartsIt() {
		play();
		waitForMusic(7);
		key(-6);
		assertEquals(NewClass.pause, game.gamestate);
		assertFalse(midlet.soundPlaying);
		// Right is held for 800 ms while paused; gameX staying 0 shows the stage did not move.
		press(-4);
		pause(800);
		release(-4);
		assertEquals("nothing moves while paused", 0, game.gameX);
		key(-6);
		assertEquals(NewClass.gameplay, game.gamestate);
		waitForMusic(7);
	}

	/** Hiding the game or pausing the MIDlet stops music and loop; showing restarts them. */
	@Test
	public void hidingAndPausingStopMusicAndLoop() {
		play();
		waitForMusic(7);
		canvas.hideNotify();
		assertLoopStopped();
		canvas.showNotify();
		assertLoopRuns();
		MIDletBridge.getMIDletAccess(midlet).pauseApp();
		assertLoopStopped();
		try {
			MIDletBridge.getMIDletAccess(midlet).startApp();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		assertLoopRuns();
	}

	static void assertLoopStopped() {
		pause(200);
		assertFalse("music stopped", midlet.soundPlaying);
		// Across 300 ms an unchanged startTime shows the canvas's loop made no tick.
		long tick = canvas.startTime;
		pause(300);
		assertEquals("no tick", tick, canvas.startTime);
	}

	static void assertLoopRuns() {
		long tick = canvas.startTime;
		// First a new tick, then track 7 playing again, prove that both loop and music restarted.
		waitFor("the loop to tick again", () -> canvas.startTime != tick);
		waitForMusic(7);
	}
}
