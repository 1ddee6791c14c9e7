/*
 * Shows the first splash or the title centred, picked by mState, and moves on after SHOW_TICKS
 * calls of run. loadImage loads each image once; a failed load leaves it null and paint then draws
 * nothing. The title screen also asks for its music. Leaving the title opens the main menu with a
 * reset selection.
 */
package GarsaRex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The two splash screens: mState 0 moves on to the music question (1), mState 2, the title,
 * moves on to the main menu (3).
 */
public class Splash {
	BaseCanvas m_pBase;
	Image splash;
	Image title;
	int counter;
	static final int SHOW_TICKS = 40;

	public Splash(BaseCanvas base) {
		m_pBase = base;
	}

	public void loadImage() {
		try {
			if (splash == null)
				splash = Image.createImage("/splash.png");
		} catch (Exception e) {
		}
		try {
			if (title == null)
				title = Image.createImage("/title.png");
		} catch (Exception e) {
		}
	}

	public void paint(Graphics g) {
		Image img = (m_pBase.mState == 0) ? splash : title;
		if (img != null)
			g.drawImage(img, m_pBase.width / 2, m_pBase.height / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

	public void run() {
		if (m_pBase.mState == 2)
			m_pBase.midlet.sound_play(m_pBase.mState);
		counter++;
		if (counter < SHOW_TICKS)
			return;
		// Reset so the next splash also lasts a full 40 ticks.
		counter = 0;
		if (m_pBase.mState == 0) {
			m_pBase.mState = 1;
		} else {
			// 41 is the main menu, so its first item starts a new stage rather than resuming.
			m_pBase.m_pMenuClass.state = 41;
			m_pBase.m_pMenuClass.init();
			m_pBase.mState = 3;
		}
	}
}
