/*
 * Main menu list. Selecting an item calls commandAction, which dispatches on the item's text to
 * the matching midlet request. The Start Level item changes the level for the next game in place
 * without leaving the menu.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

class StartScreen extends List implements CommandListener {

	private final MHockey midlet;

	StartScreen(MHockey midlet) {
		super("M-Hockey", Choice.IMPLICIT);
		this.midlet = midlet;
                append("New Game", null);
                append("Start Level " + midlet.start_level, null);
		append("Instructions", null);
		append("Top Score", null);
		append("Exit", null);
		this.setCommandListener(this);
	}

	public void commandAction (Command c, Displayable d) {
		// Items are matched by their text, so renaming an item here needs the matching string
		// below changed too.
		String str = getString(getSelectedIndex());
		if (str.equals("New Game")) {
			midlet.startScreenNewGameRequest();
                } else
                  if (str.indexOf("Start Level") != -1) {
                      // Cycles the start level 1, 2, 3, 1. The item at index 1 is rewritten so the
                      // menu shows the new value.
                      if (midlet.start_level == 3) {
			midlet.start_level=1;
                      }
                      else {
                        midlet.start_level++;
                      } 
                      set(1, "Start Level " + midlet.start_level, null);
                } else 
                  if (str.equals("Instructions")) {
			midlet.startScreenInstructionsRequest();
		} else
		if (str.equals("Top Score")) {
			midlet.recordScreenRequest();
                } else {
                    if (str.equals("Exit")) {
                        midlet.startScreenExitRequest();
		}
               }
	}

}
