/*
 * Follows start-up from the first splash, so it must run first in its class's JVM. The music
 * question comes without any key and waits for an answer. The right soft key answers No and moves
 * on to the title. After that come the main menu (41) and a stage played with no Player ever made.
 */
package GarsaRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StartTest extends PhoneTest {

	/** Splash, question answered No, title, menu, and no Player anywhere. */
	@Test
	public void startsThroughSplashesToMenuAndStaysSilentAfterNo() {
		assertEquals("first splash", 0, canvas.mState);
		waitFor("the question, with no key pressed", () -> canvas.mState == 1);
		pause(300);
		assertEquals("the question waits for an answer", 1, canvas.mState);
		key(-7);
		assertEquals("the title splash", 2, canvas.mState);
		waitFor("the main menu", () -> canvas.mState == 3);
		assertEquals(41, canvas.m_pMenuClass.state);
		assertFalse(midlet.bSound);
		play();
		pause(500);
		assertNull("no Player is made after No", midlet.player);
	}
}
