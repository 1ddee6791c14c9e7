package GarsaRex;

import javax.microedition.lcdui.Canvas;

/**
 * Turns a phone's own key codes into the ones the game switches on: -1 up, -2 down, -3 left,
 * -4 right, -5 fire, -6 left soft key, -7 right soft key. Digit keys 48..57 stay as they are.
 */
public class KeyCodeAdapter {

	private static KeyCodeAdapter instance;
	private Canvas canvas;

	private KeyCodeAdapter(Canvas canvas) {
		this.canvas = canvas;
	}

	public static KeyCodeAdapter getInstance(Canvas canvas) {
		if (instance == null || instance.canvas != canvas)
			instance = new KeyCodeAdapter(canvas);
		return instance;
	}

	public int adoptKeyCode(int keyCode) {
		if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9)
			return keyCode;
		switch (keyCode) {
		case -6:
		case -21:
			return -6;
		case -7:
		case -22:
			return -7;
		}
		int action = 0;
		try {
			action = canvas.getGameAction(keyCode);
		} catch (Exception exception) {
		}
		switch (action) {
		case Canvas.UP:
			return -1;
		case Canvas.DOWN:
			return -2;
		case Canvas.LEFT:
			return -3;
		case Canvas.RIGHT:
			return -4;
		case Canvas.FIRE:
			return -5;
		}
		return keyCode;
	}
}
