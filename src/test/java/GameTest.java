/*
 * Drives a game running on its own thread through the emulated phone: each test starts a new game
 * from the menu through Phone, presses keys on GameScreen and waits on its static fields as ticks
 * change them. The MIDlet is launched once for the class, and after each test the start menu must
 * be on show again, so every test begins from there.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class GameTest {

	@BeforeClass
	public static void launch() {
		Phone.launch();
	}

	@After
	public void quit() {
		// A game still running with lives left is quit with 1. It first waits until no goal is
		// shown, since RulesTest shows keys are ignored while crashed.
		if (Phone.current() instanceof GameScreen && GameScreen.lives > 0) {
			Phone.await(() -> !GameScreen.crashed);
			((GameScreen) Phone.current()).keyPressed(GameScreen.KEY_NUM1);
		}
		Phone.show(StartScreen.class);
	}

	@Test
	public void aCatchScoresAGoalCostsALifeAndTheGameGoesOn() {
		GameScreen game = Phone.newGame();
		// The first puck's lane, until the next puck comes in 8 ticks.
		moveTo(game, GameScreen.new_ball_pos);
		Phone.await(() -> GameScreen.score == 1);
		assertEquals(1, GameScreen.b_catched);
		assertEquals(3, GameScreen.lives);
		// Leaving the first lane means a later puck is expected to be missed, costing one of the
		// three lives.
		moveTo(game, 0);
		Phone.await(() -> GameScreen.lives == 2);
		int catches = GameScreen.b_catched;
		// Either another catch or a further lost life shows the game goes on after a goal.
		Phone.await(() -> GameScreen.b_catched > catches || GameScreen.lives < 2);
	}

	@Test
	public void fivePausesAndResumes() throws InterruptedException {
		GameScreen game = Phone.newGame();
		game.keyPressed(GameScreen.KEY_NUM5);
		assertTrue(Phone.text(game).contains("Pause"));
		// The pause lets a tick already under way finish before step is read; step must then stay
		// the same for 600 ms.
		Thread.sleep(300);
		int step = GameScreen.step;
		Thread.sleep(600);
		assertEquals(step, GameScreen.step);
		game.keyPressed(GameScreen.KEY_NUM5);
		Phone.await(() -> GameScreen.step != step);
		assertFalse(Phone.text(game).contains("Pause"));
	}

	@Test
	public void gameOverStoresANewRecordAndFiveGoesBack() {
		int stored = new Records().top_score(0);
		GameScreen game = Phone.newGame();
		// The state is changed while paused so that no tick runs between these two assignments:
		// the next miss ends the game with a score 7 above the stored one.
		game.keyPressed(GameScreen.KEY_NUM5);
		GameScreen.lives = 1;
		GameScreen.score = stored + 7;
		game.keyPressed(GameScreen.KEY_NUM5);
		Phone.await(() -> GameScreen.lives == 0);
		// The game-over screen that the phone paints stores the new top score.
		Phone.await(() -> new Records().top_score(0) == GameScreen.score);
		String screen = Phone.text(game);
		assertTrue(screen.contains("Game Over"));
		assertTrue(screen.contains("Your Score: " + GameScreen.score));
		assertTrue(screen.contains("Top Score : " + GameScreen.score));
		assertFalse(screen.contains("New Record!"));
		// Each Phone.text call paints again, so raising the score above the stored top should make
		// "New Record!" appear.
		GameScreen.score++;
		assertTrue(Phone.text(game).contains("New Record!"));
		game.keyPressed(GameScreen.KEY_NUM5);
		Phone.show(StartScreen.class);
	}

	@Test
	public void oneQuitsToTheMenu() {
		Phone.newGame().keyPressed(GameScreen.KEY_NUM1);
		Phone.show(StartScreen.class);
	}

	@Test
	public void aGamePausedByThePhoneGoesOn() throws Exception {
		GameScreen game = Phone.newGame();
		MIDletAccess phone = MIDletBridge.getMIDletAccess(Phone.midlet);
		// This pauses and starts the MIDlet through the host, as the phone would. The game must
		// then tick again and paint into an offscreen image.
		phone.pauseApp();
		int step = GameScreen.step;
		phone.startApp();
		Phone.await(() -> GameScreen.step != step);
		game.paint(Image.createImage(game.getWidth(), game.getHeight()).getGraphics());
	}

	/**
	 * Each press is expected to move the goalie one lane. The lane must lie in 0..3, where
	 * RulesTest shows the goalie stops; otherwise the loop never ends.
	 */
	private static void moveTo(GameScreen game, int lane) {
		while (GameScreen.player_pos < lane) {
			game.keyPressed(GameScreen.KEY_NUM6);
		}
		while (GameScreen.player_pos > lane) {
			game.keyPressed(GameScreen.KEY_NUM4);
		}
	}
}
