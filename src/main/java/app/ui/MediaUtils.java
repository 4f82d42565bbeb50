/*
 * Static helpers shared across screens: tinting drawables and menu icons with the app's colour
 * resources, selector drawables, image loading through PicassoManager, the mini music bar, an
 * alphabet side track with quick-scroll, toolbar and tabbed pager setup, byte-size formatting and
 * string hashing. Most helpers reach colours, drawables, strings and the current activity through
 * AppHolder, so they need the application set up first. Every drawable-tinting helper here ends in
 * tintDrawable.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.andraskindler.quickscroll.QuickScroll;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.media.music.MusicPlayerActivity;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.services.MediaPlayerService;
import com.dorvovex.internetbox.views.CustomViewPager;
import com.dorvovex.internetbox.views.SlidingTabLayout;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseUtils;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

import app.adapters.SectionedArrayAdapter;
import app.data.AppDataManager;
import app.schedule.AdapterBinding;
import app.ui.callback.ScreenHost;
import com.squareup.picasso.Picasso;
import media.playback.MediaServiceConnection;
import util.RandomCredentials;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

/**
 * Assorted UI, media and formatting helper functions
 */
public class MediaUtils extends BaseUtils {

    /**
     * Index i names the unit for 1024^i bytes, from bytes at 0 to terabytes at 4;
     * formatBytesWithUnit's unit argument is an index into this array.
     */
    public static final int[] UNIT_NAMES = new int[]{
            R.string.UnitB,
            R.string.UnitKB,
            R.string.UnitMB,
            R.string.UnitGB,
            R.string.UnitTB};

    public static Paint paint = new Paint();

    /**
     * Compares only the language code, so any German-language default locale, whatever its
     * country, returns true.
     */
    public static boolean isGermanLocale() {
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        return lang.equals("de");
    }

