import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MHockey in MicroEmulator's headless host, once per JVM, and works it as a user would.
 */
class Phone {

	static MHockey midlet;

	/** Launches the MIDlet and waits until the host has it running. */
	static MHockey launch() {
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "MHockey"});
		await(() -> MIDletBridge.getCurrentMIDlet() instanceof MHockey);
		midlet = (MHockey) MIDletBridge.getCurrentMIDlet();
		return midlet;
	}

	static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	/** Waits until a screen of the given type is on show. */
	static <T> T show(Class<T> type) {
		await(() -> type.isInstance(current()));
		return type.cast(current());
	}

	/** Picks the menu item that starts with the given text. */
	static void select(String item) {
		StartScreen menu = show(StartScreen.class);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getString(i).startsWith(item)) {
				menu.setSelectedIndex(i, true);
				menu.commandAction(List.SELECT_COMMAND, menu);
				return;
			}
		}
		throw new AssertionError("no menu item " + item);
	}

	static GameScreen newGame() {
		select("New Game");
		return show(GameScreen.class);
	}

	/** Paints the game and returns the lines of text it draws. */
	static String text(GameScreen game) {
		final StringBuffer text = new StringBuffer();
		game.paint(new Graphics() {
			public void drawString(String str, int x, int y, int anchor) {
				text.append(str).append('\n');
			}
		});
		return text.toString();
	}

	static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
