/*
 * Splash screen shown at launch. The constructor loads the images and notes the start time, and
 * start launches run, which repaints every 15 ms. Once 2300 ms have passed, stop clears the images
 * and asks MHockey to show the start menu.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class WelcomeScr extends FullCanvas implements Runnable {

	private static int MILLIS_PER_TICK = 15;
	private final MHockey parent;

	private long ScrTime, startScrTime;

	/**
	 * Static, and cleared by stop; paint checks each one for null because a load can fail.
	 */
	static Image logoImg, backImg, plImg, ballImg;

	public WelcomeScr(MHockey parent) {
		super();
		this.parent = parent;

		logoImg = createImage("/hockey.png");
		backImg = createImage("/back.png");
		plImg = createImage("/pl3.png");
		ballImg = createImage("/ball.png");
                 // Wide screens shift the picture right and down by the same offsets GameScreen
                 // uses.
                 if (getWidth() > 128) {
                    x_pom=25;
                    y_pom=40;
                 } else {
                    x_pom=0;
                    y_pom=0;
                 }
                world_x = 95;
                cup_x = -37;
		ScrTime = 2300;
		startScrTime = System.currentTimeMillis();
	}

	synchronized void start() {
		animationThread = new Thread(this);
		animationThread.start();
	}

	synchronized void stop() {
		animationThread = null;
		logoImg = null;
		backImg = null;
		plImg = null;
		ballImg = null;
		parent.splashScreenDoneRequest();
	}

	private volatile Thread animationThread = null;

	// Thread that the animation runs on
	public void run() {
		Thread currentThread = Thread.currentThread();
		try {
			while (currentThread == animationThread) {
				long startTime = System.currentTimeMillis();
				// Ends the splash after 2300 ms. stop clears animationThread, so this is the last
				// pass of the loop.
				if (startTime >= startScrTime + ScrTime) {
					stop();
				}
				// This pass can still repaint after stop has cleared the images, which the null
				// checks in paint cover.
				if (animate) {
					this.repaint(0, 0, getWidth(), getHeight());
					this.serviceRepaints();
				}
				long timeTaken = System.currentTimeMillis() - startTime;
				if (timeTaken < MILLIS_PER_TICK) {
					synchronized (this) {
						wait(MILLIS_PER_TICK - timeTaken);
					}
				}
			}
		} catch (InterruptedException e) {
		}
	}


	private synchronized void tick() {

	}

	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());

		if (backImg != null) {
			g.drawImage(backImg, getWidth() / 2, y_pom - 40, Graphics.TOP | Graphics.HCENTER);
		}
		if (logoImg != null) {
			g.drawImage(logoImg, getWidth() / 2, y_pom + 70, Graphics.TOP | Graphics.HCENTER);
		}
		if (plImg != null) {
			g.drawImage(plImg, x_pom + 78, y_pom + 30, Graphics.TOP | Graphics.LEFT);
		}
		if (ballImg != null) {
			g.drawImage(ballImg, x_pom + 82, y_pom + 30, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Returns null when the file cannot be read, so a missing image is simply not drawn.
	 */
	private Image createImage(String filename) {
		Image image = null;
		try {
			image = Image.createImage(filename);
		} catch (IOException ioe) {
		}
		return image;
	}

        private boolean animate = true;
        private int world_x, cup_x, x_pom, y_pom;

}
