package GarsaRex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws the game's labels with MIDP's system font. The anchor may hold VCENTER, which
 * Graphics.drawString refuses, so the text is placed here.
 */
public class SFont {

	public static int CFONT_HEIGHT = 12;
	private static Font[] fonts;

	public static void initFont() {
		fonts = new Font[] {
				Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE),
				Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM),
				Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL) };
	}

	/**
	 * style is a Font style (0 plain); the largest font no taller than height is used.
	 */
	public static void drawString(Graphics g, String text, int x, int y,
			int style, int height, int anchor) {
		if (fonts == null)
			initFont();
		Font font = fonts[fonts.length - 1];
		for (int i = 0; i < fonts.length; i++) {
			if (fonts[i].getHeight() <= height) {
				font = fonts[i];
				break;
			}
		}
		font = Font.getFont(font.getFace(), style, font.getSize());
		if ((anchor & Graphics.VCENTER) != 0) {
			y -= font.getHeight() / 2;
			anchor = (anchor & ~Graphics.VCENTER) | Graphics.TOP;
		}
		if ((anchor & (Graphics.HCENTER | Graphics.RIGHT)) == 0)
			anchor |= Graphics.LEFT;
		g.setFont(font);
		g.setColor(0xffffff);
		g.drawString(text, x, y, anchor);
	}
}
