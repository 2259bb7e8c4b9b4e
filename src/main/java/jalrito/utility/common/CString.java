package jalrito.utility.common;

/**
 * String checks used by the screens.
 */
public class CString {
	/**
	 * True for null or the empty string; a string of spaces is not empty.
	 */
	public static boolean checkStringIsNull(String value) {
		return value == null || value.length() == 0;
	}
}
