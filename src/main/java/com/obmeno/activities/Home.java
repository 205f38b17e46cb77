/*
 * Shows a fixed list of 15 chapter titles in English or Gujarati and opens the matching chapter
 * screen when a row is tapped. The language flag and the menu font size live in shared
 * preferences, which the list adapter reads each time it draws a row. Taps are turned into a
 * chapter_id extra and sent to one of two screens. The options menu covers rating, sharing,
 * feedback mail, font size and language. A language change is saved and then the screen is
 * recreated, since the flag is read only in onCreate.
 */
package com.obmeno.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sudokutech.obmeno.R;
import com.obmeno.classes.Consts;
import com.obmeno.listeners.listener.FontSizeChangeListener;

import java.util.Objects;

public class Home extends BaseActivity implements View.OnClickListener {

	ListView listView;
	CustomGrid adapter;
	private Context context;
	boolean engFlag = true;
	/**
	 * Both title arrays are indexed by list position and must keep the same order and length.
	 * getCount takes its size from the English array, and the click mapping in onCreate depends on
	 * this order.
	 */
	String[] arrChapter = { "Bhumika", "Prologue",
			"Ashirvaad", "Shri Gadhada Chapter - 1", "Shri Sarangpur Chapter",
			"Shri Kariyani Chapter", "Shri Loya Chapter", "Shri Pandhala Chapter",
			"Shri Gadhada(m) Chapter", "Shri Vadtal Chapter", "Shri Ahmedabad Chapter",
			"Shri Aslali Chapter", "Shri Jetalpur Chapter", "Shri Gadhada Last Chapter",
			"Appendix" };

