/*
 * Base for the app's screens. onCreate opens one private preferences file named after the package
 * and keeps an editor on it for subclasses. dialogFontSize shows a number picker and hands the
 * chosen value to the caller's listener.
 */
package com.obmeno.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import com.obmeno.listeners.listener.FontSizeChangeListener;

public class BaseActivity extends AppCompatActivity {

	protected SharedPreferences prefs;
	protected SharedPreferences.Editor editor;
	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		editor = prefs.edit();
	}

	/**
	 * Only OK calls the listener, with a value from 10 to 40. This method stores nothing, so
	 * saving the size is the listener's job.
	 */
	protected void dialogFontSize(int size, final FontSizeChangeListener listener) {
		final NumberPicker picker = new NumberPicker(this);
		picker.setMinValue(10);
		picker.setMaxValue(40);
		picker.setValue(size);
		new AlertDialog.Builder(this).setTitle("Font Size").setView(picker)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onSizeChanged(picker.getValue());
					}
				}).show();
	}
}
