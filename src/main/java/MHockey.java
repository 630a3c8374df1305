/*
 * MIDlet that owns the screens and switches between them. Each screen calls one of the request
 * methods, and the matching method shows the next screen. game holds the running GameScreen so
 * that pauseApp and destroyApp can stop its thread. The public fields carry the menu's choices
 * into each new game.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class MHockey extends MIDlet {
    private GameScreen game = null;
    public boolean sound_yes = false, gamever = true;
    public int start_level=1;

    public void startApp() {
    	// No current screen means the first start, so the splash is shown. Otherwise the app is
    	// resuming, and a game stopped by pauseApp gets its images and thread back through start.
    	Displayable current = Display.getDisplay(this).getCurrent();
		if (current == null) {
			WelcomeScr welcomeScr = new WelcomeScr(this);
			Display.getDisplay(this).setCurrent(welcomeScr);
			welcomeScr.start();
			return;
		}
		Display.getDisplay(this).setCurrent(current);
                if (game != null && current == game) {
		   game.start();
		}        
    }

    public void pauseApp() {
        if (game != null) {
            game.stop();
        }
    }

    public void destroyApp(boolean unconditional) {
        if (game != null) {
            game.stop();
        }
    }

    void exitRequested() {
        destroyApp(false);
        notifyDestroyed();
    }

    void splashScreenDoneRequest() {
        Display.getDisplay(this).setCurrent(new StartScreen(this));
    }


    void gameScreenQuitRequest() {
        game = null;
        Display.getDisplay(this).setCurrent(new StartScreen(this));
    }

    void instructionsScreenBackRequest() {
        Display.getDisplay(this).setCurrent(new StartScreen(this));
    }

    void gameOverBackRequest() {
        Display.getDisplay(this).setCurrent(new StartScreen(this));
    }

    void startScreenNewGameRequest() {
        // start loads the images before the screen is shown, so the first paint has them.
        game = new GameScreen(this);
        game.start();

        Display.getDisplay(this).setCurrent(game);
    }

    void startScreenInstructionsRequest() {
        Display.getDisplay(this).setCurrent(new InstructionsScreen(this));
    }

    void recordScreenRequest() {
        Display.getDisplay(this).setCurrent(new RecordScreen(this));
    }

    void startScreenExitRequest() {
        destroyApp(false);
        notifyDestroyed();
    }
}
