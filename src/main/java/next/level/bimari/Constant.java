/*
 * Hands entry texts from one screen to the next through a static field rather than an intent.
 */
package next.level.bimari;

/**
 * Texts of the category last opened in ThirdActivity, read by fourthactivity.
 */
public class Constant {
	public static String[] arr_data;
}
