/*
 * One puck flying up the field toward one of four goal lanes; GameScreen ticks and draws it each
 * frame. The constructor picks its lane (type) from the previous puck's lane, kept in
 * GameScreen.new_ball_pos. tick moves it and, at the goal line, scores a catch or a goal through
 * GameScreen's shared static fields.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Ball {
	private int x, y = 125;
	private int type = rand(TYPE_NUM), status = rand(4);
	private int vx, vy = -3, position_x;
	private static final Random random = new Random();
	private static Image BallImage;
	private static final int TYPE_NUM = 4;

	static {
		try {
			BallImage = Image.createImage("/ball.png");
		} catch (IOException e) {
			BallImage = null;
		}
	}

	public Ball() {
		// Re-rolls once if the lane repeats the previous puck's. It then keeps lanes 0 and 3 from
		// following each other: previous 3 with new 0 gives 1.
		if (GameScreen.new_ball_pos == type) {
			type = rand(TYPE_NUM);
		}
		if (GameScreen.new_ball_pos == 3 && type == 0) {
			type = 1;
		}

		if (GameScreen.new_ball_pos == 0 && type == 3) {
			type = 2;
		}
		GameScreen.new_ball_pos = type;
		// With gamever each lane starts at its own fixed x; otherwise every puck starts at
		// ball_pom and vx from -2 to 2 fans the lanes out.
		switch (type) {
		case 0:
			if (GameScreen.gamever == true) {
				x = 0;
				vx = 1;
			} else {
				x = GameScreen.ball_pom;
				vx = -2;
			}
			break;
		case 1:
			if (GameScreen.gamever == true) {
				x = 48;
				vx = 0;
			} else {
				x = GameScreen.ball_pom;
				vx = -1;
			}
			break;
		case 2:
			if (GameScreen.gamever == true) {
				x = 71;
				vx = 0;
			} else {
				x = GameScreen.ball_pom;
				vx = 1;
			}
			break;
		case 3:
			if (GameScreen.gamever == true) {
				x = 115;
				vx = -1;
			} else {
				x = GameScreen.ball_pom;
				vx = 2;
			}
			break;
		}
	}

	public void tick() {
		GameScreen.erase = false;
		GameScreen.crashed = false;

		// y starts at 125 and drops by 3 per tick, so this fires on the 25th tick, when y is 53;
		// the puck then restarts at 125.
		if (y < 55) {
			y = 125;
			GameScreen.erase = true;
			if (type == GameScreen.player_pos) {
				GameScreen.b_catched++;
				GameScreen.score = GameScreen.score + GameScreen.score_multi;
				// At 10, 20, 35, 55, 75 and 100 catches the level and the points per catch rise by
				// one, and the 100th catch also adds a life.
				switch (GameScreen.b_catched) {
				case 10:
					GameScreen.level++;
					GameScreen.score_multi++;
					break;
				case 20:
					GameScreen.level++;
					GameScreen.score_multi++;
					break;
				case 35:
					GameScreen.level++;
					GameScreen.score_multi++;
					break;
				case 55:
					GameScreen.level++;
					GameScreen.score_multi++;
					break;
				case 75:
					GameScreen.level++;
					GameScreen.score_multi++;
					break;
				case 100:
					GameScreen.level++;
					GameScreen.score_multi++;
					GameScreen.lives++;
					break;
				}
			} else {
				GameScreen.lives--;
				GameScreen.crashed = true;
			}

		} else {
			y += vy;
		}
		x += vx;
	}

	public void draw(Graphics g) {
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		if (BallImage != null) {
			switch (status) {
			case 0:
				dg.drawImage(BallImage, x + GameScreen.x_pom, y + GameScreen.y_pom, Graphics.TOP | Graphics.LEFT, 0);
				status++;
				break;
			case 1:
				dg.drawImage(BallImage, x + GameScreen.x_pom, y + GameScreen.y_pom, Graphics.TOP | Graphics.LEFT, 0);
				status++;
				break;
			case 2:
				dg.drawImage(BallImage, x + GameScreen.x_pom, y + GameScreen.y_pom, Graphics.TOP | Graphics.LEFT, 0);
				status++;
				break;
			case 3:
				dg.drawImage(BallImage, x + GameScreen.x_pom, y + GameScreen.y_pom, Graphics.TOP | Graphics.LEFT, 0);
				status = 0;
				break;
			}
		}
	}

	static int rand(int scale) {
		// Shifting left and then unsigned right clears the sign bit, so the remainder is never
		// negative and lies in 0 to scale-1.
		return (random.nextInt() << 1 >>> 1) % scale;
	}
}
