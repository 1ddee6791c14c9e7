/*
 * Answers No, taps Exit on the fifth menu row (y 240), and waits for the emulator's current MIDlet
 * to change.
 */
package GarsaRex;

import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends PhoneTest {

	/** Exit in the main menu closes the MIDlet. */
	@Test
	public void exitClosesTheMidlet() {
		answerAndReachMenu(-7);
		tap(120, row(4));
		waitForMidlet("the MIDlet to close", () -> MIDletBridge.getCurrentMIDlet() != midlet);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
