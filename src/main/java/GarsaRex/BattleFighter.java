/*
 * The MIDlet entry point builds the canvas in its constructor and shows it at once, so the first
 * showNotify starts the game loop. Its lifecycle methods only pause or resume the canvas and stop
 * music. sound_play maps track numbers to MIDI resources and keeps at most one Player at a time,
 * which sound_stop releases.
 */
package GarsaRex;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class BattleFighter extends MIDlet {

	BaseCanvas canvas;
	Player player;
	boolean bSound = false;
	boolean soundPlaying = false;
	Thread thread;
	int soundcheck;
	boolean sooundState = false;

	Display display;
	boolean soundOnTouchOff = false;

	/**
	 * 
	 * Call Constructor And Display Canvas Class
	 */

	public BattleFighter() {
		display = Display.getDisplay(this);
		canvas = new BaseCanvas(this);
		display.setCurrent(canvas);

	}

	public Display getDisplay() {
		return display;
	}

	public void startApp() {
		// The first start is covered by the canvas being shown from the constructor, so only a
		// resume after a pause needs to restart it here.
		if (canvas.appPaused)
			canvas.showNotify();
	}

	public void pauseApp() {
		canvas.appPaused = true;
		sound_stop();
	}

	public void destroyApp(boolean unconditional) {

		sound_stop();
		notifyDestroyed();

	}

	/**
	 * Changing track first stops the current one. A new player is built only when sound is enabled
	 * and nothing is playing. Tracks 2–6 and 8 share one looping tune, 7 loops the gameplay tune,
	 * and 9 and 10 play once.
	 */
	public void sound_play(int trackNo) {
		if (soundcheck != trackNo) {
			sound_stop();
			soundcheck = trackNo;
		}
		if (bSound && !soundPlaying) {

			switch (trackNo) {

			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 8:
				try {
					player = Manager.createPlayer(
							new DataInputStream(getClass()
									.getResourceAsStream("/welcome.mid")),
							"audio/midi");
					player.setLoopCount(-1);

				} catch (IOException ex) {

				} catch (MediaException ex) {

				}
				break;

			case 7:
			try {
				player = Manager.createPlayer(
						new DataInputStream(getClass()
								.getResourceAsStream("/GamePlay.mid")),
						"audio/midi");
				player.setLoopCount(-1);

			} catch (IOException ex) {

			} catch (MediaException ex) {

			}
				break;
			case 9:
				try {
					player = Manager.createPlayer(
							new DataInputStream(getClass().getResourceAsStream(
									"/Game Over.mid")), "audio/midi");
				} catch (IOException ex) {
				} catch (MediaException ex) {
				}
				break;

			case 10:
				try {
					player = Manager.createPlayer(
							new DataInputStream(getClass().getResourceAsStream(
									"/levelcomplete.mid")), "audio/midi");
				} catch (IOException ex) {
				} catch (MediaException ex) {
				}
				break;

			}

			try {
				
				if (player != null) {
					// The calling thread is held for 750 ms before playback starts.
					Thread.sleep(750);
					player.start();
					soundPlaying = true;
				}
			} catch (InterruptedException ex) {
			} catch (MediaException ex) {
			}

		}

	}

	public void sound_stop() {

		// Only acts when sound is enabled and a track is marked playing, so repeated calls do
		// nothing.
		if (player != null && bSound && soundPlaying) {
			soundPlaying = false;
			try {
				player.stop();
				player.deallocate();
				player.close();
				player = null;
			} catch (MediaException ex) {
				Alert alert = new Alert("sorry for intrruption",
						" in stopSound", null, null);
				// -2 is Alert.FOREVER, so the alert stays until dismissed and then returns to the
				// canvas.
				alert.setTimeout(-2);
				display.setCurrent(alert, canvas);
				System.out.println("error" + ex.getMessage());
				ex.printStackTrace();
			}
		}
	}
}