    public static void updateMusicBar() {
        // The current activity must implement ScreenHost, or this cast throws ClassCastException.
        ScreenHost currentActivity = (ScreenHost) AppHolder.getCurrentActivity();
        if (currentActivity != null) {
            Activity activity = currentActivity.getHostActivity();
            View musicBar = activity.findViewById(R.id.music_bar);
            if (musicBar != null) {
                MediaPlayerService service = MediaServiceConnection.getService();
                // The bar is shown only when a player service exists, reports its own view
                // unavailable, is playing, and the current host is not visible; in every other
                // case it is hidden.
                if (service != null &&
                        service.isViewUnavailable() &&
                        service.isPlaying() &&
                        !currentActivity.isVisible()) {
                    DirEntry entry = service.currentEntry();
                    TextView artistTxt = (TextView) musicBar.findViewById(R.id.artist);
                    TextView dashTxt = (TextView) musicBar.findViewById(R.id.dash);
                    TextView titleTxt = (TextView) musicBar.findViewById(R.id.title);

                    // Without an artist, both the artist and the dash separator are hidden, so
                    // only the title shows.
                    if (entry.getArtist() != null) {
                        artistTxt.setText(entry.getArtist());
                        artistTxt.setVisibility(View.VISIBLE);
                        dashTxt.setVisibility(View.VISIBLE);
                    } else {
                        artistTxt.setVisibility(View.GONE);
                        dashTxt.setVisibility(View.GONE);
                    }
                    titleTxt.setText(entry.getName());

                    musicBar.setOnClickListener(view -> {
                        // Playback is checked again at click time because it may have stopped
                        // since the bar was shown; a click while stopped does nothing.
                        if (service.isPlaying()) {
                            Intent intent = new Intent(activity, MusicPlayerActivity.class);
                            intent.putExtra("fromService", true);
                            activity.startActivity(intent);
                        }
                    });
                    musicBar.setVisibility(View.VISIBLE);
                } else {
                    musicBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns the first entry whose name equals searchName exactly (case-sensitive), or null if
     * none does, after a linear scan.
     */
    public static DirEntry findEntryByName(String searchName, List<DirEntry> candidateEntries) {
        for (DirEntry entry : candidateEntries) {
            if (entry.getName().equals(searchName)) {
                return entry;
            }
        }
        return null;
    }

    public static Drawable createSelectorDrawable(int rid) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable colorDrawable = getBlueDrawable(rid);
        // StateListDrawable picks the first state set that matches, so selected, pressed and
        // focused all use the blue version.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, colorDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, colorDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, colorDrawable);
        // The empty state set matches any state, so it must be added last as the dark-grey
        // default; added first, it would hide the blue states.
        stateListDrawable.addState(new int[]{}, getTintedDrawable(rid, R.color.main_darkgray_color));
        return stateListDrawable;
    }

    public static void loadThumbnail(DirEntry entry, String baseString, ImageView imageView,
                                     Integer thumbSize, int defRid, PicassoManager picassoManager,
                                     Picasso.Priority sizeLevel) {

        // Network loading runs only when the entry has a thumbnail and supports thumbnails;
        // otherwise the default resource is shown at once.
        if (entry.getThumb() != null && entry.supportsThumbnails()) {
            ThumbResetCallback callback = new ThumbResetCallback(entry);
            // With a thumbSize, the image is requested as a thumbSize by thumbSize square; with
            // null, it loads without that size.
            if (thumbSize != null) {
                picassoManager.load(baseString, imageView, thumbSize, thumbSize, defRid, callback, sizeLevel);
            } else {
                picassoManager.load(baseString, imageView, defRid, callback, sizeLevel);
            }
        } else {
            imageView.setImageResource(defRid);
        }
    }

    @Deprecated
    public static String resolveStreamUrl(String entryLocation, String syladexDeviceIp) {
        if (entryLocation != null) {
            return entryLocation.startsWith("/getaa") ? "http://" + syladexDeviceIp + ":1400" + entryLocation : entryLocation;
        } else {
            return null;
        }
    }

    public static void loadImage(String baseString, ImageView imageView, Integer thumbSize, int defRid,
                                 PicassoManager manager, Picasso.Priority sizeLevel) {
        // Same null-thumbSize rule as loadThumbnail, but with an error-logging callback and no
        // check on an entry.
        ErrorLogCallback errorLogCallback = new ErrorLogCallback();
        if (thumbSize != null) {
            manager.load(baseString, imageView, thumbSize, thumbSize, defRid, errorLogCallback, sizeLevel);
        } else {
            manager.load(baseString, imageView, defRid, errorLogCallback, sizeLevel);
        }
    }

    public static void applyHighlight(Context context, TextView textView, boolean highlight) {

        if (highlight) {
            textView.setBackgroundColor(context.getResources().getColor(R.color.main_blue_color));
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setTextColor(context.getResources().getColor(R.color.main_text_color));
        }
    }

    public static String hashSha256(String s) {
        try {
            // The bytes depend on the platform default charset, so the same text can hash
            // differently where that charset differs.
            byte[] bytes = s.getBytes(Charset.defaultCharset());
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] digest = messageDigest.digest(bytes);

            // Re-hash the digest 1000 more times
            for (int i = 0; i < 1000; i++) {
                messageDigest.reset();
                digest = messageDigest.digest(digest);
            }

            // A 32-byte digest encodes to 44 Base64 characters; Android's DEFAULT flag also adds a
            // trailing line break.
            return Base64.encodeToString(digest, Base64.DEFAULT);

        } catch (Exception e) {
            // On any failure the message is logged and the method falls through to return null, so
            // callers must handle null.
            Log.d("Utils", "<ENCODED>npcwEOo4BugXWLAiJXrNE2EVS1sF1OfzCAZGTB1QXlMB4johFK1oc8Vb5oWdNujq</ENCODED>", e.getMessage());
        }

        return null;
    }

    public static Drawable getBlueDrawable(int rid) {
        return getTintedDrawable(rid, R.color.main_blue_color);
    }

    public static Drawable getTintedDrawable(int rid, int colorId) {
        Drawable drawable = AppHolder.getDrawable(rid);
        tintDrawable(drawable, colorId);
        return drawable;
    }

    public static void tintBlue(Drawable drawable, Resources res) {
        // The Resources argument is not used; only the blue colour resource matters.
        tintDrawable(drawable, R.color.main_blue_color);
    }

    /**
     * Replaces drawables in menu items with tinted versions of themselves
     *
     * @param res  Resources for the menu
     * @param menu Menu to modify
     */
    public static void tintMenuIcons(Resources res, Menu menu) {
        // Each item's icon is tinted in place, so this should run after the menu is inflated, as
        // inflateMenu does.
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            tintMenuItemIcon(res, menu, item);
        }
    }

    public static void tintMenuItemIcon(Resources res, Menu menu, MenuItem item) {
        if (item != null) {
            Drawable icon = item.getIcon();
            if (icon != null) {
                tintBlue(icon, res);
                item.setIcon(icon);
            }
        }
    }

    public static void inflateMenu(MenuInflater inflater, Resources res, Menu menu, int id) {
        inflater.inflate(id, menu);
        tintMenuIcons(res, menu);
    }

    public static void inflateAcceptMenu(MenuInflater inflater, Resources res, Menu menu) {
        inflateMenu(inflater, res, menu, R.menu.accept_menu);
    }

    public static void tintDrawable(Drawable drawable, int colorId) {
        // mutate() gives this drawable its own state, so the filter does not tint other drawables
        // loaded from the same resource; SRC_IN keeps the icon's alpha shape and replaces its
        // colour.
        drawable.mutate().setColorFilter(AppHolder.getColor(colorId), PorterDuff.Mode.SRC_IN);
    }

    public static void setCompoundIcon(Resources res, TextView textView, int rid) {
        setCompoundIcon(res, textView, rid, false);
    }

    /**
     * The icon is always tinted dark grey and placed at the top when isTop is true, otherwise at
     * the start (left), clearing the other compound drawables.
     */
    public static void setCompoundIcon(Resources res, TextView textView, int rid, boolean isTop) {
        final Drawable drawable = getTintedDrawable(rid, R.color.main_darkgray_color);
        if (isTop) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    public static LinearLayout createAlphabetTrack(View mainView) {
        String[] alphabet = RandomCredentials.getAlphabetAsArray();

        LinearLayout.LayoutParams params
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        LinearLayout alphabetTrack = (LinearLayout) mainView.findViewById(R.id.alphabet_track);
        // The weight sum equals the number of letters and each letter view has weight 1, so the
        // letters split the track's height evenly.
        alphabetTrack.setWeightSum(alphabet.length);

        for (String letter : alphabet) {
            MediaUtils.addLetterView(mainView.getContext(), letter, alphabetTrack, params);
        }
        return alphabetTrack;
    }

    public static void addLetterView(Context context, String letter, LinearLayout alphabetTrack, LinearLayout.LayoutParams params) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(params);
        textView.setTextColor(context.getResources().getColor(R.color.main_blue_color));
        textView.setGravity(Gravity.CENTER);
        textView.setText(letter);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        textView.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b7_bold));
        alphabetTrack.addView(textView);
    }

    public static QuickScroll setupQuickScroll(QuickScroll quickScroll, View v, AdapterBinding binding) {
        // With a null binding nothing is set up and the given quickScroll is returned as is.
        if (binding != null) {
            SectionedArrayAdapter adapter = binding.getAdapter();
            AdapterView adapterView = binding.getAdapterView();
            // The first call finds and initializes the view; later calls reinitialize it, so
            // callers should keep the returned instance and pass it back.
            if (quickScroll == null) {
                quickScroll = (QuickScroll) v.findViewById(R.id.quickscroll);
                quickScroll.init(0, adapterView, adapter, 0);
            } else {
                quickScroll.reinit(0, adapterView, adapter, 0);
            }
            quickScroll.setPopupColor(AppHolder.getColor(R.color.main_blue_color), AppHolder.getColor(R.color.main_blue_color_opacity50), 1, Color.WHITE, 1);
        }
        return quickScroll;
    }

    public static Toolbar setupToolbar(AppCompatActivity activity, boolean backButton) {
        final Toolbar actionBarToolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        actionBarToolbar.setVisibility(View.VISIBLE);
        activity.setSupportActionBar(actionBarToolbar);
        // Up navigation is only switched on, never off: with false the action bar keeps whatever
        // it already had.
        if (backButton) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(backButton);
        }
        return actionBarToolbar;
    }

    public static String formatBytes(double size) {
        // Treats size as bytes (unit index 0).
        return formatBytesWithUnit(size, 0);
    }

    public static String formatSize(double size) {
        // Treats size as kilobytes (unit index 1).
        return formatBytesWithUnit(size, 1);
    }

    /**
     * Converts input to a string like '1.2 MB'
     *
     * @param size Amount from which to create the string
     * @param unit Index of the unit the amount is given in
     * @return String with size adjusted to units
     */
    public static String formatBytesWithUnit(double size, int unit) {
        double size2 = size;
        int srcUnit = unit;

        // Divides by 1024 until the value is below 1024, stepping the unit index each time. For
        // example, 1536 bytes becomes 1.5 at index 1; a negative or sub-1024 size keeps its unit.
        while (size2 >= 1024) {
            size2 /= 1024.0;
            srcUnit++;
        }
        // Values past terabytes, such as 1024^5 bytes, reach index 5 and give an empty string.
        if (srcUnit < 0 || srcUnit >= UNIT_NAMES.length) {
            return "";
        }
        // Bytes and kilobytes show no decimals and larger units show one, so 1536 with unit 0
        // prints "2" plus the KB name, while 1536 with unit 1 prints "1.5" plus the MB name.
        // String.format uses the default locale, so the decimal separator follows it.
        final String pattern = ((srcUnit > 1) ? "%.1f " : "%.0f ") + AppHolder.getString(UNIT_NAMES[srcUnit]);
        return String.format(pattern, size2);
    }

    public static CustomViewPager setupViewPager(View containerView, androidx.viewpager.widget.PagerAdapter pagerAdapter,
                                                 ViewPager.OnPageChangeListener onPageChangeListener,
                                                 SlidingTabLayout.TabDrawableProvider drawableProvider, boolean customTabs) {
        CustomViewPager viewPager = (CustomViewPager) containerView.findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) containerView.findViewById(R.id.sliding_tabs);
        if (customTabs) {
            slidingTabLayout.setTabStyle(R.layout.custom_tab, 0);
        }
        slidingTabLayout.setDistributeEvenly(true);
        // Every tab indicator uses the main blue colour, whatever its position.
        slidingTabLayout.setCustomTabColorizer(position -> containerView.getContext().getResources().getColor(R.color.main_blue_color));
        slidingTabLayout.setOnPageChangeListener(onPageChangeListener);
        slidingTabLayout.setTabDrawableProvider(drawableProvider);
        slidingTabLayout.setViewPager(viewPager);
        return viewPager;
    }

    public static boolean isDemoMode() {
        return AppDataManager.getInstance().isDemoMode();
    }

    /**
     * True while the app runs on its demo data: the screens then offer no adding, settings or
     * paging between tabs.
     */
    public static boolean isEnabled() {
        return isDemoMode();
    }
}
