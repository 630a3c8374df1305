/*
 * Game effects for Nokia phones, driving vibration and lights through DeviceControl; pause stops
 * the vibration.
 */
import com.nokia.mid.ui.DeviceControl;

class NokiaGameEffects extends GameEffects {

    void pause() {
        DeviceControl.stopVibra();
    }

    void resume() {
    }

    void play(int soundId, long delay) {
    }

    void vibra() {


            try {
                // Vibrates at full strength for 200 ms; a device error is swallowed so the game
                // goes on.
                DeviceControl.startVibra(100, 200);
            } catch (Exception e) {
                
            }
 
    }

    void flash() {
        DeviceControl.flashLights(250);
    }
}
