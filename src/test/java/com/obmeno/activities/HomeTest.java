/*
 * Robolectric tests of Home: the splash hand-off, the font-size dialog, the language switch that
 * restarts Home, and the intents that the store, feedback and share menu items start. Static
 * helpers build Home, fetch a row's text view and open the preferences file, and ChapterTest
 * reuses them.
 */
package com.obmeno.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.obmeno.classes.Consts;
import com.sudokutech.obmeno.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	static Home home(Intent intent) {
		// setup runs create, start and resume, so the list and toolbar exist when this returns.
		return Robolectric.buildActivity(Home.class, intent).setup().get();
	}

	static TextView row(Home home, int position) {
		ListView list = home.findViewById(R.id.grid);
		// Asks the adapter for a new row view instead of a list child, so rows not laid out on
		// screen, such as 14, can still be checked.
		return list.getAdapter().getView(position, null, list).findViewById(R.id.grid_text);
	}

	static SharedPreferences prefs(Context context) {
		// Uses the same name and mode as BaseActivity.onCreate, so the test reads and writes the
		// file the screens use.
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	private static Intent menu(Home home, int itemId) {
		Toolbar toolbar = home.findViewById(R.id.toolbar);
		// assertTrue fails if no menu item handles the id. The returned intent is null when the
		// item started nothing.
		assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void splashStartsHomeInGujarati() throws Exception {
		Splash1 splash = Robolectric.buildActivity(Splash1.class).setup().get();
		// Waits for Splash1 to start Home on its own before reading the next started activity.
		Thread.sleep(2500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Home.class.getName(), next.getComponent().getClassName());
		Home home = home(next);
		assertEquals("વચનામૃત", home.getSupportActionBar().getTitle());
		// There are fifteen rows, indices 0 to 14, and the last one still uses the Gujarati
		// typeface.
		assertEquals(15, ((ListView) home.findViewById(R.id.grid)).getAdapter().getCount());
		assertEquals("પરિશિષ્ટ", row(home, 14).getText().toString());
		assertSame(Consts.typeface_guj, row(home, 14).getTypeface());
	}

	@Test
	public void fontSizeStartsFromStoredSizeAndRedrawsRows() {
		Home home = home(null);
		// The size is stored after Home is up, so the picker showing 18 proves the value is read
		// when the dialog opens.
		prefs(home).edit().putInt(Consts.KEY_FONT_MENU, 18).commit();
		menu(home, R.id.action_fontsize);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		NumberPicker picker = (NumberPicker) shadowOf(dialog).getView();
		assertEquals(18, picker.getValue());
		picker.setValue(25);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs anything the OK click queued on the main thread before the size is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(25, prefs(home).getInt(Consts.KEY_FONT_MENU, 0));
		TextView shown = ((ListView) home.findViewById(R.id.grid)).getChildAt(0).findViewById(R.id.grid_text);
		// The stored size is in sp: 25 becomes 25 × scaledDensity pixels, for example 50 at a
		// scaledDensity of 2.
		assertEquals(25 * home.getResources().getDisplayMetrics().scaledDensity, shown.getTextSize(), 0.01);
	}

	@Test
	public void languageIsStoredAndHomeRestartsInIt() {
		Home home = home(null);
		menu(home, R.id.action_language);
		// Choice 0 stores English and finishes Home, which starts a new Home that reads the flag.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		assertTrue(prefs(home).getBoolean(Consts.KEY_ISENGLISH, false));
		assertTrue(home.isFinishing());
		Home english = home(shadowOf(home).getNextStartedActivity());
		assertEquals("Obmeno", english.getSupportActionBar().getTitle());
		assertEquals("Bhumika", row(english, 0).getText().toString());

		menu(english, R.id.action_language);
		// Choice 1 switches back, so the restarted Home shows the Gujarati row text again.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		Home gujarati = home(shadowOf(english).getNextStartedActivity());
		assertEquals("ભૂમિકા", row(gujarati, 0).getText().toString());
	}

	@Test
	public void rateUsOpensTheStorePage() {
		Intent intent = menu(home(null), R.id.action_rateus);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.sudokutech.obmeno", intent.getDataString());
	}

	@Test
	public void moreAppsOpensTheDeveloperPage() {
		Intent intent = menu(home(null), R.id.action_moreapp);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", intent.getDataString());
	}

	@Test
	public void feedbackOffersAnEmail() {
		// Feedback and share start a chooser, and the intent it offers travels in EXTRA_INTENT.
		Intent chosen = menu(home(null), R.id.action_Feedback).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, chosen.getAction());
		assertEquals("mailto:feedback@developer.example", chosen.getDataString());
		assertEquals("Feedback", chosen.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void shareSendsTheAppLink() {
		Intent chosen = menu(home(null), R.id.action_share).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, chosen.getAction());
		assertEquals("text/plain", chosen.getType());
		assertTrue(chosen.getStringExtra(Intent.EXTRA_TEXT).endsWith(
				"\n\nObmeno\nhttps://play.google.com/store/apps/details?id=com.sudokutech.obmeno"));
	}
}
