/*
 * Gives screens one place to load the user record, read settings and look up values, through three
 * query objects built on the application context. UserDetail stores the user in Constant.USER_INFO
 * for other code to read. SettingValue turns a missing setting into "0".
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;

import com.tr.melvilin.tnrd2022.app.classes.FrameLog;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.models.LookupModel;
import com.tr.melvilin.tnrd2022.querys.AyarQuery;
import com.tr.melvilin.tnrd2022.querys.LookupQuery;
import com.tr.melvilin.tnrd2022.querys.UserQuery;

import java.util.ArrayList;

public class AppControllers
{

	private Activity _ATV;
	private FrameLog _FLOG;
	private UserQuery _UQ;
	private AyarQuery SQ;
	private LookupQuery lookupQuery;

	public AppControllers(Activity activity)
	{
		_ATV = activity;
		_FLOG = new FrameLog();
		_UQ = new UserQuery(activity.getApplicationContext());
		SQ = new AyarQuery(activity.getApplicationContext());
		lookupQuery = new LookupQuery(activity.getApplicationContext());
	}

	/**
	 * LoadOrder only labels the log line; the same query runs whatever the order value is.
	 */
	public void UserDetail(int LoadOrder)
	{
		Constant.USER_INFO = _UQ.Select();
		_FLOG.Index("Uygulama Kullanıcı Bilgileri Yüklendi => Sıra: " + LoadOrder);
	}

	public String SettingValue(String tipi)
	{
		String deger = "0";

		// A null from the settings query becomes "0"; for example, a missing keypad setting reads
		// as "0".
		if (SQ.SettingValue(tipi) == null)
		{
			deger = "0";
		}
		else
		{
			deger = SQ.SettingValue(tipi);
		}

		return deger;
	}

	public String LookupValue(int value)
	{
		return lookupQuery.LookupValue(value);
	}

	public ArrayList<LookupModel> LookupArray(String tip)
	{
		// Returns every lookup row whose tip matches the argument.
		return lookupQuery.Select("tip = ? ", new String[] {tip});
	}


}
