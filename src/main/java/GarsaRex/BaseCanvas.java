/*
 * A full-screen canvas acts as a state machine: mState chooses which screen object (Splash,
 * MenuClass, DataForm or NewClass) is painted, advanced each tick and sent key and pointer events.
 * showNotify starts a thread whose run() queues itself with the display's callSerially, and each
 * pass queues the next one, so the canvas keeps ticking. A pass advances the current screen and
 * repaints only when the canvas is not paused and at least timeDiff ms have passed. Drawing is
 * limited to a 240x400 area. The class also offers soft-key drawing, rectangle and segment
 * collision helpers, and a bounded random generator.
 */
package GarsaRex;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BaseCanvas extends Canvas implements Runnable, CommandListener {

	public BattleFighter midlet;
	Thread thread;
	/**
	 * Set true by showNotify and false by hideNotify; while false, run() stops advancing screens
	 * and waits on this canvas's monitor.
	 */
	boolean threadFlag = false;
	/**
	 * While true, run() skips the whole tick; set by hideNotify and by the MIDlet's pauseApp.
	 */
	boolean appPaused;

	long currentTime;
	long startTime;
	/**
	 * Minimum gap in milliseconds between two screen updates, which inIt sets to 50.
	 */
	long timeDiff;
	boolean pointDragged = false;
	boolean isTouchDevice = false;

	/**
	 * Counts as touch only when the device reports both pointer press and pointer motion events.
	 */
	public boolean isTouchDevice() {
		if (this.hasPointerEvents() && this.hasPointerMotionEvents()) {
			return true;
		}
		return false;
	}

	/**
	 * Starts the ticking thread only on the first show; later shows just set the flag and notify,
	 * which wakes a run() that is waiting because threadFlag was false.
	 */
	public void showNotify() {
		if (appPaused) {
			appPaused = false;
		}
		threadFlag = true;
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
		synchronized (this) {
			notify();
		}

	}

	/**
	 * Pausing also stops any music so it does not keep playing while hidden.
	 */
	public void hideNotify() {
		appPaused = true;
		threadFlag = false;
		midlet.sound_stop();
	}

	private Command backCommand;
	Image background;// menu background
	private int nameX;
	private int nameY;
	int selectX;
	int selectY;
	boolean select = false;
	boolean back = false;
	/**
	 * Screen selector: 0 and 2 splash, 3 menu, 1 and 4–6 data form, 14 gameplay; any other value
	 * paints only the blank fill.
	 */
	int mState;
	int width, height;
	/**
	 * Vertical slack above a 320-pixel layout, used to shift items on taller screens.
	 */
	int DIFF_Y;
	RandomNum random;

	Splash m_pSplash;
	MenuClass m_pMenuClass;
	DataForm m_pDataForm;
	NewClass m_pGame;
	int GameCoins = 0;
	boolean threadstop = false;

	Image s_button, btnSelect, btnUnSelect;

	/**
	 * Reads the isTouchDevice field, so it only has an effect after inIt has filled that field in.
	 */
	public void setCommnadListner(BaseCanvas m_pBase) {
		if (isTouchDevice) {
			backCommand = new Command("Back", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(m_pBase);
		}
	}

	/**
	 * The on-screen Back command follows the same path as releasing the right soft key (-7).
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			keyReleased(-7);
		}
	}

	public BaseCanvas(BattleFighter midlet) {
		super();
		this.setFullScreenMode(true);
		this.midlet = midlet;
		inIt();
		// Must come after inIt, which sets the touch flag this call checks.
		setCommnadListner(this);
		random = new RandomNum(this);
		SFont.initFont();
		m_pSplash = new Splash(this);
		m_pSplash.loadImage();
		m_pMenuClass = new MenuClass(this);
		m_pDataForm = new DataForm(this);
		m_pGame = new NewClass(this);
		loadImages();
	}

	/**
	 * Each image is loaded only while its field is null, so this call can refill what nullImage
	 * cleared; a failed load leaves the field null, and the drawing code copes with that.
	 */
	public void loadImages() {
		try {
			if (s_button == null)
				s_button = Image.createImage("/s_button.png");
		} catch (Exception exception) {
		}
		try {
			if (background == null)
				background = Image.createImage("/menuback.jpg");
		} catch (Exception exception) {
		}
		try {
			if (btnSelect == null)
				btnSelect = Image.createImage("/button_select.png");
		} catch (Exception exception) {
		}
		try {
			if (btnUnSelect == null)
				btnUnSelect = Image.createImage("/button_unselect.png");
		} catch (Exception exception) {
		}

	}

	/**
	 * Frees only the button and background images; the two select/unselect images stay loaded.
	 */
	public void nullImage() {

		s_button = null;
		background = null;
		System.gc();
	}

	public void inIt() {
		threadstop = false;
		width = getWidth();
		height = getHeight();
		// Larger screens are clamped to 240x400, and paint leaves the space outside that area
		// dark.
		width = (width > 240) ? 240 : width;
		height = (height > 400) ? 400 : height;
		// For example, a height of 400 gives DIFF_Y 80 and nameY 20; a height of 320 gives 0, and
		// shorter screens give negative values.
		DIFF_Y = height - 320;

		nameX = 26;
		nameY = DIFF_Y / 4;

		selectX = 20;
		selectY = 20;
		SFont.CFONT_HEIGHT = 12;

		timeDiff = 50;
		startTime = System.currentTimeMillis();
		currentTime = startTime;
		isTouchDevice = isTouchDevice();
		mState = 0;
	}

	public void drawBackGround(Graphics g) {
		if (background != null)
			g.drawImage(background, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

	/**
	 * Labels are compared by reference, so only the literal "Select" or "Back" draws a key, and
	 * null skips that side; a missing s_button causes an exception here, which is caught and drops
	 * that key.
	 */
	public void drawSoftKeys(Graphics g, String left, String right) {
		try {
			if (left == "Select") {

				if (select) {
					// The pressed and unpressed branches draw the same image and text. The left
					// key sits at x = selectX - 20 = 0, and its label is centred at x 34.
					g
							.drawImage(s_button, selectX - 20, height
									- s_button.getHeight() - 2,
									0);

					SFont.drawString(g, left, selectX + 14, height
							- s_button.getHeight() + 7, 0, SFont.CFONT_HEIGHT, Graphics.HCENTER | Graphics.VCENTER);

				} else {

					g
							.drawImage(s_button, selectX - 20, height
									- s_button.getHeight() - 2,
									0);

					SFont.drawString(g, left, selectX + 14, height
							- s_button.getHeight() + 7, 0, SFont.CFONT_HEIGHT, Graphics.HCENTER | Graphics.VCENTER);
				}

			}
		} catch (Exception exception) {
		}
		try {
			if (right == "Back") {
				if (back) {

					// The right key is right-aligned to the clamped width, with its label centred
					// 38 px in from the key's left edge.
					g.drawImage(s_button, width - s_button.getWidth(), height
							- s_button.getHeight() - 2, 0);
					SFont.drawString(g, right, width - s_button.getWidth() + 38,
							height - s_button.getHeight() + 7, 0, SFont.CFONT_HEIGHT, Graphics.HCENTER | Graphics.VCENTER);
				} else {

					g.drawImage(s_button, width - s_button.getWidth(), height
							- s_button.getHeight() - 2, 0);
					SFont.drawString(g, right, width - s_button.getWidth() + 38,
							height - s_button.getHeight() + 7, 0, SFont.CFONT_HEIGHT, Graphics.HCENTER | Graphics.VCENTER);
				}
			}
		} catch (Exception exception) {
		}

	}

	public void paint(Graphics g) {
		// Fills the whole physical screen dark, then fills the clamped play area white, so any
		// margin beyond 240x400 stays dark.
		g.setColor(0x020202);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xffffff);
		g.fillRect(0, 0, width, height);
		switch (mState) {
		case 0:
		case 2: {
			drawBackGround(g);
			m_pSplash.paint(g);
		}
			break;
		case 3:
			drawBackGround(g);
			if (!isTouchDevice)
				drawSoftKeys(g, "Select", "Back");
			else
				drawSoftKeys(g, null, "Back");
			m_pMenuClass.paint(g);
			break;
		case 1:
		case 4:
			drawBackGround(g);
			drawSoftKeys(g, "Select", "Back");
			m_pDataForm.paint(g);
			break;
		case 5:
		case 6: {
			drawBackGround(g);
			drawSoftKeys(g, null, "Back");
			m_pDataForm.paint(g);
			break;
		}
		// Gameplay draws its own background and no soft keys.
		case 14:
			m_pGame.paint(g);
			break;
		}
	}

	int rectWidth = 200;
	int rectHeight = 100;
	public static final int TOP_SIDE = 1;
	public static final int RIGHT_SIDE = 2;
	public static final int BOTTOM_SIDE = 3;
	public static final int LEFT_SIDE = 4;

	/**
	 * Key codes are first normalised by the adapter. After that, -7 means back and -6 or -5 means
	 * select, and each sets a pressed flag for drawSoftKeys. Only the gameplay state receives key
	 * presses; the other screens react on release.
	 */
	public void keyPressed(int keyCode) {
		KeyCodeAdapter adapter = KeyCodeAdapter.getInstance(this);
		if (adapter != null)
			keyCode = adapter.adoptKeyCode(keyCode);
		adapter = null;
		switch (keyCode) {
		case -7:
			back = true;
			break;
		case -6:
			select = true;
			break;
		case -5:
			select = true;
			break;
		}
		switch (mState) {
		case 14: {
			// In gameplay -5 is passed to the game but does not leave the select key drawn as
			// pressed.
			if (keyCode == -5)
				select = false;
			m_pGame.keyPressed(keyCode);
		}
			break;
		}
	}

	public void keyRepeated(int keyCode) {
		KeyCodeAdapter adapter = KeyCodeAdapter.getInstance(this);
		if (adapter != null)
			keyCode = adapter.adoptKeyCode(keyCode);
		adapter = null;

		switch (mState) {
		}
	}

	/**
	 * Releasing any key clears both pressed flags before the event is passed to the current
	 * screen.
	 */
	public void keyReleased(int keyCode) {
		KeyCodeAdapter adapter = KeyCodeAdapter.getInstance(this);
		if (adapter != null)
			keyCode = adapter.adoptKeyCode(keyCode);
		adapter = null;
		select = false;
		back = false;
		switch (mState) {
		case 3:
			m_pMenuClass.keyReleased(keyCode);
			break;
		case 1:
		case 4:
		case 5:
		case 6:
			m_pDataForm.keyReleased(keyCode);
			break;
		case 14: {

			m_pGame.keyReleased(keyCode);
		}
			break;
		}
	}

	public void pointerPressed(int x, int y) {
		if (!isTouchDevice)
			return;
		// Each new touch clears the drag marker, so the soft-key hit test can pass.
		pointDragged = false;
		softKeyPressed(x, y);
		switch (mState) {
		case 3:
			m_pMenuClass.pointerPressed(x, y);
			break;
		case 1:
		case 4:
		case 5:
		case 6:
			m_pDataForm.pointerPressed(x, y);
			break;
		}

	}

	public void pointerDragged(int x, int y) {
		if (!isTouchDevice)
			return;
		switch (mState) {
		case 3:
			m_pMenuClass.pointerDragged(x, y);
			break;
		case 1:
		case 4:
		case 5:
		case 6:
			m_pDataForm.pointerDragged(x, y);
			break;
		}

	}

	public void pointerReleased(int x, int y) {
		if (!isTouchDevice)
			return;
		// Releasing a touch on a soft key is handled as a key release and is not also passed to
		// the menu or form.
		boolean soft = softKeyReleased(x, y);
		select = false;
		back = false;
		switch (mState) {
		case 3:
			if (!soft)
				m_pMenuClass.pointerReleased(x, y);
			break;
		case 1:
		case 4:
		case 5:
		case 6:
			if (!soft)
				m_pDataForm.pointerReleased(x, y);
			break;
		}
	}

	/**
	 * Hit zones are 2*selectX wide and 3*selectX tall at the bottom corners. With a 240x400
	 * screen, the left zone is x 0–40 and the right zone is x 200–240, both with y 340–400.
	 */
	public void softKeyPressed(int x, int y) {
		if (!pointDragged && x >= 0 && x <= (2 * selectX) && y >= height
				- (selectX * 3) && y <= height) {
			// The left zone acts as select only in states 1, 4 and 7; elsewhere a tap there does
			// nothing.
			if (mState == 4 || mState == 1
					|| mState == 7) {
				keyPressed(-5);
				return;
			}
		} else if (!pointDragged && x >= width - (2 * selectX) && x <= width
				&& y >= height - (selectX * 3) && y <= height) {
			keyPressed(-7);
			return;
		}

	}

	/**
	 * Returns true only when a soft key handled the release, which lets pointerReleased skip
	 * passing it on.
	 */
	public boolean softKeyReleased(int x, int y) {
		if (!pointDragged && x >= 0 && x <= (2 * selectX) && y >= height
				- (selectX * 3) && y <= height) {
			if (mState == 4 || mState == 1
					|| mState == 7) {
				keyReleased(-5);
				return true;
			}
		} else if (!pointDragged && x >= width - (2 * selectX) && x <= width
				&& y >= height - (selectX * 3) && y <= height) {
			keyReleased(-7);
			return true;
		}
		return false;
	}

	/**
	 * Each pass schedules the next before doing its own work, so the loop continues even on passes
	 * where no time step is due.
	 */
	public void run() {

		midlet.getDisplay().callSerially(this);
		if (!appPaused) {
			currentTime = System.currentTimeMillis();
			if (currentTime - startTime >= timeDiff) {
				startTime = currentTime;
				if (threadFlag) {
					// State 1 is painted and gets input, but it has no tick here; only states 4–6
					// run the data form.
					switch (mState) {
					case 0:
					case 2:
						m_pSplash.run();
						break;
					case 3:
						m_pMenuClass.run();
						break;
					case 4:
					case 5:
					case 6:
						m_pDataForm.run();
						break;
					case 14:
						m_pGame.run();
						break;

					}
					repaint();
				} else {
					// Blocks on this canvas's monitor until showNotify calls notify.
					try {
						synchronized (this) {
							wait(0);
						}
					} catch (Exception exception) {
					}
				}
			}
		}
	}

	/**
	 * Shows the width x height part of img that starts at (cx, cy) inside the image, placed at
	 * (xPos, yPos), by clipping. The width and height parameters hide the fields of the same name.
	 */
	public void cropImage(Graphics g, Image img, int width, int height,
			int xPos, int yPos, int cx, int cy) {

		g.setClip(xPos, yPos, width, height);
		g.drawImage(img, xPos - cx, yPos - cy, 0);
		// Puts the clip back to the full screen so later drawing is not cut off.
		g.setClip(0, 0, getWidth(), getHeight());
	}

	/**
	 * Inclusive overlap test on corner coordinates, so touching edges count: (0,0)-(10,10) and
	 * (10,5)-(20,15) collide.
	 */
	public boolean rectCollide(int imagex1, int imagey1, int imagex2,
			int imagey2, int objx1, int objy1, int objx2, int objy2) {

		if ((objy1 <= imagey2) && (imagey1 <= objy2) && (objx1 <= imagex2)
				&& (imagex1 <= objx2))
			return true;
		return false;
	}

	/**
	 * Returns which side of the second rectangle (ox, oy, ow, oh) the first one meets, or -1. mY
	 * is the vertical depth a corner may reach inside and still count as hitting the top or
	 * bottom. For example, a first rectangle (0,0,10,10) against (-20,8,50,20) with mY 4: its
	 * bottom-left corner (0,10) is inside while (0,6) is not, so the result is TOP_SIDE.
	 */
	public int getCollideSide(int x, int y, int w, int h, int ox, int oy,
			int ow, int oh, int mY) {
		int X = -1;
		int Y = -1;
		int W = -1;
		int H = -1;
		int oX = -1;
		int oY = -1;
		int oW = -1;
		int oH = -1;
		int collideSide = -1;
		// The narrower rectangle becomes X/Y/W/H and its corners are tested as points against the
		// wider one; when the widths are equal, the first rectangle counts as the narrower. The
		// ternaries then swap the side so the answer still refers to the second rectangle.
		if (w > ow) {
			X = ox;
			Y = oy;
			W = ow;
			H = oh;
			oX = x;
			oY = y;
			oW = w;
			oH = h;
		} else {
			X = x;
			Y = y;
			W = w;
			H = h;
			oX = ox;
			oY = oy;
			oW = ow;
			oH = oh;
		}

		// A top corner counts as a vertical hit only if moving it down by mY takes it out of the
		// other rectangle, meaning it has just crossed an edge.
		if (rectCollide(X, Y, X, Y, oX, oY, oX + oW, oY + oH)
				&& !rectCollide(X, Y + mY, X, Y + mY, oX, oY, oX + oW, oY + oH)) {
			collideSide = w > ow ? TOP_SIDE : BOTTOM_SIDE;
		} else if (rectCollide(X, Y + H, X, Y + H, oX, oY, oX + oW, oY + oH)
				&& !rectCollide(X, Y + H - mY, X, Y + H - mY, oX, oY, oX + oW,
						oY + oH)) {
			collideSide = w > ow ? BOTTOM_SIDE : TOP_SIDE;
		} else if (rectCollide(X + W, Y, X + W, Y, oX, oY, oX + oW, oY + oH)
				&& !rectCollide(X + W, Y + mY, X + W, Y + mY, oX, oY, oX + oW,
						oY + oH)) {
			collideSide = w > ow ? TOP_SIDE : BOTTOM_SIDE;
		} else if (rectCollide(X + W, Y + H, X + W, Y + H, oX, oY, oX + oW, oY
				+ oH)
				&& !rectCollide(X + W, Y + H - mY, X + W, Y + H - mY, oX, oY,
						oX + oW, oY + oH)) {
			collideSide = w > ow ? BOTTOM_SIDE : TOP_SIDE;
		} else if (X < oX && X + W > oX) {
			if (rectCollide(X + W, Y + H, X + W, Y + H, oX, oY, oX + oW, oY
					+ oH)
					&& !rectCollide(X + W, Y + H - mY, X + W, Y + H - mY, oX,
							oY, oX + oW, oY + oH)) {
				collideSide = w > ow ? BOTTOM_SIDE : TOP_SIDE;
			} else if (rectCollide(X + W, Y, X + W, Y, oX, oY, oX + oW, oY
					+ oH)
					&& !rectCollide(X + W, Y + mY, X + W, Y + mY, oX, oY, oX
							+ oW, oY + oH)) {
				collideSide = w > ow ? TOP_SIDE : BOTTOM_SIDE;
			} else {
				collideSide = w > ow ? RIGHT_SIDE : LEFT_SIDE;
			}

		} else if (X < oX + oW && X + W > oX + oW) {
			if (rectCollide(X, Y + H, X, Y + H, oX, oY, oX + oW, oY + oH)
					&& !rectCollide(X, Y + H - mY, X, Y + H - mY, oX, oY, oX
							+ oW, oY + oH)) {
				collideSide = w > ow ? BOTTOM_SIDE : TOP_SIDE;
			} else if (rectCollide(X, Y, X, Y, oX, oY, oX + oW, oY + oH)
					&& !rectCollide(X, Y + mY, X, Y + mY, oX, oY, oX + oW, oY
							+ oH)) {
				collideSide = w > ow ? TOP_SIDE : BOTTOM_SIDE;
			} else {
				collideSide = w > ow ? LEFT_SIDE : RIGHT_SIDE;
			}

		}
		return collideSide;
	}

	/**
	 * Finds where the two infinite lines cross, using the determinant formula with integer
	 * division, so the point is truncated. It then requires that point to lie within the x and y
	 * ranges of both segments. For example, (0,0)-(10,10) and (0,10)-(10,0) give a denominator of
	 * -200 and a crossing point of (5,5), so the result is true.
	 */
	boolean lineIntersect(int x1, int y1, int x2, int y2, int x3, int y3,
			int x4, int y4) {

		try {

			int x = ((x1 * y2 - y1 * x2) * (x3 - x4) - (x1 - x2)
					* (x3 * y4 - y3 * x4))
					/ ((x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4));
			int y = ((x1 * y2 - y1 * x2) * (y3 - y4) - (y1 - y2)
					* (x3 * y4 - y3 * x4))
					/ ((x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4));

			// Each bounds check orders the endpoints first, so a segment's direction does not
			// matter.
			if (x1 >= x2) {
				if (!(x2 <= x && x <= x1))
					return false;
			} else {
				if (!(x1 <= x && x <= x2))
					return false;
			}

			if (y1 >= y2) {
				if (!(y2 <= y && y <= y1))
					return false;
			} else {
				if (!(y1 <= y && y <= y2))
					return false;
			}

			if (x3 >= x4) {
				if (!(x4 <= x && x <= x3))
					return false;
			} else {
				if (!(x3 <= x && x <= x4))
					return false;
			}

			if (y3 >= y4) {
				if (!(y4 <= y && y <= y3))
					return false;
			} else {
				if (!(y3 <= y && y <= y4))
					return false;
			}
		} catch (Exception e) {
			// Parallel or collinear lines make the denominator zero, and the resulting
			// ArithmeticException lands here as false.
			return false;
		}
		return true;
	}

	static class RandomNum extends Random {

		private final BaseCanvas baseCanvas;

		public RandomNum(BaseCanvas canvas) {
			this.baseCanvas = canvas;
		}

		/**
		 * Uses Random's 7-bit generator, which only yields 0–127, and retries until the value
		 * falls within the inclusive limits; the limits must overlap 0–127 for the loop to end.
		 */
		public int next(int lowerLimit, int upperLimit) {
			int number = next(7);
			while (number < lowerLimit || number > upperLimit) {
				number = next(7);
			}
			return number;
		}
	}
}
