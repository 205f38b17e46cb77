/*
 * Shows one chapter's text, read whole from the asset chapters/<id>.txt, where the id comes from
 * the chapter_id extra (default 0). The text uses the Gujarati typeface unless the stored language
 * flag says English.
 */
package com.obmeno.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.sudokutech.obmeno.R;
import com.obmeno.classes.Consts;

import java.io.IOException;
import java.util.Scanner;

public class Chapter extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chapter);
		TextView txtChapter = findViewById(R.id.chapter_text);
		if (!prefs.getBoolean(Consts.KEY_ISENGLISH, false)) {
			txtChapter.setTypeface(Consts.typeface_guj);
		}
		int chapterId = getIntent().getIntExtra("chapter_id", 0);
		// An id with no asset leaves the text empty.
		try (Scanner scanner = new Scanner(getAssets().open("chapters/" + chapterId + ".txt"), "UTF-8")) {
			// The \\A delimiter matches only at the start of input, so next() returns the entire
			// file as one token.
			txtChapter.setText(scanner.useDelimiter("\\A").next());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