	String[] arrChapterGuj = { "ભૂમિકા", "પથારો",
			"આશીર્વાદ", "શ્રી ગઢડા પ્રથમ પ્રકરણ", "શ્રી સારંગપુર પ્રકરણ ", "શ્રી કારિયાણી પ્રકરણ ",
			"શ્રી લોયા પ્રકરણ ", "શ્રી પંચાળા પ્રકરણ", "શ્રી ગઢડા મધ્ય પ્રકરણ",
			"શ્રી વડતાલ પ્રકરણ", "શ્રી અમદાવાદ પ્રકરણ ", "શ્રી અશ્લાલી પ્રકરણ",
			"શ્રી જેતલપુર પ્રકરણ", "શ્રી ગઢડા અંત્ય પ્રકરણ", "પરિશિષ્ટ" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		context = this;
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
		// This replaces the true initializer. With no stored preference the screen starts in
		// Gujarati.
		engFlag = prefs.getBoolean(Consts.KEY_ISENGLISH, false);

		adapter = new CustomGrid(context);
		listView = findViewById(R.id.grid);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				Intent iChapter = new Intent(Home.this, Chapter.class);
				Intent iChapter1 = new Intent(Home.this, Chapter1.class);
				// Positions 0 to 2 go to Chapter1 with ids 13 to 15 (position + 13). Positions 3
				// to 14 go to Chapter with ids 1 to 12 (position - 2). For example, position 5
				// sends chapter_id 3 to Chapter, and position 0 sends 13 to Chapter1.
				if (position == 0) {
					iChapter1.putExtra("chapter_id", 13);
					startActivity(iChapter1);
				}else if (position == 1) {
					iChapter1.putExtra("chapter_id", 14);
					startActivity(iChapter1);

				} else if (position == 2) {
					iChapter1.putExtra("chapter_id", 15);
					startActivity(iChapter1);

				} else if (position == 3) {
					iChapter.putExtra("chapter_id", 1);
					startActivity(iChapter);
				} else if (position == 4) {
					iChapter.putExtra("chapter_id", 2);
					startActivity(iChapter);
				} else if (position == 5) {
					iChapter.putExtra("chapter_id", 3);
					startActivity(iChapter);
				} else if (position == 6) {
					iChapter.putExtra("chapter_id", 4);
					startActivity(iChapter);
				} else if (position == 7) {
					iChapter.putExtra("chapter_id", 5);
					startActivity(iChapter);
				} else if (position == 8) {
					iChapter.putExtra("chapter_id", 6);
					startActivity(iChapter);
				} else if (position == 9) {
					iChapter.putExtra("chapter_id", 7);
					startActivity(iChapter);
				} else if (position == 10) {
					iChapter.putExtra("chapter_id", 8);
					startActivity(iChapter);
				} else if (position == 11) {
					iChapter.putExtra("chapter_id", 9);
					startActivity(iChapter);
				} else if (position == 12) {
					iChapter.putExtra("chapter_id", 10);
					startActivity(iChapter);
				}else if (position == 13) {
					iChapter.putExtra("chapter_id", 11);
					startActivity(iChapter);
				}else if (position == 14) {
					iChapter.putExtra("chapter_id", 12);
					startActivity(iChapter);
				}
			}
		});

		if (engFlag) {
			Objects.requireNonNull(getSupportActionBar()).setTitle("Obmeno");
		} else {
			Objects.requireNonNull(getSupportActionBar()).setTitle("વચનામૃત");
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_activity_actions, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_rateus:
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + getPackageName())));
			return true;

		case R.id.action_moreapp:
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
			return true;

		case R.id.action_Feedback:
			sendFeedBack();
			return true;

		case R.id.action_fontsize:
			// The default of 15 matches the one used in getView, so the dialog starts from the
			// size the rows were drawn with.
			dialogFontSize(prefs.getInt(Consts.KEY_FONT_MENU, 15),
					new FontSizeChangeListener() {

						@Override
						public void onSizeChanged(int size) {
							// The size is stored before notifyDataSetChanged because getView reads
							// it back from prefs when it redraws each visible row.
							editor.putInt(Consts.KEY_FONT_MENU, size);
							editor.apply();
							adapter.notifyDataSetChanged();
						}
					});
			return true;

		case R.id.action_language:
			changeLanguage();
			return true;

		case R.id.action_share:
			// The share text combines the app name with a store link built from this package's
			// name, and the chooser is shown without a title.
			String url = "https://play.google.com/store/apps/details?id="
					+ getPackageName();
			String sText = "Your friend recommended you Install this application \n\n"
					+ getString(R.string.app_name) + "\n" + url;
			Intent iSharingIntent = new Intent();
			iSharingIntent.setAction(Intent.ACTION_SEND);
			iSharingIntent.putExtra(Intent.EXTRA_TEXT, sText);
			iSharingIntent.setType("text/plain");
			startActivity(Intent.createChooser(iSharingIntent, null));
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void changeLanguage() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Font Style :-");
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_1);
		adapter.add("ENGLISH");
		adapter.add("GUJARATI");
		// The value of which follows the order of the add calls above, so 0 means ENGLISH and 1
		// means GUJARATI.
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				if (which == 0) {
					// commit writes the flag before the restart below, so the new Home instance
					// sees the choice when onCreate reads KEY_ISENGLISH.
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean(Consts.KEY_ISENGLISH, true);
					editor.commit();
				} else if (which == 1) {

					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean(Consts.KEY_ISENGLISH, false);
					editor.commit();
				}
				// Restart the screen so the chosen language takes effect
				startActivity(new Intent(Home.this, Home.class));
				finish();
			}
		});
		builder.show();
	}

	private void sendFeedBack() {
		Intent intent = new Intent(
				Intent.ACTION_SENDTO,
				Uri.parse("mailto:" + "feedback@developer.example"));
		intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
		intent.putExtra(Intent.EXTRA_TEXT, "");
		startActivity(Intent.createChooser(intent, "Chooser Title"));

	}

	@Override
	public void onClick(View v) {

	}

	public class CustomGrid extends BaseAdapter {

		public CustomGrid(Context mContext) {
			// The context is stored on the enclosing activity, not on the adapter. getView
			// inflates rows through Home's own context field.
			Home.this.mContext = mContext;
		}

		@Override
		public int getCount() {
			// One row per chapter title, so 15 rows.
			return arrChapter.length;
		}

		@Override
		public Object getItem(int position) {
			// The click listener works only from the position, so neither an item object nor a row
			// id is needed.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View row, ViewGroup parent) {
			RecordHolder holder;
			// A new row is inflated and its views cached in a RecordHolder tag only when no
			// recycled row is passed in. Otherwise the cached views are reused.
			if (row == null) {
				row = ((Activity) context).getLayoutInflater().inflate(R.layout.griditem, null);
				holder = new RecordHolder();
				holder.txtTitle = row.findViewById(R.id.grid_text);
				holder.imageItem = row.findViewById(R.id.grid_image);
				row.setTag(holder);
			} else {
				holder = (RecordHolder) row.getTag();
			}

			holder.imageItem.setImageResource(R.mipmap.ic_launcher);
			// The size is applied on every call, so a recycled row picks up a changed size after
			// notifyDataSetChanged.
			holder.txtTitle.setTextSize(prefs.getInt(Consts.KEY_FONT_MENU, 15));
			if (engFlag) {
				holder.txtTitle.setText(arrChapter[position]);
			} else {
				// Consts.typeface_guj is loaded in Splash1.onCreate before that screen opens Home.
				holder.txtTitle.setTypeface(Consts.typeface_guj);
				holder.txtTitle.setText(arrChapterGuj[position]);
			}

			return row;
		}

		class RecordHolder {
			TextView txtTitle;
			ImageView imageItem;
		}
	}

}
