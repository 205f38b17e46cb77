/*
 * Robolectric tests that tap rows on Home and follow the started intent into the chapter screen.
 * They check the chapter text and whether the Gujarati typeface was applied, in both languages and
 * with no chapter id.
 */
package com.obmeno.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.ListView;
import android.widget.TextView;

import com.obmeno.classes.Consts;
import com.sudokutech.obmeno.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChapterTest {

	/**
	 * Gives the static typeface a known value so that assertSame and assertNotSame can tell
	 * whether Chapter applied it.
	 */
	@Before
	public void loadGujaratiFont() {
		// Splash1's part before Home starts.
		Consts.typeface_guj = Typeface.MONOSPACE;
	}

	/** Taps Home's row and returns the text view of the chapter screen it opens. */
	private static TextView tap(Home home, int position, Class<? extends Chapter> expected) {
		ListView list = home.findViewById(R.id.grid);
		list.performItemClick(HomeTest.row(home, position), position, 0);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// Building the screen from the same intent carries Home's chapter_id extra through to
		// Chapter.onCreate.
		return Robolectric.buildActivity(expected, intent).setup().get().findViewById(R.id.chapter_text);
	}

	@Test
	public void chapterRowShowsItsChapterInGujarati() {
		TextView text = tap(HomeTest.home(null), 5, Chapter.class);
		assertEquals("શ્રી કારિયાણી પ્રકરણ\nShri Kariyani Chapter\n", text.getText().toString());
		// The stored language defaults to Gujarati, so Chapter sets the shared typeface.
		assertSame(Consts.typeface_guj, text.getTypeface());
	}

	@Test
	public void chapter1RowShowsItsChapter() {
		TextView text = tap(HomeTest.home(null), 0, Chapter1.class);
		assertEquals("ભૂમિકા\nBhumika\n", text.getText().toString());
	}

	@Test
	public void englishRowNineOpensVadtal() {
		// commit writes at once, before Home is built, so Home and the chapter both read English.
		HomeTest.prefs(RuntimeEnvironment.getApplication()).edit().putBoolean(Consts.KEY_ISENGLISH, true).commit();
		Home home = HomeTest.home(null);
		assertEquals("Shri Vadtal Chapter", HomeTest.row(home, 9).getText().toString());
		TextView text = tap(home, 9, Chapter.class);
		assertEquals("શ્રી વડતાલ પ્રકરણ\nShri Vadtal Chapter\n", text.getText().toString());
		assertNotSame(Consts.typeface_guj, text.getTypeface());
	}

	@Test
	public void chapterWithoutAssetIsEmpty() {
		// No intent extra gives chapter id 0, whose asset open fails and leaves the text blank.
		TextView text = Robolectric.buildActivity(Chapter.class).setup().get().findViewById(R.id.chapter_text);
		assertEquals("", text.getText().toString());
	}
}
