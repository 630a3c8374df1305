/*
 * Checks the start menu from launch on. The class setup times the splash and notes which screen
 * came first, and the tests then pick items through Phone and go back. All tests share that one
 * launch, so the level chosen and the scores stored stay in place between tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

	private static long launched;
	private static boolean splashFirst;
	private static long menuShown;
	private static StartScreen menu;

	@BeforeClass
	public static void launch() {
		launched = System.currentTimeMillis();
		Phone.launch();
		Phone.await(() -> Phone.current() != null);
		splashFirst = Phone.current() instanceof WelcomeScr;
		menu = Phone.show(StartScreen.class);
		menuShown = System.currentTimeMillis();
	}

	@Test
	public void splashThenStartMenu() {
		assertTrue(splashFirst);
		// The splash must stay on show for at least 2000 ms before the menu appears.
		assertTrue(menuShown - launched >= 2000);
		assertEquals("M-Hockey", menu.getTitle());
		String[] items = {"New Game", "Start Level 1", "Instructions", "Top Score", "Exit"};
		assertEquals(items.length, menu.size());
		for (int i = 0; i < items.length; i++) {
			assertEquals(items[i], menu.getString(i));
		}
	}

	@Test
	public void startLevelCyclesAndStartsTheGameThere() {
		// From level 1 each pick moves on one level and wraps after 3: 2, 3, 1, 2. Item 1's text
		// must change in place.
		for (int level : new int[] {2, 3, 1, 2}) {
			Phone.select("Start Level");
			assertEquals("Start Level " + level, Phone.show(StartScreen.class).getString(1));
		}
		// The game must start at the last level chosen, 2, with a score multiplier equal to that
		// level.
		GameScreen game = Phone.newGame();
		Phone.await(() -> GameScreen.balls_w == 6);
		assertEquals(2, GameScreen.level);
		assertEquals(2, GameScreen.score_multi);
		game.keyPressed(GameScreen.KEY_NUM1);
		Phone.show(StartScreen.class);
	}

	@Test
	public void instructionsAndBack() {
		Phone.select("Instructions");
		assertTrue(text(Phone.show(InstructionsScreen.class)).startsWith("Go left <4>"));
		back();
	}

	@Test
	public void topScoreShowsTheStoredScoreAndBack() {
		Phone.select("Top Score");
		// "0" is expected when no top score has been stored yet.
		assertEquals("0", text(Phone.show(RecordScreen.class)));
		back();
		// Stores 42 directly. The record screen must read it again the next time it is shown.
		new Records().top_score(42);
		Phone.select("Top Score");
		assertEquals("42", text(Phone.show(RecordScreen.class)));
		back();
	}

	private static String text(Form form) {
		return ((StringItem) form.get(0)).getText();
	}

	private static void back() {
		Form form = (Form) Phone.current();
		((CommandListener) form).commandAction(new Command("Back", Command.BACK, 1), form);
		Phone.show(StartScreen.class);
	}
}
