package GarsaRex;

import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts BattleFighter in the headless emulator, as the phone does, once per test class (Surefire
 * gives each class a JVM of its own). Keys and taps go to the BaseCanvas on the phone's event
 * thread, between two ticks of the canvas's own loop.
 */
public abstract class PhoneTest {
	static BattleFighter midlet;
	static BaseCanvas canvas;
	static NewClass game;

	@BeforeClass
	public static void startPhone() {
		Thread phone = new Thread(() -> Headless.main(new String[] { "--device",
				"org/microemu/device/large/device.xml", "--appclassloader", "system", "--rms",
				"memory", "GarsaRex.BattleFighter" }));
		phone.setDaemon(true);
		phone.start();
		waitForMidlet("the MIDlet starts",
				() -> MIDletBridge.getCurrentMIDlet() instanceof BattleFighter);
		midlet = (BattleFighter) MIDletBridge.getCurrentMIDlet();
		canvas = midlet.canvas;
		game = canvas.m_pGame;
	}

	/** Waits until the condition holds, read between two ticks of the canvas's own loop. */
	static void waitFor(String what, BooleanSupplier done) {
		boolean[] met = new boolean[1];
		waitForMidlet(what, () -> {
			onLoop(() -> met[0] = done.getAsBoolean());
			return met[0];
		});
	}

	/** Polls from the test's thread: for the MIDlet's start and end, when no loop answers. */
	static void waitForMidlet(String what, BooleanSupplier done) {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			pause(5);
		}
	}

	static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static void onLoop(Runnable r) {
		CountDownLatch done = new CountDownLatch(1);
		midlet.getDisplay().callSerially(() -> {
			try {
				r.run();
			} finally {
				done.countDown();
			}
		});
		try {
			if (!done.await(20, TimeUnit.SECONDS))
				fail("the phone's event thread did not answer");
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static void press(int keyCode) {
		onLoop(() -> canvas.keyPressed(keyCode));
	}

	static void release(int keyCode) {
		onLoop(() -> canvas.keyReleased(keyCode));
	}

	static void key(int keyCode) {
		press(keyCode);
		release(keyCode);
	}

	static void tap(int x, int y) {
		onLoop(() -> {
			canvas.pointerPressed(x, y);
			canvas.pointerReleased(x, y);
		});
	}

	/** Answers the music question with the given key and waits for the main menu. */
	static void answerAndReachMenu(int keyCode) {
		waitFor("the music question", () -> canvas.mState == 1);
		key(keyCode);
		waitFor("the main menu", () -> canvas.mState == 3);
	}

	/** Play from the main menu: a fresh stage. */
	static void play() {
		onLoop(() -> canvas.m_pMenuClass.selected = 0);
		key(-5);
		waitFor("the stage", () -> canvas.mState == 14);
	}

	static int row(int item) {
		return MenuClass.ITEM_TOP + item * MenuClass.ITEM_GAP;
	}
}
