/*
 * Builds the home screen inside the activity's content frame. It wires each tile or button to open
 * ActivityMain, passing a menu item, a page id and a title as intent extras. The constructor only
 * captures the activity, its content FrameLayout and a Bootstrap helper. index() must run before
 * any view lookup, because it inflates page_anasayfa into that frame and then finds the tiles in
 * it. Settings read through Bootstrap decide whether the media, keypad and barcode entries appear,
 * and the user's barcode value chooses between the barcode screen and the keypad page. slider()
 * fills a ViewPager with featured announcements and keeps a row of dot indicators in step with the
 * current page.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.adapters.ViewPagerAdapter;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.models.DuyuruModel;
import com.tr.melvilin.tnrd2022.querys.DuyuruQuery;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;

public class AnasayfaController
{

	private Activity _ATV;
	/**
	 * Shared by every click handler below. Each click builds a fresh Intent into it before
	 * starting the activity, so extras from an earlier click are never carried over.
	 */
	private Intent _IN;
	private FrameLayout _LAYOUT;
	private Bootstrap _BS;

	public AnasayfaController(Activity activity)
	{
		// Looked up at construction, so the activity's own layout must already contain contentID.
		// The home page is inflated into this frame later, in index().
		_LAYOUT = activity.findViewById(R.id.contentID);
		_ATV = activity;
		_BS = new Bootstrap(_ATV);
	}

	public void index()
	{
		// Comes first so user details are requested before the keypad and barcode checks below
		// read Constant.USER_INFO.
		_BS._CTRL_APP().UserDetail(8);
		// Attaches the inflated page to the content frame (attach flag true). Every findViewById
		// below depends on this having happened.
		_ATV.getLayoutInflater().inflate(R.layout.page_anasayfa, _LAYOUT, true);



		//SLIDER
		slider();
		//SLIDER

		Button btnSuanda = _ATV.findViewById(R.id.btnSuandaID);
		// In every handler on this page the page id equals the menu item plus 101, here 1 and 102.
		// A row id of -1L is sent here and by the invitation tile, while the slider sends a real
		// announcement row id.
		btnSuanda.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				_BS._FLOG("Test");
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 1);
				_IN.putExtra("_P_PAGE_ID", 102);
				_IN.putExtra("_P_TITLE", _ATV.getString(R.string.NOW));
				_IN.putExtra("_P_ROW_ID", -1L);
				_ATV.startActivity(_IN);
			}
		});
		LinearLayout linKongre = _ATV.findViewById(R.id.LinKongreDavetID);
		linKongre.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				_BS._FLOG("Test");
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 2);
				_IN.putExtra("_P_PAGE_ID", 103);
				_IN.putExtra("_P_TITLE", _ATV.getString(R.string.INVITATION));
				_IN.putExtra("_P_ROW_ID", -1L);
				_ATV.startActivity(_IN);
			}
		});

		Button bntHakkimizda = _ATV.findViewById(R.id.btnHakkimizdaID);
		bntHakkimizda.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				_BS._FLOG("Test");
				_IN = new Intent(_ATV, ActivityMain.class);
				// Unlike the two handlers above, this one and the rest below send no _P_ROW_ID
				// extra.
				_IN.putExtra("_P_MENU_ITEM", 13);
				_IN.putExtra("_P_PAGE_ID", 114);
				_IN.putExtra("_P_TITLE", _ATV.getString(R.string.ABOUT));
				_ATV.startActivity(_IN);
			}
		});

		LinearLayout linGenelBilgiler = _ATV.findViewById(R.id.LinGenelBilgilerID);
		linGenelBilgiler.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				_BS._FLOG("Test");
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 3);
				_IN.putExtra("_P_PAGE_ID", 104);
				_IN.putExtra("_P_TITLE", _ATV.getString(R.string.GENERAL_INFO));
				_ATV.startActivity(_IN);
			}
		});

		LinearLayout linDuyurular = _ATV.findViewById(R.id.LinDuyurular);
		linDuyurular.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 10);
				_IN.putExtra("_P_PAGE_ID", 111);
				_IN.putExtra("_P_TITLE", _ATV.getString(R.string.ANNOUNCEMENT));
				_ATV.startActivity(_IN);
			}
		});

		RelativeLayout relKonusmacilar = _ATV.findViewById(R.id.RelKonusmaciID);
		relKonusmacilar.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 4);
				_IN.putExtra("_P_PAGE_ID", 105);
				_IN.putExtra("_P_TITLE", _ATV.getString(R.string.SPEAKERS));
				_ATV.startActivity(_IN);
			}
		});

		RelativeLayout relBilimsel = _ATV.findViewById(R.id.RelBilimselID);
		relBilimsel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 5);
				_IN.putExtra("_P_PAGE_ID", 106);
				_IN.putExtra("_P_TITLE", _ATV.getString(R.string.SCIENTIFIC_PROGRAM));
				_ATV.startActivity(_IN);
			}
		});


		Button bntAjanda = _ATV.findViewById(R.id.btnAjandaID);
		bntAjanda.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 11);
				_IN.putExtra("_P_PAGE_ID", 112);
				_IN.putExtra("_P_TITLE", _ATV.getString(R.string.ORGANIZER));
				_ATV.startActivity(_IN);
			}
		});

		RelativeLayout relBildiri = _ATV.findViewById(R.id.RelBildiriID);
		relBildiri.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 6);
				_IN.putExtra("_P_PAGE_ID", 107);
				// _P_TIP of 1 is sent only by this abstract tile and by the search button.
				_IN.putExtra("_P_TIP", 1);
				_IN.putExtra("_P_TITLE", _ATV.getString(R.string.ABSTRACT));
				_ATV.startActivity(_IN);
			}
		});

		LinearLayout linAnket = _ATV.findViewById(R.id.LinAnketID);
		linAnket.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The survey is the only tile that checks connectivity first. Without a
				// connection, Bootstrap shows its connection dialog and no activity starts.
				if (_BS._CONNECTION())
				{
					_IN = new Intent(_ATV, ActivityMain.class);
					_IN.putExtra("_P_MENU_ITEM", 8);
					_IN.putExtra("_P_PAGE_ID", 109);
					_IN.putExtra("_P_TITLE", _ATV.getString(R.string.SURVEY));
					_ATV.startActivity(_IN);
				}
				else
				{
					_BS.ConnectionDialog();
				}
			}
		});

		// The media tile is made visible only when at least one of the gazete, resim_galeri or
		// video_galeri settings is not "0". Otherwise it keeps the layout's own visibility and
		// gets no click listener.
		LinearLayout linMedya = _ATV.findViewById(R.id.LinMedyaID);
		//Medya görünürlüğü
		if (!_BS._CTRL_APP().SettingValue("gazete").equals("0") || !_BS._CTRL_APP().SettingValue("resim_galeri").equals("0") || !_BS._CTRL_APP().SettingValue("video_galeri").equals("0"))
		{
			linMedya.setVisibility(View.VISIBLE);
			//Click Listener
			linMedya.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					_IN = new Intent(_ATV, ActivityMain.class);
					_IN.putExtra("_P_MENU_ITEM", 9);
					_IN.putExtra("_P_PAGE_ID", 110);
					_IN.putExtra("_P_TITLE", _ATV.getString(R.string.MEDIA));
					_ATV.startActivity(_IN);
				}
			});
			//Click Listener
		}//Medya görünürlüğü

		// The keypad tile follows the same rule, using the single keypad setting.
		LinearLayout linBtnKeypad = _ATV.findViewById(R.id.LinBtnKeypadID);
		//Keypad görünürlüğü
		if (!_BS._CTRL_APP().SettingValue("keypad").equals("0"))
		{
			linBtnKeypad.setVisibility(View.VISIBLE);
			linBtnKeypad.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// A barcode value of 0 runs BarkodController.index() on this activity instead
					// of opening the keypad page in ActivityMain.
					if (Constant.USER_INFO.getBARKOD() == 0)
					{
						BarkodController BCTRL = new BarkodController(_ATV);
						BCTRL.index();
					}
					else
					{
						_IN = new Intent(_ATV, ActivityMain.class);
						_IN.putExtra("_P_MENU_ITEM", 7);
						_IN.putExtra("_P_PAGE_ID", 108);
						_IN.putExtra("_P_TITLE", _ATV.getString(R.string.KEYPAD));
						_ATV.startActivity(_IN);
					}
				}
			});
		}//Keypad görünürlüğü


		Button btnArama = _ATV.findViewById(R.id.btnAramaID);
		btnArama.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 12);
				_IN.putExtra("_P_PAGE_ID", 113);
				_IN.putExtra("_P_TIP", 1);
				_IN.putExtra("_P_TITLE", _ATV.getString(R.string.SEARCH));
				_ATV.startActivity(_IN);
			}
		});

		final Button btnBarkod = _ATV.findViewById(R.id.btnBarkodID);

		// The barcode button is shown only when the user's barcode is 0 and the keypad setting is
		// not "0". Its listener below is attached whether or not the button is visible.
		if (Constant.USER_INFO.getBARKOD() == 0 && !_BS._CTRL_APP().SettingValue("keypad").equals("0"))
		{
			btnBarkod.setVisibility(View.VISIBLE);
		}

		btnBarkod.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				BarkodController BCTRL = new BarkodController(_ATV);
				BCTRL.index();
			}
		});
	}

	//SLIDER
	ViewPager viewPager;
	LinearLayout sliderDotspanel;
	/**
	 * Number of slider pages, fixed when slider() runs. dots holds one indicator per page, in the
	 * same order.
	 */
	private int dotscount;
	private ImageView[] dots;

	/**
	 * Featured announcements (one_cikar = 1), newest id first. The query runs again on every
	 * slider click, so the list indexed there comes from a fresh query rather than the list given
	 * to the adapter.
	 */
	private ArrayList<DuyuruModel> duyuruListe()
	{
		return new DuyuruQuery(_ATV).Select("one_cikar = ?", new String[]{String.valueOf(1)}, "id DESC");
	}

	private void slider()
	{
		viewPager = _ATV.findViewById(R.id.viewPager);
		sliderDotspanel = _ATV.findViewById(R.id.SliderDots);

		final ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(_ATV.getApplicationContext(), duyuruListe());
		viewPager.setAdapter(viewPagerAdapter);

		viewPagerAdapter.setOnItemClickListener(new ViewPagerAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, DuyuruModel obj, int position)
			{
				// Picks the announcement by position from a fresh query rather than from obj. A
				// url type hands its content to ACTION_VIEW as a URI; any other type opens the
				// announcement page with that row id.
				DuyuruModel duyuru = duyuruListe().get(position);

				if (duyuru.getTIP().equals("url"))
				{
					Intent url = new Intent(Intent.ACTION_VIEW, Uri.parse(duyuru.getICERIK()));
					_ATV.startActivity(url);
				}
				else
				{
					_IN = new Intent(_ATV, ActivityMain.class);
					_IN.putExtra("_P_MENU_ITEM", 10);
					_IN.putExtra("_P_PAGE_ID", 111);
					_IN.putExtra("_P_TITLE", _ATV.getString(R.string.ANNOUNCEMENT));
					_IN.putExtra("_P_ROW_ID", duyuruListe().get(position).getROW_ID());
					_ATV.startActivity(_IN);
				}
			}
		});

		// One dot per adapter page. With 0 pages the loop adds nothing and no dot is activated.
		dotscount = viewPagerAdapter.getCount();
		dots = new ImageView[dotscount];

		for (int i = 0; i < dotscount; i++)
		{

			dots[i] = new ImageView(_ATV.getApplicationContext());
			dots[i].setImageDrawable(ContextCompat.getDrawable(_ATV.getApplicationContext(), R.drawable.non_active_dot));

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are raw pixels, 8 on the left and 8 on the right.
			params.setMargins(8, 0, 8, 0);

			sliderDotspanel.addView(dots[i], params);

		}

		if (dotscount > 0)
		{
			// The first page is showing when the slider is set up, so its dot starts active.
			dots[0].setImageDrawable(ContextCompat.getDrawable(_ATV.getApplicationContext(), R.drawable.active_dot));
		}

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageSelected(int position)
			{

				// Resets every dot, then marks the selected one. For example, with 3 pages,
				// selecting position 2 leaves dots 0 and 1 inactive and dot 2 active.
				for (int i = 0; i < dotscount; i++)
				{
					dots[i].setImageDrawable(ContextCompat.getDrawable(_ATV.getApplicationContext(), R.drawable.non_active_dot));
				}

				dots[position].setImageDrawable(ContextCompat.getDrawable(_ATV.getApplicationContext(), R.drawable.active_dot));

			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});
	}
	//SLIDER
}
