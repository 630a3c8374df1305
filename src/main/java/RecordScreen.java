/*
 * Form showing the stored top score, passing 0 to Records. Its Back command returns to the start
 * menu through the midlet.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

class RecordScreen extends Form implements CommandListener {

	private final MHockey midlet;

	public RecordScreen(MHockey midlet) {
		super("Top Score");
		this.midlet = midlet;
		Records record = new Records();
		int top_score = record.top_score(0);
		record = null;
                append("" + top_score);
		this.addCommand(new Command("Back", Command.BACK, 1));
		this.setCommandListener(this);
	}

	public void commandAction (Command c, Displayable d) {
		midlet.instructionsScreenBackRequest();
	}

}
