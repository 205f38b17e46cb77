/*
 * Preference keys and the shared Gujarati typeface that the screens read.
 */
package com.obmeno.classes;

import android.graphics.Typeface;

public class Consts {

	public static final String KEY_ISENGLISH = "is_english";
	public static final String KEY_FONT_MENU = "font_menu";

	/** Loaded by Splash1 from the asset shruti.ttf. */
	public static Typeface typeface_guj;
}
