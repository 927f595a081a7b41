package be.velledex.placeholderhookcore.utils;

/**
 * Number utilities
 */
public class NumberUtils {

	/**
	 * Check if a text is an integer
	 *
	 * @param text Text
	 * @return Integer?
	 */
	public static boolean isInteger(String text) {
		// "+5" is true; null, "" and "2147483648" (beyond int) are false.
		try {
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException ex) {
			return false;
		}
	}
}
