/*
 * ActivityMain is one activity class reused for every page of the app, with each page opened as a
 * new ActivityMain whose intent extras carry the page id, title, drawer position, row id and
 * page-specific values. onCreate copies those extras into static fields, builds the toolbar,
 * status bar and navigation drawer, and adds a PlaceholderFragment. The fragment reads the statics
 * and hands the page to a controller chosen by page id. Drawer and options-menu selections build a
 * new intent and start another ActivityMain rather than swapping fragments. The statics are shared
 * by all instances, so the most recently created activity's values are the ones the fragment and
 * onCreateOptionsMenu see.
 */
package com.tr.melvilin.tnrd2022.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.controllers.AjandaController;
import com.tr.melvilin.tnrd2022.controllers.AnasayfaController;
import com.tr.melvilin.tnrd2022.controllers.AnketController;
import com.tr.melvilin.tnrd2022.controllers.AramaController;
import com.tr.melvilin.tnrd2022.controllers.BildiriController;
import com.tr.melvilin.tnrd2022.controllers.DisBildiriController;
import com.tr.melvilin.tnrd2022.controllers.DuyurularController;
import com.tr.melvilin.tnrd2022.controllers.GenelBilgilerController;
import com.tr.melvilin.tnrd2022.controllers.IcerikController;
import com.tr.melvilin.tnrd2022.controllers.ImageViewController;
import com.tr.melvilin.tnrd2022.controllers.KeypadController;
import com.tr.melvilin.tnrd2022.controllers.KisiController;
import com.tr.melvilin.tnrd2022.controllers.MedyaController;
import com.tr.melvilin.tnrd2022.controllers.OturumController;
import com.tr.melvilin.tnrd2022.controllers.SuAndaController;
import com.tr.melvilin.tnrd2022.controllers.SunumOylaController;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Implements the navigation listener so that drawer item taps arrive in onNavigationItemSelected.
 */
