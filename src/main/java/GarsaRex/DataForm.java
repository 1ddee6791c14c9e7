/*
 * Draws and handles input for the text screens that BaseCanvas.mState selects: the music question,
 * the music setting, help and about. paint writes centred text lines with SFont and puts the
 * answer or setting buttons on MenuClass's button rows. keyReleased and the pointer handlers
 * change midlet.bSound and move mState on. A tap counts only when press and release fall on the
 * same row, remembered in pressed. run asks the MIDlet for the music of the current mState.
 */
package GarsaRex;

import javax.microedition.lcdui.Graphics;

/**
 * The text screens: mState 1 asks whether to play music, 4 turns music on or off, 5 is help and
 * 6 is about. Answers and settings sit on the menu's rows of buttons.
 */
public class DataForm {
	BaseCanvas m_pBase;
	/**
	 * Row under the last press or drag, or -1 when none; pointerReleased sets it back to -1.
	 */
	int pressed = -1;
	static final String[] HELP = { "Left/Right or 4/6: walk", "Up or 2: jump",
			"1/3: punch back/forward", "7/9: kick back/forward",
			"Left soft key: pause/play", "Right soft key: back" };
	static final String[] ABOUT = { "Battle Fighter" };

	public DataForm(BaseCanvas base) {
		m_pBase = base;
	}

	public void paint(Graphics g) {
		switch (m_pBase.mState) {
		case 1:
			drawLines(g, new String[] { "Play music?" });
			// Yes sits on row 2 and No on row 3; pointerReleased maps these same rows back to the
			// answer.
			m_pBase.m_pMenuClass.drawItem(g, "Yes", 2, true);
			m_pBase.m_pMenuClass.drawItem(g, "No", 3, false);
			break;
		case 4:
			drawLines(g, new String[] { "Music" });
			m_pBase.m_pMenuClass.drawItem(g, m_pBase.midlet.bSound ? "On" : "Off", 2, true);
			break;
		case 5:
			drawLines(g, HELP);
			break;
		case 6:
			drawLines(g, ABOUT);
			break;
		}
	}

	void drawLines(Graphics g, String[] lines) {
		// Each line sits 24 px below the one before, from y 40: the third help line is at y 88.
		for (int i = 0; i < lines.length; i++)
			SFont.drawString(g, lines[i], m_pBase.width / 2, 40 + i * 24, 0,
					SFont.CFONT_HEIGHT, Graphics.HCENTER | Graphics.VCENTER);
	}

	public void run() {
		m_pBase.midlet.sound_play(m_pBase.mState);
	}

	public void keyReleased(int keyCode) {
		// Fire, digit 5 or the left soft key selects; the right soft key (-7) means No or Back.
		boolean select = keyCode == -5 || keyCode == 53 || keyCode == -6;
		switch (m_pBase.mState) {
		case 1:
			// -7 gives select false, so the right soft key answers No; other keys do nothing here.
			if (select || keyCode == -7)
				answer(select);
			break;
		case 4:
			if (select)
				toggleSound();
			else if (keyCode == -7)
				m_pBase.mState = 3;
			break;
		case 5:
		case 6:
			if (keyCode == -7)
				m_pBase.mState = 3;
			break;
		}
	}

	void answer(boolean playMusic) {
		m_pBase.midlet.bSound = playMusic;
		// Either answer moves on to the title splash.
		m_pBase.mState = 2;
	}

	void toggleSound() {
		if (m_pBase.midlet.bSound) {
			m_pBase.midlet.sound_stop();
			m_pBase.midlet.bSound = false;
		} else {
			// Turning music on only sets the flag; nothing is played here.
			m_pBase.midlet.bSound = true;
		}
	}

	public void pointerPressed(int x, int y) {
		pressed = m_pBase.m_pMenuClass.itemAt(x, y);
	}

	public void pointerDragged(int x, int y) {
		pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		int row = m_pBase.m_pMenuClass.itemAt(x, y);
		// A release off the pressed row cancels the tap.
		if (row >= 0 && row == pressed) {
			if (m_pBase.mState == 1 && row >= 2 && row <= 3)
				answer(row == 2);
			else if (m_pBase.mState == 4 && row == 2)
				toggleSound();
		}
		pressed = -1;
	}
}
