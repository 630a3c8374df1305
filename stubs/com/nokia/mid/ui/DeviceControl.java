package com.nokia.mid.ui;

/**
 * Stand-in for the Nokia UI API's DeviceControl, which no registry serves. This machine has no
 * vibrator and no lights, so it only says on standard output what the phone would do.
 */
public class DeviceControl {

	public static void startVibra(int freq, long duration) {
		System.out.println("DeviceControl: vibra at " + freq + " for " + duration + " ms");
	}

	public static void stopVibra() {
	}

	public static void flashLights(long duration) {
		System.out.println("DeviceControl: lights flash for " + duration + " ms");
	}
}
