/*
 * Drives one stage through keys, and through NewClass fields set on the phone's event thread. It
 * checks walking, jumps, strikes, villains, spikes and lasers, the life bar, death and the stage's
 * end. Each test first leaves any running stage with Back, then plays a fresh one. gameX falls as
 * the player walks right: holding right takes it from 0 to -40. state() reads the player's
 * current_state. In these tests it is 0 or 1 when standing after moving right or left, and 8 or 10
 * for a forward or backward jump.
 */
package GarsaRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class StageTest extends PhoneTest {

	@Before
	public void freshStage() {
		if (canvas.mState <= 1)
			answerAndReachMenu(-7);
		if (canvas.mState == 14)
			key(-7);
		play();
	}

	static int state() {
		return game.manclass.current_state;
	}

	/** Held right scrolls in 5 px steps until the spikes; held left stops at the start. */
	@Test
	public void walkStopsAtSpikesAndAtStageStart() {
		press(-4);
		waitFor("the walk to reach the spikes", () -> game.gameX <= -40);
		pause(1000);
		// The wait may stop at -40 or -45; the 1 s pause then shows the walk stays there.
		assertTrue("stopped at the spikes: " + game.gameX, game.gameX == -40 || game.gameX == -45);
		release(-4);
		assertEquals(0, state());
		press(-3);
		waitFor("the walk back to the stage start", () -> game.gameX == 0);
		pause(500);
		assertEquals(0, game.gameX);
		release(-3);
		assertEquals(1, state());
	}

	/** A jump from standing carries the player forward or back; none near a villain. */
	@Test
	public void jumpsCarryThePlayerAndAreRefusedNearAVillain() {
		// At -130 a villain comes near, and vilanrun is then set.
		onLoop(() -> game.gameX = -130);
		waitFor("the villain to come near", () -> game.vilanrun);
		// The jump is refused: state stays 0.
		key(-1);
		assertEquals(0, state());
		onLoop(() -> {
			// With no villain and back at the start, the next jump is allowed.
			game.villanvector.removeAllElements();
			game.gameX = 0;
		});
		waitFor("a tick with no villain near", () -> !game.vilanrun);
		key(-1);
		assertEquals(8, state());
		waitFor("the player to rise", () -> game.manclass.Y < 140);
		waitFor("the landing", () -> state() == 0);
		// A forward jump scrolls between 84 and 90 px, from 0 to -84..-90.
		assertTrue("forward jump: " + game.gameX, game.gameX <= -84 && game.gameX >= -90);
		int landed = game.gameX;
		// Left first turns the player, so the jump goes backward (state 10) and lands facing left
		// (state 1).
		key(-3);
		key(-1);
		assertEquals(10, state());
		waitFor("the landing", () -> state() == 1);
		assertTrue("backward jump", game.gameX - landed >= 84 && game.gameX - landed <= 90);
		// Y rises in value as the player goes down: below 140 in the air, at least 175 after
		// landing.
		assertTrue(game.manclass.Y >= 175);
	}

	/** Punches and kicks (1, 3, 7, 9) take a villain's life; it falls and is removed. */
	@Test
	public void punchesAndKicksBringTheVillainDownAndAway() {
		onLoop(() -> game.gameX = -130);
		waitFor("contact with the villain", () -> game.man_to_viln);
		Manclass villain = (Manclass) game.villanvector.elementAt(0);
		int[] attacks = { 49, 51, 55, 57 };
		// At most 30 strikes, in turn with keys 1, 3, 7 and 9 (codes 49, 51, 55, 57).
		for (int i = 0; i < 30 && game.villanvector.contains(villain); i++) {
			// Waiting for a standing first frame makes each key start a fresh strike.
			waitFor("the player to stand", () -> (state() == 0 || state() == 1)
					&& game.manclass.currentFrameX == 0);
			int life = villain.life;
			key(attacks[i % 4]);
			// Damage is checked for the first 12 strikes only, 5 each, 60 in all.
			if (i < 12)
				assertEquals("each strike takes 5", life - 5, villain.life);
		}
		waitFor("the villain to be removed", () -> !game.villanvector.contains(villain));
		assertTrue("it fell", villain.current_state == 16 || villain.current_state == 29);
	}

	/** A villain appears at its mark, chases, blocks the walk and hits the player. */
	@Test
	public void villainsAppearAtTheirMarksChaseAndAttack() {
		onLoop(() -> game.gameX = -295);
		// Moving to -295 makes the second mark's villain appear, placed at X 570.
		waitFor("the second mark's villain", () -> game.villanvector.size() == 2);
		Manclass villain = (Manclass) game.villanvector.lastElement();
		assertEquals(570, villain.X);
		onLoop(() -> game.gameX = -400);
		waitFor("the chase to reach the player", () -> game.man_to_viln);
		assertTrue("it came to the player", villain.X < 570);
		press(-4);
		pause(800);
		// Right held 800 ms leaves gameX at -400 while the villain is in contact.
		assertEquals("a villain in contact stops the walk", -400, game.gameX);
		release(-4);
		// Life starts at 60, as the restart test shows, so any blow brings it below.
		waitFor("the villain's blows", () -> game.manlife < 60);
	}

	/** Spikes and lasers hurt, and the life bar shows what is left. */
	@Test
	public void spikesAndLasersHurtAndTheLifeBarShowsIt() {
		onLoop(() -> game.villanvector.removeAllElements());
		waitFor("a tick with no villain near", () -> !game.vilanrun);
		// A jump from the stage start lands on the spikes.
		key(-1);
		waitFor("landing on the spikes to hurt", () -> game.manlife < 60);
		key(-7);
		play();
		onLoop(() -> {
			game.villanvector.removeAllElements();
			game.gameX = -285;
		});
		waitFor("the laser to hurt", () -> game.manlife < 60);
		// Life 30 is half of 60, so 5 of 10 pips are full. Pip i is sampled at lifex + 28 + 8i +
		// 4, so pip 4 at lifex + 64 is green and pip 5 at lifex + 72 is dark red.
		Image screen = Image.createImage(240, 320);
		int[] pips = new int[10];
		onLoop(() -> {
			game.manlife = 30;
			canvas.paint(screen.getGraphics());
			for (int i = 0; i < 10; i++) {
				int[] rgb = new int[1];
				screen.getRGB(rgb, 0, 1, game.lifex + 28 + i * 8 + 4, game.lifey + 11, 1, 1);
				pips[i] = rgb[0] & 0xffffff;
			}
		});
		assertEquals("full pip", 0x00ff00, pips[4]);
		assertEquals("empty pip", 0x800000, pips[5]);
	}

	/** Below zero life the player falls, try again shows, and the stage starts again. */
	@Test
	public void deathShowsTryAgainAndRestarts() {
		onLoop(() -> {
			game.gameX = -60;
			// Life below zero starts the fall, state 4 or 5.
			game.manlife = -1;
		});
		waitFor("the fall", () -> state() == 4 || state() == 5);
		waitFor("try again", () -> game.gamestate == NewClass.tryagain);
		waitFor("the stage to start again", () -> game.gamestate == NewClass.gameplay);
		// Starting again restores full life and the stage start.
		assertEquals(60, game.manlife);
		assertEquals(0, game.gameX);
	}

	/** A banner at a stage mark; past the end, congratulation and a new stage. */
	@Test
	public void bannersAndCongratulationAtTheEnd() {
		// At -490 the level 0 banner shows; -2175 is past the stage's end.
		onLoop(() -> game.gameX = -490);
		waitFor("the banner", () -> game.show_stage && game.level == 0);
		waitFor("the banner to clear", () -> !game.show_stage);
		onLoop(() -> game.gameX = -2175);
		waitFor("congratulation", () -> game.gamestate == NewClass.congratulation);
		waitFor("the stage to start again", () -> game.gamestate == NewClass.gameplay);
		assertEquals(0, game.gameX);
	}
}
