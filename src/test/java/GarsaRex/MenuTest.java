package GarsaRex;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class MenuTest extends PhoneTest {

	@Before
	public void atMainMenu() {
		if (canvas.mState == 0 || canvas.mState == 1)
			answerAndReachMenu(-7);
		assertEquals(3, canvas.mState);
	}

	/** Menu by key: the phone's own codes and digits move and choose. */
	@Test
	public void keysMoveTheHighlightAndPlayStartsTheStage() {
		key(canvas.getKeyCode(Canvas.DOWN));
		key(56);
		assertEquals(2, canvas.m_pMenuClass.selected);
		key(50);
		key(canvas.getKeyCode(Canvas.UP));
		key(canvas.getKeyCode(Canvas.UP));
		assertEquals("up from the first item wraps to Exit", 4, canvas.m_pMenuClass.selected);
		key(canvas.getKeyCode(Canvas.DOWN));
		key(-6);
		assertEquals(14, canvas.mState);
		assertEquals(NewClass.gameplay, game.gamestate);
		assertEquals(0, game.gameX);
		key(-7);
	}

	/** Menu by touch, and Back from play goes to the main menu. */
	@Test
	public void tapPlaysAndBackFromPlayReturnsToMainMenu() {
		tap(120, row(0));
		assertEquals(14, canvas.mState);
		key(-7);
		assertEquals(3, canvas.mState);
		assertEquals(41, canvas.m_pMenuClass.state);
		assertEquals("the stage's images are freed", null, game.lifebar);
	}

	/** Back from a paused stage shows Resume, which returns to the same place, paused. */
	@Test
	public void backFromPauseResumesTheSameStage() {
		play();
		onLoop(() -> game.gameX = -100);
		key(-6);
		assertEquals(NewClass.pause, game.gamestate);
		key(-7);
		assertEquals(3, canvas.mState);
		assertEquals(42, canvas.m_pMenuClass.state);
		key(-5);
		assertEquals(14, canvas.mState);
		assertEquals(NewClass.pause, game.gamestate);
		assertEquals(-100, game.gameX);
		key(-7);
		assertEquals(42, canvas.m_pMenuClass.state);
		key(-7);
		assertEquals("Back in the Resume menu resumes", 14, canvas.mState);
		key(-6);
		assertEquals(NewClass.gameplay, game.gamestate);
		key(-7);
		assertEquals(41, canvas.m_pMenuClass.state);
	}

	/** Help and About, opened by tap and by key, left by Back. */
	@Test
	public void helpAndAboutOpenAndBackLeaves() {
		tap(120, row(2));
		assertEquals(5, canvas.mState);
		key(-5);
		assertEquals("Select does nothing on help", 5, canvas.mState);
		key(-7);
		assertEquals(3, canvas.mState);
		onLoop(() -> canvas.m_pMenuClass.selected = 2);
		key(-2);
		key(-5);
		assertEquals(6, canvas.mState);
		tap(230, 310);
		assertEquals("a tap on the Back soft key", 3, canvas.mState);
		tap(120, row(1));
		assertEquals(4, canvas.mState);
		key(-7);
		assertEquals(3, canvas.mState);
	}
}