public class ActivityMain extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static so the static nested PlaceholderFragment can read it. Each onCreate overwrites it. It
     * defaults to 101, the home page, when the extra is missing.
     */
    private static int _P_PAGE_ID;
    /**
     * Null when the intent has no _P_TITLE extra. The toolbar title and page 118, which passes the
     * title on, then receive null.
     */
    private static String _P_TITLE;
    /**
     * Per-instance helper, used here for logging and for reading the barReklam setting.
     */
    private Bootstrap _BS;

    /**
     * Holds this activity's intent after onCreate, and the fragment reads page-specific extras
     * from it. onNavigationItemSelected and onOptionsItemSelected reassign it to the outgoing
     * intent just before startActivity.
     */
    private static Intent _IN;
    /**
     * -1 means no row was given. Pages 105 and 111 treat -1 as the list view and any other value
     * as the detail of that row.
     */
    private static Long _P_ROW_ID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        _IN       = getIntent();
        _P_PAGE_ID    = _IN.getIntExtra("_P_PAGE_ID",101);
        _P_TITLE      = _IN.getStringExtra("_P_TITLE");
        // Position of the drawer item to highlight. It must be within the menu's item count, or
        // getItem at the highlighting step throws.
        int menuIndex = _IN.getIntExtra("_P_MENU_ITEM",0);
        _BS = new Bootstrap(ActivityMain.this);
        _P_ROW_ID     = _IN.getLongExtra("_P_ROW_ID",-1L);

        _BS._FLOG(_P_PAGE_ID+" "+_P_TITLE+" "+menuIndex );

        // On recreation after a configuration change, the fragment manager restores the fragment
        // it already holds. Adding again would place a second PlaceholderFragment and run the
        // page's controller twice.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.contentID, new PlaceholderFragment())
                    .commit();
        }
        // The title is set on the toolbar before it becomes the support action bar, so the action
        // bar shows _P_TITLE.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(_P_TITLE);
        setSupportActionBar(toolbar);

        Window window = this.getWindow();
        // setStatusBarColor only takes effect when the translucent-status flag is cleared and the
        // window draws system bar backgrounds. Both flag changes therefore come before the color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimary));

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer layout and supplies the open and
        // close accessibility strings.
        ActionBarDrawerToggle Toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // The home page hides the action bar and switches off the drawer icon. The toggle is still
        // attached to the drawer below.
        if(_P_PAGE_ID==101)
        {
            Objects.requireNonNull(getSupportActionBar()).hide();
            Toggle.setDrawerIndicatorEnabled(false);
        }
        drawerLayout.addDrawerListener(Toggle);
        // syncState after registering the listener makes the icon match whether the drawer is
        // currently open or closed.
        Toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // The _P_MENU_ITEM values that onNavigationItemSelected puts are these menu positions. For
        // example, Media sends 9, so item 9 shows as checked on the media page.
        navigationView.getMenu().getItem(menuIndex).setChecked(true);
        navigationView.setNavigationItemSelectedListener(this);
        NavigationView navigationView2 = findViewById(R.id.nav_view);
        navigationView2.setNavigationItemSelectedListener(this);

        // The footer banner appears only when both hold: the user's HEALTHCARE flag is 1 and the
        // barReklam setting is exactly "1".
        if(Constant.USER_INFO.getHEALTHCARE()==1)
        {
            if(_BS._CTRL_APP().SettingValue("barReklam").equals("1"))
            {
                Fragment fragment = new AltReklam();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // replace rather than add keeps at most one fragment in footerID even when
                // onCreate runs again after recreation.
                transaction.replace(R.id.footerID, fragment);
                transaction.commit();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and goes no further. Only when the drawer is already
        // closed does it leave the page.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Read from this activity's own intent, so the statics, which another instance may
            // have overwritten, do not decide the outcome.
            int pageId = getIntent().getIntExtra("_P_PAGE_ID", 101);
            // On the home page, or when page id 0 was passed explicitly, the task is sent to the
            // background instead of finishing. Other pages finish, and the ActivityMain beneath
            // them shows again.
            if(pageId==101 || pageId==0) {
                moveTaskToBack(true);
            }
            else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Static nested class, so it takes its page state from ActivityMain's static fields rather
     * than fragment arguments. Every controller receives the hosting activity.
     */
    public static class PlaceholderFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            IcerikController          icerik   = null;
            MedyaController           medya    = null;
            OturumController          oturum   = null;
            AjandaController          ajanda   = null;
            ImageViewController       img      = null;

            // Controllers are created ahead of the switch only for the page ids listed in these
            // conditions. A switch case that uses icerik, oturum, medya, img or ajanda must have
            // its id listed in the matching condition too. Otherwise the variable stays null when
            // that case runs.
            if(_P_PAGE_ID==103 || _P_PAGE_ID==114){
                icerik = new IcerikController(Objects.requireNonNull(getActivity()));
            }
            // The four id groups in this else-if chain do not overlap, so chaining them never
            // leaves a needed controller uncreated.
            if(
                            _P_PAGE_ID==106 ||
                            _P_PAGE_ID==117 ||
                            _P_PAGE_ID==118 ||
                            _P_PAGE_ID==119
            )
            {
                oturum = new OturumController(getActivity());
            }
            else if(_P_PAGE_ID==110)
            {
                medya = new MedyaController(Objects.requireNonNull(getActivity()));
            }
            else if(_P_PAGE_ID==116 || _P_PAGE_ID==120)
            {
                img = new ImageViewController(Objects.requireNonNull(getActivity()));
            }
            else if(_P_PAGE_ID==112 || _P_PAGE_ID==121 || _P_PAGE_ID==122 || _P_PAGE_ID==123)
            {
                ajanda = new AjandaController(getActivity());
            }

            // Page ids with no case here, such as 115 or any unknown value, run no controller and
            // leave the content area empty.
            switch (_P_PAGE_ID) {
                case 101:
                    AnasayfaController anasayfa = new AnasayfaController(Objects.requireNonNull(getActivity()));
                    anasayfa.index();
                    break;
                case 102:
                    SuAndaController suAnda = new SuAndaController(getActivity());
                    suAnda.Index();
                    break;
                case 103:
                    // Opened from the drawer, this receives -1, because the Invitation entry puts
                    // _P_ROW_ID as -1L explicitly.
                    icerik.davet(_P_ROW_ID);
                    break;
                case 104:
                    // Level 0 is what the drawer's General Info entry sends. Other levels come
                    // from intents built outside this class.
                    int level = _IN.getIntExtra("LEVEL",0);
                    GenelBilgilerController genelBilgilerController = new GenelBilgilerController(Objects.requireNonNull(getActivity()));
                    genelBilgilerController.index(level);
                    break;
                case 105:
                    KisiController kisiController = new KisiController(getActivity());
                    // For example, a row id of 42 opens the detail view for row 42, while the
                    // drawer's Speakers entry sends no row id, giving -1 and the list.
                    if(_P_ROW_ID==-1)
                        kisiController.index();
                    else
                        kisiController.detay(_P_ROW_ID);
                    break;
                case 106:
                    oturum.Index();
                    break;
                case 107:
                    // The abstract system flag picks the controller: 0 uses BildiriController and
                    // any other value uses DisBildiriController. The two read different extras,
                    // and _P_BILDIRI_TIP is a String in the first and an int in the second. A
                    // caller must put the type matching the active system, because Bundle returns
                    // the default for a value of another type.
                    if(_AppSetup.BILDIRI_SISTEMI==0)
                    {
                        BildiriController bildiriController = new BildiriController(getActivity());
                        // Valid _P_TIP values are 1 to 4. The default -1, or any other value,
                        // calls no controller method and leaves the page blank.
                        int pTip = _IN.getIntExtra("_P_TIP", -1);
                        if (pTip == 1) {
                            bildiriController.Index();
                        } else if (pTip == 2) {
                            int bId = _IN.getIntExtra("_P_BID", -1);
                            bildiriController.bildirlerTip(bId);
                        } else if (pTip == 3) {
                            int bId         = _IN.getIntExtra("_P_BID", -1);
                            String bilTipId = _IN.getStringExtra("_P_BILDIRI_TIP");
                            bildiriController.bildiriListe(bilTipId, bId);
                        }
                        else if (pTip == 4) {
                            bildiriController.detay(_P_ROW_ID);
                        }
                    }
                    else
                    {
                        DisBildiriController bildiriController = new DisBildiriController(getActivity());
                        int pTip = _IN.getIntExtra("_P_TIP", -1);
                        if (pTip == 1) {
                            bildiriController.Index();
                        } else if (pTip == 2) {
                            int kategori = _IN.getIntExtra("_P_KATEGORI", -1);
                            bildiriController.bildirlerTip(kategori);
                        } else if (pTip == 3) {
                            int kategori = _IN.getIntExtra("_P_KATEGORI", -1);
                            int bilTipId = _IN.getIntExtra("_P_BILDIRI_TIP", -1);
                            // This controller also receives the page title, which the other branch
                            // does not.
                            bildiriController.bildiriListe(bilTipId, kategori,_P_TITLE);
                        }
                        else if (pTip == 4) {
                            bildiriController.detay(_P_ROW_ID);
                        }
                    }
                    break;

                case 108:
                    // _P_TIP 1 lists a session's keypad items, 2 shows one item's questions and
                    // answers, and anything else, including the default 0, opens the keypad index.
                    int keypadTip = _IN.getIntExtra("_P_TIP", 0);
                    KeypadController keypadController = new KeypadController(getActivity());
                    if (keypadTip == 1) {
                        // getSerializableExtra returns null when the extra is absent, so the
                        // controller can receive a null list.
                        ArrayList keypadList = (ArrayList) _IN.getSerializableExtra("_P_KEYPAD_LISTE");
                        int oturumId = _IN.getIntExtra("_P_OTURUM_ID",0);
                        keypadController.KeypadListe(oturumId,keypadList);
                    }
                    else if (keypadTip == 2){
                        int keypadId = _IN.getIntExtra("_P_KEYPAD_ID",0);
                        String keypadTitle = _IN.getStringExtra("_P_KEYPAD_BASLIK");
                        ArrayList keypadCevapList = (ArrayList) _IN.getSerializableExtra("_P_KEYPAD_CEVAP_LISTE");
                        keypadController.SorularCevaplar(keypadId,keypadTitle,keypadCevapList);
                    }
                    else
                        keypadController.Index();
                    break;
                case 109:
                    // Only _P_TIP 1 opens a survey's questions. The drawer's Survey entry puts no
                    // _P_TIP, so it gets the default 0 and the survey index.
                    int anketTip = _IN.getIntExtra("_P_TIP", 0);
                    AnketController anketController = new AnketController(getActivity());
                    if (anketTip == 1) {
                        ArrayList anketList = (ArrayList) _IN.getSerializableExtra("_P_SORULAR");
                        int anketId = _IN.getIntExtra("_P_ANKET_ID",0);
                        String anketTitle = _IN.getStringExtra("_P_ANKET_TITLE");
                        anketController.SorularCevaplar(anketId,anketTitle,anketList);
                    }
                    else
                        anketController.Index();
                    break;
                case 110:
                    // Values 0 to 3 each pick a media section. The value is also passed into the
                    // chosen method. Any other value shows nothing.
                    int pTip = _IN.getIntExtra("_P_TIP", 0);
                    if(pTip==0)
                        medya.Index();
                    else if(pTip==1)
                        medya.GazeteIndex(pTip);
                    else if(pTip==2)
                        medya.GaleriIndex(pTip);
                    else if(pTip==3)
                        medya.VideoIndex(pTip);
                    break;
                case 111:
                    DuyurularController duyurular = new DuyurularController(Objects.requireNonNull(getActivity()));
                    // Same list-or-detail rule as page 105: -1 lists announcements, and any other
                    // row id opens that announcement.
                    if(_P_ROW_ID==-1)
                        duyurular.index();
                    else
                        duyurular.detay(_P_ROW_ID);
                    break;
                case 112:
                    ajanda.Index();
                    break;
                case 113:
                    AramaController arama = new AramaController(getActivity());
                    arama.Index();
                    break;
                case 114:
                    icerik.hakkimizda();
                    break;
                case 116:
                    // Loads the image whose URL arrives in the _ImageURL extra.
                    img.index(_IN.getStringExtra("_ImageURL")); break;
                case 117:
                    // The session category defaults to -1 and the date string to null when the
                    // caller omits them.
                    oturum.HekimBilimsel(
                        _IN.getIntExtra("_P_OTURUM_KATEGORI",-1),
                        _IN.getStringExtra("_P_TARIH")
                    );
                    break;
                case 118:
                    oturum.KursHemsireBilimsel(
                            _IN.getIntExtra("_P_OTURUM_KATEGORI",-1),
                            _P_TITLE
                    );
                    break;
                case 119:
                    // Uses the static row id, so the caller must put _P_ROW_ID.
                    oturum.OturumDetayYeni(_P_ROW_ID);
                    break;
                case 120:
                    // The position defaults to -1 when _P_POZISYON is absent.
                    img.ViewImage(_IN.getIntExtra("_P_POZISYON",-1));
                    break;
                case 121:
                    ajanda.Favoriler();
                    break;
                case 122:
                    ajanda.NotDefteri();
                    break;
                case 123:
                    // Reached from the note list's add action, this receives -1, because that
                    // intent carries no _P_ROW_ID.
                    ajanda.NotEkleDuzenle(_P_ROW_ID);
                    break;
                case 124:

                    // Both ids default to -1 when the caller omits them.
                    int oId = _IN.getIntExtra("_P_OTURUM_ID", -1);
                    int sId = _IN.getIntExtra("_P_SUNUM_ID", -1);
                    SunumOylaController sunumOylaController=new SunumOylaController(getActivity());
                    sunumOylaController.Index(oId, sId);
                    break;
            }
            // Returning null gives the fragment no view of its own in contentID. The page's
            // content comes entirely from the controller call above.
            return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reads the static page id. The note list gets an add action and the note editor a delete
        // action. Every other page returns true with an empty menu.
        if (_P_PAGE_ID == 122) {
            getMenuInflater().inflate(R.menu.menu_not_ekle, menu);
        }
        else if (_P_PAGE_ID == 123) {
            getMenuInflater().inflate(R.menu.menu_not_sil, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AjandaController ajanda;
        // The page's own intent, not the static, which holds the newest ActivityMain's page.
        int pageId = getIntent().getIntExtra("_P_PAGE_ID",101);
        if (pageId == 122) {
            ajanda = new AjandaController(this);
            int id = item.getItemId();

            // Starts a new ActivityMain on page 123, the note editor, with drawer position 11, the
            // same slot as the Organizer entry.
            if (id == R.id.menu_not_ekle) {
                _IN = new Intent(ActivityMain.this,ActivityMain.class);
                _IN.putExtra("_P_MENU_ITEM",11);
                _IN.putExtra("_P_PAGE_ID",123);
                _IN.putExtra("_P_TITLE",getString(R.string.NOT_DEFTERI));
                startActivity(_IN);
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
        else if (pageId == 123) {
            ajanda = new AjandaController(this);
            int id = item.getItemId();
            if (id == R.id.menu_not_sil) {
                // Deletes the note identified by the static row id and consumes the selection.
                ajanda.notSil(_P_ROW_ID);
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
        else
            return false;
    }

    /**
     * Every tap creates a fresh intent and starts another ActivityMain. Each drawer choice
     * therefore stacks a new activity above the current one rather than replacing its content.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        _IN = new Intent(ActivityMain.this,ActivityMain.class);

        switch (id)
        {
            // Each case sets the three extras every page needs: the drawer position, the page id
            // and a title. Some entries add a page-specific extra.
            case R.id.LeftHomeID:
                _IN.putExtra("_P_MENU_ITEM",0);
                _IN.putExtra("_P_PAGE_ID",101);
                _IN.putExtra("_P_TITLE",getString(R.string.app_name));
                break;
            case R.id.LeftNowID:
                _IN.putExtra("_P_MENU_ITEM",1);
                _IN.putExtra("_P_PAGE_ID",102);
                _IN.putExtra("_P_TITLE",getString(R.string.NOW));
                break;
            case R.id.LeftInvitationID:
                _IN.putExtra("_P_MENU_ITEM",2);
                _IN.putExtra("_P_PAGE_ID",103);
                _IN.putExtra("_P_TITLE",getString(R.string.INVITATION));
                // Putting -1L explicitly gives the same row id that onCreate's default would.
                _IN.putExtra("_P_ROW_ID",-1L);
                break;
            case R.id.LeftGeneralInfoID:
                _IN.putExtra("_P_MENU_ITEM",3);
                _IN.putExtra("_P_PAGE_ID",104);
                _IN.putExtra("_P_TITLE",getString(R.string.GENERAL_INFO));
                // Level 0 is the entry level that page 104 passes to
                // GenelBilgilerController.index.
                _IN.putExtra("LEVEL",0);
                break;
            case R.id.LeftSpeakersID:
                _IN.putExtra("_P_MENU_ITEM",4);
                _IN.putExtra("_P_PAGE_ID",105);
                _IN.putExtra("_P_TITLE",getString(R.string.SPEAKERS));
                break;
            case R.id.LeftScientifiID:
                _IN.putExtra("_P_MENU_ITEM",5);
                _IN.putExtra("_P_PAGE_ID",106);
                _IN.putExtra("_P_TITLE",getString(R.string.SCIENTIFIC_PROGRAM));
                break;
            case R.id.LeftAbstractID:
                _IN.putExtra("_P_MENU_ITEM",6);
                _IN.putExtra("_P_PAGE_ID",107);
                // _P_TIP 1 opens the abstract index, matching the pTip == 1 branch of page 107.
                _IN.putExtra("_P_TIP",1);
                _IN.putExtra("_P_TITLE",getString(R.string.ABSTRACT));
                break;
            case R.id.LeftSurveyID:
                _IN.putExtra("_P_MENU_ITEM",8);
                _IN.putExtra("_P_PAGE_ID",109);
                _IN.putExtra("_P_TITLE",getString(R.string.SURVEY));
                break;
            case R.id.LeftMediaID:
                _IN.putExtra("_P_MENU_ITEM",9);
                _IN.putExtra("_P_PAGE_ID",110);
                _IN.putExtra("_P_TITLE",getString(R.string.MEDIA));
                break;
            case R.id.LeftAnnouncementID:
                _IN.putExtra("_P_MENU_ITEM",10);
                _IN.putExtra("_P_PAGE_ID",111);
                _IN.putExtra("_P_TITLE",getString(R.string.ANNOUNCEMENT));
                break;
            case R.id.LeftOrganizerID:
                _IN.putExtra("_P_MENU_ITEM",11);
                _IN.putExtra("_P_PAGE_ID",112);
                _IN.putExtra("_P_TITLE",getString(R.string.ORGANIZER));
                break;
            case R.id.LeftSearchID:
                _IN.putExtra("_P_MENU_ITEM",12);
                _IN.putExtra("_P_PAGE_ID",113);
                _IN.putExtra("_P_TIP",1);
                _IN.putExtra("_P_TITLE",getString(R.string.SEARCH));
                break;
            case R.id.LeftAboutID:
                _IN.putExtra("_P_MENU_ITEM",13);
                _IN.putExtra("_P_PAGE_ID",114);
                _IN.putExtra("_P_TITLE",getString(R.string.ABOUT));
                break;
            // An unrecognised item falls back to the home page at position 0, with the HOME string
            // as title where the Home entry uses app_name.
            default:
                _IN.putExtra("_P_MENU_ITEM",0);
                _IN.putExtra("_P_PAGE_ID",101);
                _IN.putExtra("_P_TITLE",getString(R.string.HOME));
                break;
        }
        // The new activity reads these extras in its own onCreate, which resets the statics before
        // its fragment dispatches.
        startActivity(_IN);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed after starting the next page, so it is already shut when the user
        // comes back to this activity.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


}
