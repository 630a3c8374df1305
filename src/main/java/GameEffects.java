/**
 * The plain phone's effects: none. GameScreen falls back to it where DeviceControl is missing,
 * and NokiaGameEffects overrides it with the Nokia vibrator and lights.
 */
class GameEffects {

	void pause() {
	}

	void resume() {
	}

	void play(int soundId, long delay) {
	}

	void vibra() {
	}

	void flash() {
	}
}
