/*
 * Canvas that runs the hockey game on its own thread. start loads the images and launches run,
 * which calls tick and repaints every MILLIS_PER_TICK ms while lives remain and the game is not
 * paused. tick sets the speed for the level, advances every Ball, drops pucks that reached the
 * goal line and spawns one every balls_w ticks. Ball and this class share state through the static
 * fields (lane, score, lives, offsets, erase/crashed). stop ends the loop by clearing
 * animationThread and frees the images.
 */
import com.nokia.mid.ui.DeviceControl;
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends FullCanvas implements Runnable {

	private static int MILLIS_PER_TICK = 50;

	private static final Font GAMEFONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

	private final Vector balls = new Vector();

	/**
	 * Static so that Ball can read and update them; each new GameScreen resets them in its
	 * constructor.
	 */
	static int level, lives, balls_w, new_ball_pos, player_pos, x_pom, y_pom, ball_pom, score,
										step, score_multi, b_catched;

	static boolean erase, crashed, pause, goal, gamever;

	static Image[] imgPlayer;

	static Image brImg, ballImg;

	private final MHockey parent;
	private final GameEffects gameEffects;

	public GameScreen(MHockey parent) {
		super();
		this.parent = parent;

		level = parent.start_level;
		gamever = parent.gamever;
		balls_w = 8;
		b_catched = 0;
		player_pos = 1;
		score = 0;
		step = 0;
		score_multi = level;
		lives = 3;
		crashed = false;
		pause = false;
		goal = false;
		new_ball_pos = 2;
		gameEffects = makeGameEffects();
		// Screens wider than 128 pixels get the field shifted right and down. ball_pom is the
		// centre start x of a puck: width 176 gives 88 - 5 - 25 = 58.
		if (getWidth() > 128) {
			x_pom = 25;
			y_pom = 40;
		} else {
			x_pom = 0;
			y_pom = -10;
		}
		ball_pom = getWidth() / 2 - 5 - x_pom;
		imgPlayer = new Image[4];
		balls.addElement(new Ball());
	}

	synchronized void start() {
		// Loaded here rather than in the constructor, since stop() clears them and a game that
		// the phone paused and resumed starts again here.
		int i = 0;
		try {
			brImg = Image.createImage("/back.png");
			ballImg = Image.createImage("/ball.png");
			for (; i <= 3; i++) {
				imgPlayer[i] = Image.createImage("/pl" + i + ".png");
			}
		} catch (IOException e) {
			imgPlayer[i] = null;
		}
		animationThread = new Thread(this);
		animationThread.start();
	}

	synchronized void stop() {
		animationThread = null;
		balls.removeAllElements();
		brImg = null;
		ballImg = null;
		for (int i = 0; i <= 3; i++) {
			imgPlayer[i] = null;
		}
		DeviceControl.stopVibra();
	}

	private volatile Thread animationThread = null;

	// Thread that the animation runs on
	public void run() {
		Thread currentThread = Thread.currentThread();
		try {
			// The loop ends once stop clears animationThread or start replaces it with a new
			// thread. When the game is over or paused it only waits, without ticking or
			// repainting.
			while (currentThread == animationThread) {
				long startTime = System.currentTimeMillis();
				if (lives != 0 && !pause) {
					this.tick();
					repaint(0, 0, getWidth(), getHeight());
					serviceRepaints();
				}
				long timeTaken = System.currentTimeMillis() - startTime;
				if (timeTaken < MILLIS_PER_TICK) {
					synchronized (this) {
						// Sleeps the rest of the tick so frames stay MILLIS_PER_TICK apart: a 30
						// ms tick at 200 ms waits 170 ms.
						wait(MILLIS_PER_TICK - timeTaken);
					}
				}
			}
		} catch (InterruptedException e) {
		}
	}

	private synchronized void tick() {
		// Levels above 7 match no case, so they keep level 7's 140 ms and 3 ticks per spawn.
		switch (level) {
		case 1:
			MILLIS_PER_TICK = 200;
			balls_w = 8;
			break;
		case 2:
			MILLIS_PER_TICK = 150;
			balls_w = 6;
			break;
		case 3:
			MILLIS_PER_TICK = 150;
			balls_w = 4;
			break;
		case 4:
			MILLIS_PER_TICK = 100;
			balls_w = 6;
			break;
		case 5:
			MILLIS_PER_TICK = 140;
			balls_w = 4;
			break;
		case 6:
			MILLIS_PER_TICK = 160;
			balls_w = 3;
			break;
		case 7:
			MILLIS_PER_TICK = 140;
			balls_w = 3;
			break;
		}
		for (int i = 0; i < balls.size(); i++) {
			Ball ball = (Ball) (balls.elementAt(i));
			ball.tick();
			// Ball.tick() resets erase and crashed on every call, so they must be read right after
			// each ball's tick. After a removal the next ball moves into index i, so i steps back
			// for it to tick too.
			if (erase) {
				balls.removeElementAt(i--);
				step = 0;
				if (crashed) {
					gameEffects.vibra();
					goal = true;
					if (lives != 0) {
						this.repaint();
					}
					try {
						// Holds the game for 800 ms after a goal. wait() releases this monitor
						// meanwhile, so the repaint requested above draws the goal then (paint
						// needs this monitor), and keyPressed ignores keys while crashed is set.
						this.wait(800);
					} catch (InterruptedException e) {
					}
				}
			}
			if (lives == 0) {
				break;
			}
		}
		// step counts ticks since the last spawn or removal. At level 1 a new puck appears after 8
		// ticks of 200 ms, 1.6 s, unless a puck finishes first.
		step++;
		if (step == balls_w) {
			balls.addElement(new Ball());
			step = 0;
		}
	}

	public void paint(Graphics g) {
		if (lives == 0) {
			gameover(g);
		} else if (pause) {
			drawPause(g);
		} else {
			drawWorldCup(g);
		}
	}

	/**
	 * Synchronized, so it runs only while tick is not working or is waiting in its 800 ms goal
	 * hold.
	 */
	private synchronized void drawWorldCup(Graphics g) {

		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());

		g.setFont(GAMEFONT);

		// Offset so that on a wide screen the background lands at 0,0, and on a narrow one it
		// shows its top-left corner shifted up.
		g.drawImage(brImg, -25 + x_pom, -40 + y_pom, Graphics.TOP | Graphics.LEFT);

		g.setColor(0, 0, 255);
		g.drawString("" + level, 50, getHeight() - 2, Graphics.BOTTOM | Graphics.LEFT);
		g.drawString("  " + score, getWidth() - 10, getHeight() - 2, Graphics.BOTTOM | Graphics.RIGHT);

		// One puck icon per remaining life, 12 pixels apart, along the bottom edge.
		for (int i = 0; i < lives; i++) {
			g.drawImage(ballImg, 3 + 12 * i, getHeight() - 2, Graphics.BOTTOM | Graphics.LEFT);
		}

		int player_x = 5;
		int player_y = 10;

		switch (player_pos) {
		case 0:
			player_x = 10;
			player_y = 30;
			break;
		case 1:
			player_x = 35;
			player_y = 35;
			break;
		case 2:
			player_x = 56;
			player_y = 35;
			break;
		case 3:
			player_x = 73;
			player_y = 30;
			break;
		}

		Image img = imgPlayer[player_pos];
		if (img != null) {
			g.drawImage(img, player_x + x_pom, player_y + y_pom, Graphics.TOP | Graphics.LEFT);
		}

		for (int i = 0; i < balls.size(); i++) {
			Ball ball = (Ball) (balls.elementAt(i));
			ball.draw(g);
		}

		// The goal banner is shown for one frame and then cleared.
		if (goal) {
			goal = false;
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			g.drawString("Goal !!!", getWidth() / 2, 30 + y_pom, Graphics.TOP | Graphics.HCENTER);

		}

	}

	void drawPause(Graphics g) {
		g.setFont(GAMEFONT);
		g.setColor(99, 154, 17);
		// Draws a 44 by 22 box centred on the screen with "Pause" inside.
		g.fillRect(getWidth() / 2 - 22, getHeight() / 2 - 15, 44, 22);
		g.setColor(255, 255, 255);
		g.drawRect(getWidth() / 2 - 22, getHeight() / 2 - 15, 44, 22);
		g.drawString("Pause", getWidth() / 2, getHeight() / 2 - 10, Graphics.TOP | Graphics.HCENTER);
	}

	public void keyPressed(int keyCode) {

		// crashed stays set from a goal until the next Ball.tick, so keys pressed during the goal
		// hold are ignored.
		if (!crashed) {
			if (keyCode == Canvas.KEY_NUM4 || getGameAction(keyCode) == LEFT)
			{
				if (player_pos != 0) {
					player_pos--;
				}
			} else if (keyCode == Canvas.KEY_NUM6 || getGameAction(keyCode) == RIGHT) {
				if (player_pos != 3) {
					player_pos++;
				}
			} else if (keyCode == Canvas.KEY_NUM5 || getGameAction(keyCode) == FIRE) {
				// After game over the fire key leaves for the menu; otherwise it toggles the
				// pause.
				if (lives == 0) {
					this.stop();
					parent.gameScreenQuitRequest();
				} else if (pause == false) {
					pause = true;
				} else {
					pause = false;
				}
			} else if (keyCode == KEY_NUM1) {
				this.stop();
				// lives is set to 0 so the repaint below is skipped and paint would show the
				// game-over screen.
				lives = 0;
				parent.gameScreenQuitRequest();
			}
			if (lives > 0) {
				this.repaint(0, 0, getWidth(), getHeight());
				this.serviceRepaints();
			}
		}

	}

	void gameover(Graphics g) {
		Records record = new Records();
		crashed = false;
		// Lengthens the idle wait in run to one second, since no further ticks happen.
		MILLIS_PER_TICK = 1000;
		int top_score = record.top_score(score);
		g.setFont(GAMEFONT);
		// stop() clears brImg, and a paint can still come after it when the game is quit.
		if (brImg != null) {
			g.drawImage(brImg, -25 + x_pom, -40 + y_pom, Graphics.TOP | Graphics.LEFT);
		}
		// The new-record banner appears only when the score is strictly greater than the value
		// Records returned for it.
		if (score > top_score) {
			g.setColor(255, 0, 0);
			g.drawString("New Record!", getWidth() / 2, 30 + 70 + y_pom, Graphics.TOP | Graphics.HCENTER);
			top_score = score;
		}

		g.setColor(0, 0, 255);
		g.drawString("Your Score: " + score, getWidth() / 2, 30 + 40 + y_pom, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Top Score : " + top_score, getWidth() / 2, 30 + 55 + y_pom, Graphics.TOP | Graphics.HCENTER);

		g.setColor(0, 0, 0);
		g.drawString("Press joystick or 5", getWidth() / 2, getHeight() - 2, Graphics.BOTTOM | Graphics.HCENTER);
		g.drawString("Game Over", getWidth() / 2, 30 + 15 + y_pom, Graphics.TOP | Graphics.HCENTER);

	}

	private static GameEffects makeGameEffects() {
		GameEffects effects;
		try {
			// Checking for DeviceControl first and loading NokiaGameEffects by name means the
			// Nokia class is only used where the API exists; any failure falls back to the plain
			// GameEffects.
			Class.forName("com.nokia.mid.ui.DeviceControl");
			Class clas = Class.forName("NokiaGameEffects");
			effects = (GameEffects) clas.newInstance();
		} catch (Exception e) {
			effects = new GameEffects();
		}
		return effects;
	}

}
