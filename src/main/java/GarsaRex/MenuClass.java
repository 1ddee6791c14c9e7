package GarsaRex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The menu, BaseCanvas mState 3. state 41 is the main menu; state 42 is reached from a paused
 * stage, whose images are kept, so its first item resumes the stage as it was.
 */
public class MenuClass {
	BaseCanvas m_pBase;
	int state;
	int selected;
	int pressed = -1;
	static final String[] ITEMS = { "Play", "Sound", "Help", "About", "Exit" };
	static final int ITEM_TOP = 80;
	static final int ITEM_GAP = 40;

	public MenuClass(BaseCanvas base) {
		m_pBase = base;
	}

	public void init() {
		selected = 0;
		pressed = -1;
	}

	public void paint(Graphics g) {
		for (int i = 0; i < ITEMS.length; i++)
			drawItem(g, (i == 0 && state == 42) ? "Resume" : ITEMS[i], i,
					i == selected);
	}

	/**
	 * Draws one row of the menu's column of buttons; DataForm uses the same rows.
	 */
	void drawItem(Graphics g, String label, int row, boolean highlight) {
		Image img = highlight ? m_pBase.btnSelect : m_pBase.btnUnSelect;
		int y = ITEM_TOP + row * ITEM_GAP;
		if (img != null)
			g.drawImage(img, m_pBase.width / 2, y, Graphics.HCENTER | Graphics.VCENTER);
		SFont.drawString(g, label, m_pBase.width / 2, y, 0, SFont.CFONT_HEIGHT, Graphics.HCENTER | Graphics.VCENTER);
	}

	/**
	 * The row whose button holds (x, y), or -1.
	 */
	int itemAt(int x, int y) {
		Image img = m_pBase.btnUnSelect;
		if (img == null)
			return -1;
		for (int i = 0; i < ITEMS.length; i++) {
			if (Math.abs(x - m_pBase.width / 2) <= img.getWidth() / 2
					&& Math.abs(y - (ITEM_TOP + i * ITEM_GAP)) <= img.getHeight() / 2)
				return i;
		}
		return -1;
	}

	public void run() {
		m_pBase.midlet.sound_play(m_pBase.mState);
	}

	public void keyReleased(int keyCode) {
		switch (keyCode) {
		case -1:
		case 50:
			selected = (selected + ITEMS.length - 1) % ITEMS.length;
			break;
		case -2:
		case 56:
			selected = (selected + 1) % ITEMS.length;
			break;
		case -5:
		case 53:
		case -6:
			choose(selected);
			break;
		case -7:
			choose(state == 42 ? 0 : 4);
			break;
		}
	}

	void choose(int item) {
		switch (item) {
		case 0:
			if (state == 41) {
				m_pBase.nullImage();
				m_pBase.m_pGame.init();
			}
			m_pBase.mState = 14;
			break;
		case 1:
			m_pBase.mState = 4;
			break;
		case 2:
			m_pBase.mState = 5;
			break;
		case 3:
			m_pBase.mState = 6;
			break;
		case 4:
			m_pBase.midlet.destroyApp(true);
			break;
		}
	}

	public void pointerPressed(int x, int y) {
		pressed = itemAt(x, y);
		if (pressed >= 0)
			selected = pressed;
	}

	public void pointerDragged(int x, int y) {
		pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		if (pressed >= 0 && itemAt(x, y) == pressed)
			choose(pressed);
		pressed = -1;
	}
}
