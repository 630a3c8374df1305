/**
 * The plain phone's effects: none. GameScreen falls back to it where DeviceControl is missing,
 * and NokiaGameEffects overrides vibra() with the Nokia vibrator.
 */
class GameEffects {

	void vibra() {
	}
}
