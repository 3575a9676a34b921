package com.tr.melvilin.tnrd2022.app.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.app.utils.Alerts;
import com.tr.melvilin.tnrd2022.app.utils.Loading;
import com.tr.melvilin.tnrd2022.controllers.AppControllers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Her Activity için bir tane: günlük, ayarlar, veritabanı, uyarılar, yükleniyor penceresi,
 * bağlantı kontrolü ve tarih biçimleri.
 */
public class Bootstrap
{

	private Activity _ATV;
	private FrameLog _LOG;
	private AppControllers _APP;
	private DbQuery _DB;
	private Loading _LOAD;

	public Bootstrap(Activity activity)
	{
		_ATV = activity;
		_LOG = new FrameLog();
		_APP = new AppControllers(activity);
		// DbQuery gets the application context, not the activity, which lives as long as the app
		// does.
		_DB = new DbQuery(activity.getApplicationContext());
	}

	public void _FLOG(String msg)
	{
		_LOG.Index(msg);
	}

	/**
	 * "e" seviyesi hata olarak yazılır, diğerleri normal günlük satırıdır.
	 */
	public void _FLOG(String level, String msg)
	{
		// A null level is not "e", so it falls to the info line.
		if ("e".equals(level)) Log.e(_AppSetup.TAG, String.valueOf(msg));
		else _LOG.Index(msg);
	}

	public AppControllers _CTRL_APP()
	{
		return _APP;
	}

	public DbQuery _DBQ()
	{
		return _DB;
	}

	/**
	 * İşçi iş parçacığından da çağrılır, uyarı her zaman arayüz iş parçacığında gösterilir.
	 */
	public void _ALERT(final String message, final String type)
	{
		// runOnUiThread runs the alert at once when already on the UI thread; otherwise it posts
		// it there.
		_ATV.runOnUiThread(() -> new Alerts(_ATV).Alert(message, type));
	}

	/**
	 * show, setMessage ve dismiss ayrı çağrılarla yapıldığı için hep aynı pencere döner.
	 */
	public AlertDialog _LOADING()
	{
		if (_LOAD == null) _LOAD = new Loading(_ATV);
		return _LOAD;
	}

	public boolean _CONNECTION()
	{
		NetworkInfo info = ((ConnectivityManager) _ATV.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network gives false. So does a network that exists but is not connected.
		return info != null && info.isConnected();
	}

	public void ConnectionDialog()
	{
		new AlertDialog.Builder(_ATV)
				.setIcon(R.drawable.icon_wifi)
				.setTitle(R.string.CONNECTING_ERROR)
				.setPositiveButton(R.string.CLOSE, null)
				.show();
	}

	/**
	 * tarih yyyy-MM-dd. Biçim 3: "12 Aralık 2026 Cumartesi"; biçim 4: "12.12.2026 Cumartesi"
	 * (boşlukla ayrılmış iki parça, önce tarih sonra gün adı).
	 */
	public String TarihIslem(String tarih, int format)
	{
		try
		{
			// Any format other than 4 uses the long form, e.g. 2026-03-05 gives "5 Mart 2026
			// Perşembe", with no leading zero on the day.
			String desen = format == 4 ? "dd.MM.yyyy EEEE" : "d MMMM yyyy EEEE";
			// Parsing uses US so the digits read the same on any device, and Turkish names the
			// month and day. parse reads from the start of the text, so "2026-03-05 10:00" also
			// works. Only parse errors are caught, so the date must not be null.
			return new SimpleDateFormat(desen, new Locale("tr")).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(tarih));
		}
		catch (ParseException e)
		{
			// Text that does not parse comes back unchanged.
			return tarih;
		}
	}
}
