/*
 * Form that lists the control keys and the rules of the game. Its Back command returns to the
 * start menu through the midlet.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

class InstructionsScreen extends Form implements CommandListener {

	private final MHockey midlet;

	public InstructionsScreen(MHockey midlet) {
		super("Instructions");
		this.midlet = midlet;
		this.append(
		"Go left <4>\n" +
		"Go right <6>\n" +
		"Pause <Fire> <5>\n" +
		"Exit game <1>\n" +
		"Move your goalie left and right with joystick or the 4 and 6 number keys on your screen to block the pucks being thrown into your net. " +
		"You are awarded points for each puck that is caught. " +
		"The game is over when you fail to prevent three pucks from going into your net."
		);
		this.addCommand(new Command("Back", Command.BACK, 1));
		this.setCommandListener(this);
	}

	/**
	 * Only the Back command is added, so any command returns to the menu.
	 */
	public void commandAction (Command c, Displayable d) {
		midlet.instructionsScreenBackRequest();
	}

}
