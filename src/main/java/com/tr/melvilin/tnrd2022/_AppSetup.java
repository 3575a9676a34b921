/*
 * Public static, non-final settings. ON_BELLEK is joined from PROJECT_ID once, when the class
 * loads, so later changes to PROJECT_ID do not reach it.
 */
package com.tr.melvilin.tnrd2022;

public class _AppSetup
{
    public static int PROJECT_ID = 13732;
    public static String TAG = "FRAME_NEW_2018";
    public static String[] START_LANG = {"tr"};
    public static String ON_BELLEK = "frame" + PROJECT_ID;

    public static int BILDIRI_SISTEMI = 0;
    public static int[] ABSTRACT_ID = {281};
    public static String DATABASE_NAME = "frame_2019.db";
    public static int DATABASE_VERSION = 1;
    public static int GIZLI_KISI_ID = 0;

    public static int XID_VISIBLE = 1;
}
