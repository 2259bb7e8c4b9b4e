package jalrito.utility.common;

/**
 * STAND-IN: decodes nothing. The app shows its questions and grammar text through decryptIt;
 * this replacement hands the stored text back unchanged, so the shipped sample data is kept as
 * plain text.
 */
public class Encryptor {
	public static String decryptIt(String value) {
		return value;
	}
}
