import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitEndsTheMidlet() {
		MHockey midlet = Phone.launch();
		Phone.select("Exit");
		// The host starts its launcher in place of a MIDlet that called notifyDestroyed.
		Phone.await(() -> MIDletBridge.getCurrentMIDlet() != midlet);
	}
}
