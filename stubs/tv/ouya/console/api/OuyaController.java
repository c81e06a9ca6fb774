// Stand-in for the game console's controller SDK, which no registry serves. No console
// controller is attached here, so no device belongs to a player.
package tv.ouya.console.api;

public class OuyaController {
	public static int getPlayerNumByDeviceId(int deviceId) {
		return -1;
	}
}
