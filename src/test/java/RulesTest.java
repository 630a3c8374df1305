/*
 * Checks the game rules by hand, with no thread ticking. Each test builds a new GameScreen, whose
 * static state must then be that of a new game (3 lives, level 1, no score). Pucks are moved with
 * Ball.tick and the goalie with keyPressed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest {

	private GameScreen game;

	@BeforeClass
	public static void launch() {
		Phone.launch();
		Phone.show(StartScreen.class);
	}

	/** A new game's state, with no thread ticking it. */
	@Before
	public void newGame() {
		game = new GameScreen(Phone.midlet);
	}

	@Test
	public void aPuckIsJudgedWhenItReachesTheTop() {
		judge(true);
		assertEquals(1, GameScreen.b_catched);
		assertEquals(1, GameScreen.score);
		assertEquals(3, GameScreen.lives);
		assertFalse(GameScreen.crashed);
		judge(false);
		assertEquals(1, GameScreen.b_catched);
		assertEquals(1, GameScreen.score);
		assertEquals(2, GameScreen.lives);
		assertTrue(GameScreen.crashed);
	}

	@Test
	public void levelAndMultiplierRiseAtTheirCatchesAndAHundredGivesALife() {
		// Levels rise at these catch counts. binarySearch finds 35 at index 2, so the level rises
		// by 1; for 36 it returns a negative value, so there is no rise.
		int[] rises = {10, 20, 35, 55, 75, 100};
		for (int catches = 1; catches <= 100; catches++) {
			int level = GameScreen.level;
			judge(true);
			int rise = Arrays.binarySearch(rises, catches) >= 0 ? 1 : 0;
			assertEquals(level + rise, GameScreen.level);
			assertEquals(GameScreen.level, GameScreen.score_multi);
			// Only the hundredth catch adds a life, making 4.
			assertEquals(catches == 100 ? 4 : 3, GameScreen.lives);
		}
	}

	@Test
	public void aNewPuckNeverCrossesTheWholeNet() {
		// Many new pucks are made. From lane 3 none may go to lane 0, and from lane 0 none to lane
		// 3.
		for (int i = 0; i < 200; i++) {
			GameScreen.new_ball_pos = 3;
			new Ball();
			assertNotEquals(0, GameScreen.new_ball_pos);
			GameScreen.new_ball_pos = 0;
			new Ball();
			assertNotEquals(3, GameScreen.new_ball_pos);
		}
	}

	@Test
	public void theGoalieStaysInTheLanesAndKeysWaitWhileAGoalIsShown() {
		press(GameScreen.KEY_NUM4, 3);
		assertEquals(0, GameScreen.player_pos);
		press(GameScreen.KEY_NUM6, 5);
		assertEquals(3, GameScreen.player_pos);
		// While a goal is shown, neither 4 (move) nor 5 (pause) may take effect.
		GameScreen.crashed = true;
		press(GameScreen.KEY_NUM4, 1);
		press(GameScreen.KEY_NUM5, 1);
		assertEquals(3, GameScreen.player_pos);
		assertFalse(GameScreen.pause);
	}

	@Test
	public void topScoreReturnsTheEarlierOneAndStoresOnlyAHigherOne() {
		Records records = new Records();
		// On an empty store both calls return 0, and the second one stores 30. Then 20 returns 30
		// without replacing it, 31 replaces it, and a new Records reads 31 from the same store.
		assertEquals(0, records.top_score(0));
		assertEquals(0, records.top_score(30));
		assertEquals(30, records.top_score(20));
		assertEquals(30, new Records().top_score(31));
		assertEquals(31, new Records().top_score(0));
	}

	/** Ticks a new puck until it reaches the top, with the goalie in its lane or beside it. */
	private static void judge(boolean caught) {
		Ball ball = new Ball();
		int lane = GameScreen.new_ball_pos;
		// A missed puck has the goalie in the next lane, wrapping so that lane 3 puts it in lane
		// 0.
		GameScreen.player_pos = caught ? lane : (lane + 1) % 4;
		// A new puck must take exactly 25 ticks to reach the top: erase is still off after 24 and
		// on after the 25th.
		for (int i = 0; i < 24; i++) {
			ball.tick();
			assertFalse(GameScreen.erase);
		}
		ball.tick();
		assertTrue(GameScreen.erase);
	}

	private void press(int key, int times) {
		for (int i = 0; i < times; i++) {
			game.keyPressed(key);
		}
	}
}
