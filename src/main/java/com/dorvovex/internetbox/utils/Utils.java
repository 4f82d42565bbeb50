package com.dorvovex.internetbox.utils;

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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.andraskindler.quickscroll.QuickScroll;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.media.music.MusicPlayerActivity;
import app.adapters.SectionedArrayAdapter;
import app.schedule.AdapterBinding;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.interfaces.BaseActivityInterface;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.services.MediaPlayerService;
import com.dorvovex.internetbox.services.MediaPlayerServiceConnector;
import com.dorvovex.internetbox.views.CustomViewPager;
import com.dorvovex.internetbox.views.SlidingTabLayout;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseUtils;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

/**
 * Utility-Class - provides helping functions
 */
@SuppressWarnings( { "PMD.MoreThanOneLogger" } )
public class Utils extends BaseUtils {

    //Order is important, the first entry will be used if the byte input size isn't big enough
    private static final int[] sizeUnitStringIds = {
        R.string.size_unit_bytes,
        R.string.size_unit_kb,
        R.string.size_unit_mb,
        R.string.size_unit_gb,
        R.string.size_unit_tb
    };

    private static Paint paint = new Paint();


    /**
     * Returns true if the device is in an german locale environment
     *
     * @return true if the device is in an german locale environment
     */
    public static boolean isGermanLocale() {
        // Only the language code is compared, so German in any region counts.
        return Locale.getDefault().getLanguage().equals( "de" );
    }


    /**
     * Updates the music bar
     * Shows, hides or fills the music bar depending on the current playback state and current activity of the app.
     */
    public static void updateMusicBar() {
        // The current activity must implement BaseActivityInterface, otherwise this cast throws. A
        // null current activity passes the cast and leaves the bar untouched.
        BaseActivityInterface activityInterface = (BaseActivityInterface) AppHolder.getCurrentActivity();
        if (activityInterface != null) {
            Activity activity = activityInterface.getActivity();
            View musicBar = activity.findViewById( R.id.music_bar );
            if (musicBar != null) {
                //Get media player service
                MediaPlayerService mediaPlayerService = MediaPlayerServiceConnector.getMediaPlayerService();
                // All four conditions must hold to show the bar, and any failing one hides it. The
                // null check comes first so the later service calls are never made on null.
                if (mediaPlayerService != null && //Don't show bar if there's no media player service yet
                    mediaPlayerService.isViewUnavailable() && //Don't show bar if there's nothing in the play queue
                    mediaPlayerService.isPlaying() && //Don't show bar if there's no audio loaded
                    !activityInterface.isDestroyedState()) { //Don't show bar if the activity is already destroyed

                    //Get current play item
                    DirEntry playItem = mediaPlayerService.currentEntry();

                    //Find the text views of the bar
                    TextView artistText = (TextView) musicBar.findViewById( R.id.artist );
                    TextView dashText = (TextView) musicBar.findViewById( R.id.dash );
                    TextView titleText = (TextView) musicBar.findViewById( R.id.title );

                    //Show or hide the artist text and set the title in the bar
                    if (playItem.getArtist() != null) {
                        artistText.setText( playItem.getArtist() );
                        artistText.setVisibility( View.VISIBLE );
                        dashText.setVisibility( View.VISIBLE );
                    } else {
                        artistText.setVisibility( View.GONE );
                        dashText.setVisibility( View.GONE );
                    }
                    titleText.setText( playItem.getName() );

                    //Setup the bar
                    musicBar.setOnClickListener( view -> openMusicPlayer( mediaPlayerService, activity, view ) );
                    musicBar.setVisibility( View.VISIBLE );

                } else {
                    //Hide the bar
                    musicBar.setVisibility( View.GONE );
                }
            }
        }
    }


    /**
     * Music bar of a screen given directly (the HM screens are no BaseActivityInterface): shown
     * with the playing entry while the service has audio loaded and the screen is not finishing,
     * hidden otherwise.
     */
    public static void setMusicBarVisibility(Activity activity) {
        View musicBar = activity.findViewById( R.id.music_bar );
        if (musicBar != null) {
            MediaPlayerService mediaPlayerService = MediaPlayerServiceConnector.getMediaPlayerService();
            if (mediaPlayerService != null && mediaPlayerService.isViewUnavailable() && mediaPlayerService.isPlaying() && !activity.isFinishing()) {
                DirEntry playItem = mediaPlayerService.currentEntry();
                TextView artistText = (TextView) musicBar.findViewById( R.id.artist );
                int artistVisibility = playItem.getArtist() != null ? View.VISIBLE : View.GONE;
                artistText.setText( playItem.getArtist() );
                artistText.setVisibility( artistVisibility );
                musicBar.findViewById( R.id.dash ).setVisibility( artistVisibility );
                ((TextView) musicBar.findViewById( R.id.title )).setText( playItem.getName() );
                musicBar.setOnClickListener( view -> openMusicPlayer( mediaPlayerService, activity, view ) );
                musicBar.setVisibility( View.VISIBLE );
            } else {
                musicBar.setVisibility( View.GONE );
            }
        }
    }

    /**
     * Opens the music player on top of the actual app content
     *
     * @param mediaPlayerService The media player service instance
     * @param activity           Actual activity instance
     * @param view               The view which was clicked
     */
    private static void openMusicPlayer( MediaPlayerService mediaPlayerService, Activity activity, View view ) {
        if (mediaPlayerService.isPlaying()) {
            //Show music player
            Intent musicPlayerActivityIntent = new Intent( activity, MusicPlayerActivity.class );
            musicPlayerActivityIntent.putExtra( "fromService", true );
            activity.startActivity( musicPlayerActivityIntent );
        }
    }


    /**
     * Tries to find the entry with the name in the list
     *
     * @param name The name to search
     * @param list The list where to search
     * @return Returns the entry if it was found, otherwise null
     */
    public static DirEntry findEntryByName( final String name, final List<DirEntry> list ) {
        // This is a case-sensitive linear scan. When names repeat, the first match wins, and null
        // means no entry has that name.
        for (DirEntry entry : list) {
            if (entry.getName().equals( name )) {
                return entry;
            }
        }
        return null;
    }


    /**
     * Loads a image from the provided model file entry
     *
     * @param entry The model entry which is the base for the image request
     * @param url The url of the image.
     * @param view The view where to load the image into
     * @param cropSizePixel Crops the image to this size
     * @param placeHolderId A place holder resource id witch will be shown until the image from the url is loaded
     * @param manager The picasso manager instance which loads the image into the given view
     * @param priority Sets the priority for this operation
     */
    public static void loadThumbnail( final DirEntry entry, final String url, final ImageView view, final Integer cropSizePixel, final int placeHolderId,
                                      final PicassoManager manager, final Picasso.Priority priority ) {
        // A network request is made only when a thumb exists and the entry supports thumbnails;
        // otherwise the placeholder is set directly.
        if (entry.getThumb() != null && entry.supportsThumbnails()) {

            //Define default missing image callback
            Callback missingImageCallback = new Callback() {
                @Override
                public void onSuccess() {
                    //Don't do anything special
                }


                @Override
                public void onError( final Exception e ) {
                    Log.d( "<ENCODED>QRN5EGxg/ljbyJK63VdYzlfHjZkmJUQoaiKWa3TPEWc=</ENCODED>",
                           "<ENCODED>XTK3Ruq5dZCIyznSBss3pV4Lm5xD2xDefxsyMNEB7hfk+hUiXpXmMhPDOty1nFL5</ENCODED>" );
                    // Clearing the thumb sends later loads of this same entry straight to the
                    // placeholder branch instead of retrying the failed URL.
                    entry.setThumb( null );
                }
            };

            //Load image from url
            if (cropSizePixel != null) {
                manager.load( url, view, cropSizePixel, cropSizePixel, placeHolderId, missingImageCallback, priority );
            } else {
                manager.load( url, view, placeHolderId, missingImageCallback, priority );
            }

        } else {
            view.setImageResource( placeHolderId );
        }
    }


    /**
     * Loads a image from the url with optional crop sizes
     *
     * @param url The url of the image
     * @param view The view where to load the image into
     * @param cropSizePixel Crops the image to this size
     * @param placeHolderId A place holder resource id witch will be shown until the image from the url is loaded
     * @param manager The picasso manager instance which loads the image into the given view
     * @param priority Sets the priority for this operation
     */
    public static void loadImage( final String url, final ImageView view, final Integer cropSizePixel, final int placeHolderId, final PicassoManager manager,
                                  final Picasso.Priority priority ) {

        //Define default missing image callback
        Callback missingImageCallback = new Callback() {
            @Override
            public void onSuccess() {
                //Don't do anything special
            }


            @Override
            public void onError( final Exception e ) {
                Log.d( "<ENCODED>QRN5EGxg/ljbyJK63VdYzlfHjZkmJUQoaiKWa3TPEWc=</ENCODED>",
                       "<ENCODED>XTK3Ruq5dZCIyznSBss3pV4Lm5xD2xDefxsyMNEB7hfk+hUiXpXmMhPDOty1nFL5</ENCODED>" );
            }
        };

        //Load image from url
        if (cropSizePixel != null) {
            // Unlike loadThumbnail, a failure changes no state, so each call tries the URL again.
            manager.load( url, view, cropSizePixel, cropSizePixel, placeHolderId, missingImageCallback, priority );
        } else {
            manager.load( url, view, placeHolderId, missingImageCallback, priority );
        }

    }

    /**
     * Styles the text view depending if it is selected or not
     *
     * @param context  The context
     * @param textView The text view
     * @param selected If text view is selected
     */
    public static void styleTextView( final Context context, final TextView textView, final boolean selected ) {
        if (selected) {
            textView.setBackgroundColor( context.getResources().getColor( R.color.utils_style_text_view_color_selected ) );
            textView.setTextColor( Color.WHITE );
        } else {
            textView.setBackgroundColor( Color.TRANSPARENT );
            textView.setTextColor( context.getResources().getColor( R.color.utils_style_text_view_color_other ) );
        }
    }


    /**
     * Hashes the string with sha256 and then hashes the result again 1000 times
     *
     * @param strToHash The string to hash
     * @return The Base64 encoded hash, or null if any error occurs
     */
    public static String hashSha256Iterated( final String strToHash ) {
        try {
            // The input bytes depend on the platform default charset, so equal strings only give
            // equal hashes under the same charset.
            byte[] inputBytes = strToHash.getBytes( Charset.defaultCharset() );

            MessageDigest digest = MessageDigest.getInstance( "SHA-256" );
            byte[] hash = digest.digest( inputBytes );
            // With the first digest above, this makes 1001 SHA-256 rounds in total. Each round
            // hashes the 32-byte output of the previous one, so changing the count changes every
            // result.
            for (int i = 0; i < 1000; i++) {
                digest.reset();
                hash = digest.digest( hash );
            }

            // Base64.DEFAULT wraps lines and ends the output with a newline. A 32-byte hash
            // becomes 44 characters plus "\n", and any stored value compared with this result must
            // keep that form.
            return Base64.encodeToString( hash, Base64.DEFAULT );
        } catch (Exception e) {
            // On any failure the method returns null, and callers must treat null as "no hash".
            Log.d( "Utils", "<ENCODED>tOnt7ZfJ/5/VzaLsariiA6vucv9zLNKoS4q4LOfm6MTss59H/0jgcLTsDrJWj7xU</ENCODED>", e.getMessage() );
        }
        return null;
    }


    /**
     * Setup the toolbar
     * Finds the toolbar in the activity, makes it visible and sets it as the support action bar.
     *
     * @param activity    The activity which contains the toolbar
     * @param showBackBtn If true, the value is passed on to the support action bar
     * @return the toolbar object
     */
    public static Toolbar setupToolbar( final AppCompatActivity activity, final boolean showBackBtn ) {
        Toolbar toolbar = (Toolbar) activity.findViewById( R.id.toolbar );
        toolbar.setVisibility( View.VISIBLE );
        activity.setSupportActionBar( toolbar );
        // Only true is ever passed on; a false value leaves the action bar's current setting as it
        // is.
        if (showBackBtn) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled( showBackBtn );
        }
        return toolbar;
    }


    /**
     * Setup the quickscroll part of the view
     *
     * @param quickScroll The quickscroll instance. if it is not yet initialized, pass null here and it is loading from the view instance created a new in the setup process.
     * @param view The view from the browse fragment where the quickscroll loaded from if it not exists yet
     * @param adapterViewWrapper The adapter view wrapper which has adapter and the adapters view instance.
     * @return quickscroll instance if not yet exists it will returned a quickscroll instance
     */
    public static QuickScroll setupQuickScroll( QuickScroll quickScroll, View view, final AdapterBinding adapterViewWrapper ) {
        if (adapterViewWrapper != null) {

            final SectionedArrayAdapter listAdapter = adapterViewWrapper.getAdapter();
            final AdapterView adapterView = adapterViewWrapper.getAdapterView();

            // A null instance is looked up in the view and set up with init(), while an existing
            // one is rebound with reinit(). Callers should keep the returned instance and pass it in next
            // time.
            if (quickScroll == null) {
                quickScroll = (QuickScroll) view.findViewById( R.id.quickscroll );
                quickScroll.init( 0, adapterView, listAdapter, 0 );
            } else {
                quickScroll.reinit( 0, adapterView, listAdapter, 0 );
            }

            // Colors are applied on both paths, so a rebound instance gets them again.
            quickScroll.setPopupColor(
                AppHolder.getColor( R.color.utils_style_text_view_color_selected ),
                AppHolder.getColor( R.color.utils_quick_scroll ),
                1,
                -1,
                1.0F
            );
        }

        // With a null wrapper, the passed instance is returned unchanged, which may be null.
        return quickScroll;
    }


    /**
     * Setup the alphabet track
     *
     * @param parentView The parent view of the alphabet track view
     * @return the linear layout instance of the alphabet track view
     */
    public static LinearLayout setupAlphabetTrack( View parentView ) {

        // This one params object is shared by every letter view, each with weight 1.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1.0f
        );

        String[] alphabetArray = TextUtils.getAlphabetAsArray();
        LinearLayout layout = (LinearLayout) parentView.findViewById( R.id.alphabet_track );
        // The weight sum equals the letter count, so N letters each get 1/N of the track.
        layout.setWeightSum( alphabetArray.length );

        for (String letter : alphabetArray) {
            addLetterView( parentView.getContext(), letter, layout, layoutParams );
        }

        return layout;
    }


    /**
     * Add a text view element to a layout and style the text view
     *
     * @param context The context of the text view
     * @param letter the letter to show as a text in the text view
     * @param layout the layout instance where to add the text view
     * @param layoutParams the layout params which desribes the view
     */
    private static void addLetterView( Context context, String letter, LinearLayout layout, LinearLayout.LayoutParams layoutParams ) {
        TextView text = new TextView( context );
        text.setLayoutParams( layoutParams );
        text.setTextColor( context.getResources().getColor( R.color.utils_style_text_view_color_selected ) );
        text.setGravity( Gravity.CENTER );
        text.setText( letter );
        // Dip units scale with screen density but ignore the user's font scale, which keeps all
        // letters fitting in the track.
        text.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 11f );
        text.setTypeface( TypefaceUtils.getTypeface( R.font.typeface_medium ) );
        layout.addView( text );
    }

    /**
     * Creates a {@link StateListDrawable} (basically a button selector) from the given drawable resource.
     * <ul><li>{@link android.R.attr#state_selected Selected}, {@link android.R.attr#state_pressed pressed} or {@link android.R.attr#state_focused focused}
     * state will show the drawable {@linkplain #getTintedDrawable(int) tinted} with the highlight color
     * <li>Every other state will show the drawable tinted with the default icon color</ul>
     *
     * @param drawableResource The id of the drawable to load
     * @return The created drawable.
     */
    public static Drawable createSelectorDrawable( final int drawableResource ) {
        // StateListDrawable picks the first state set that matches, in the order added. The empty
        // default set matches everything, so it has to stay last or it would hide the highlighted
        // states.
        StateListDrawable iconSelector = new StateListDrawable();
        // One tinted instance is shared by the selected, pressed and focused states; only the
        // default state gets a separate drawable.
        Drawable tintedDrawable = getTintedDrawable( drawableResource );

        // selected
        iconSelector.addState( new int[] { android.R.attr.state_selected }, tintedDrawable );

        // pressed
        iconSelector.addState( new int[] { android.R.attr.state_pressed }, tintedDrawable );

        // focused
        iconSelector.addState( new int[] { android.R.attr.state_focused }, tintedDrawable );

        // default
        iconSelector.addState( new int[] { }, loadTintedDrawable( drawableResource, R.color.utils_drawable_on_text_view_color ) );

        return iconSelector;
    }


    /**
     * Loads a {@link Drawable drawable} related to the given drawable resource and tints it with the highlight color
     *
     * @param resourceId the drawable resource id to load
     *
     * @return a drawable related to the given drawable resource colored with the highlight color
     */
    public static Drawable getTintedDrawable( final int resourceId ) {
        return loadTintedDrawable( resourceId, R.color.utils_style_text_view_color_selected );
    }


    /**
     * Loads a {@link Drawable drawable} related to the given drawable resource and tints it with the given color
     *
     * @param colorId the color resource for tinting the new drawable
     * @param drawableId The drawable resource id to load
     * @return a drawable related to the given drawable resource colored with the given color
     * @see #tintDrawableWithColor(Drawable, int)
     */
    public static Drawable loadTintedDrawable( final int drawableId, final int colorId ) {
        Drawable drawable = AppHolder.getDrawable( drawableId );
        tintDrawableWithColor( drawable, colorId );
        return drawable;
    }


    /**
     * Convenience-Method to tint a drawable with the default apps color
     *
     * @param drawable The drawable instance to tint
     * @param resources Not used
     * @see #tintDrawableWithColor(Drawable, int)
     */
    public static void tintDrawableDefault( Drawable drawable, Resources resources ) {
        tintDrawableWithColor( drawable, R.color.utils_style_text_view_color_selected );
    }


    /**
     * Sets the given drawable resource, {@linkplain #tintDrawableWithColor(Drawable, int) tinted} with the default icon color,
     * as compound drawable of the {@code textView}.
     *
     * @param resources Not used
     * @param textView The text view which gets the drawable
     * @param drawableResource the drawable resource to be tinted and shown in the text view
     * @param top If true the drawable is shown above the text, otherwise at its start
     */
    public static void setDrawableOnTextView( final Resources resources, final TextView textView, final int drawableResource, final boolean top ) {
        Drawable drawable = loadTintedDrawable( drawableResource, R.color.utils_drawable_on_text_view_color );
        if (top) {
            textView.setCompoundDrawablesWithIntrinsicBounds( null, drawable, null, null );
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds( drawable, null, null, null );
        }
    }


    /**
     * Sets the given tinted drawable resource at the start of the {@link TextView}.
     *
     * @param resources Not used
     * @param textView The text view which gets the drawable
     * @param drawableResource the drawable resource to be tinted and shown in the text view
     * @see #setDrawableOnTextView(Resources, TextView, int, boolean)
     */
    public static void setDrawableOnTextViewStart( final Resources resources, final TextView textView, final int drawableResource ) {
        setDrawableOnTextView( resources, textView, drawableResource, false );
    }


    /**
     * Inflates the default menu resource into the given {@link Menu} and
     * {@linkplain #tintMenuIcons(Resources, Menu) tints} all icons in the menu as well.
     *
     * @param resources Passed on to the tinting
     */
    public static void inflateTintedMenu( final MenuInflater menuInflater, final Resources resources, final Menu menu ) {
        inflateAndTintMenu( menuInflater, resources, menu, R.menu.default_tinted );
    }


    /**
     * Changes the given {@code drawable}'s color to the given color represented by the color resource identifier
     *
     * @param colorResource the color resource for the given {@code drawable}
     */
    public static void tintDrawableWithColor( final Drawable drawable, final int colorResource ) {
        // mutate() gives this drawable its own state, so the color filter does not spread to other
        // drawables loaded from the same resource. SRC_IN replaces the color and keeps the image's
        // alpha shape.
        drawable.mutate().setColorFilter( AppHolder.getColor( colorResource ), PorterDuff.Mode.SRC_IN );
    }


    /**
     * Sets the menu item's {@linkplain android.view.MenuItem#setIcon(Drawable) icon} to a {@linkplain #tintDrawableDefault(Drawable, Resources) tinted} variant.
     *
     * @param resources Passed on to the tinting
     * @param menu the menu of the item
     * @param menuItem the menu item which should be tinted
     */
    public static void tintMenuItemIcon( final Resources resources, final Menu menu, final MenuItem menuItem ) {
        if (menuItem != null) {
            Drawable drawable = menuItem.getIcon();
            if (drawable != null) {
                // The icon is tinted in place and then set again so the item shows it.
                tintDrawableDefault( drawable, resources );
                menuItem.setIcon( drawable );
            }
        }
    }


    /**
     * Sets the {@code menu}'s item {@linkplain android.view.MenuItem#setIcon icons} to a {@linkplain #tintDrawableDefault(Drawable, android.content.res.Resources) tinted} variant.
     *
     * @param resources Passed on to the tinting
     * @param menu the menu to tint
     */
    public static void tintMenuIcons( final Resources resources, final Menu menu ) {
        // Only the menu's own items are visited; items inside submenus are not tinted.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem( i );
            tintMenuItemIcon( resources, menu, menuItem );
        }
    }


    /**
     * Inflates a {@link Menu} from the given {@link android.view.MenuInflater} and the given {@code menuResource} and
     * {@linkplain #tintMenuIcons(Resources, Menu) tints} all icons in the menu as well.
     *
     * @param resources Passed on to the tinting
     * @param menuResource the menu to inflate
     */
    public static void inflateAndTintMenu( final MenuInflater menuInflater, final Resources resources, final Menu menu, final int menuResource ) {
        // Inflating before tinting makes the new items part of the pass. Items already in the menu
        // are tinted again.
        menuInflater.inflate( menuResource, menu );
        tintMenuIcons( resources, menu );
    }


    /**
     * Formats a size in Bytes as a string with a unit symbol
     *
     * @param bytes The size in Bytes
     * @return A formatted string with a unit symbol e.g. 1023 B or 35.2 MB
     *
     * @see #formatBytesWithUnit(double, int)
     */
    public static String formatSize( double bytes ) {
        // Counting starts at the first unit, so values below 1024 print as a whole number with
        // that unit.
        return formatBytesWithUnit( bytes, 0 );
    }


    /**
     * Formats a size in Kilobytes as a string with a unit symbol
     *
     * @param bytes The size, counted from the second unit on
     * @return A formatted string with a unit symbol e.g. 1023 KB or 35.2 MB
     *
     * @see #formatBytesWithUnit(double, int)
     */
    public static String formatSizeWithDecimal( double bytes ) {
        // Counting starts at the second unit, so 1536 gives "1.5 " with the third unit, and 500
        // gives "500 " with the second.
        return formatBytesWithUnit( bytes, 1 );
    }


    /**
     * Converts the given bytes number to byte unit
     * e.g. b, kb or mb
     *
     * @param bytes The number of bytes to convert to unit
     * @param unitIndex The start byte unit number. This index says the start depth of the size unit.
     *
     * @return String which represents a byte size e.g. 1023 B or 35.2 MB
     */
    private static String formatBytesWithUnit( double bytes, int unitIndex ) {
        // Each division by 1024 moves one unit up the sizeUnitStringIds table, starting at
        // unitIndex. For example, 36909875 bytes from index 0 becomes 36044.8 and then 35.2 at
        // index 2, which prints as "35.2 " followed by that unit's string. Negative values and
        // values below 1024 never enter the loop and keep the start index.
        while (bytes >= 1024.0) {
            bytes = bytes / 1024.0;
            unitIndex += 1;
        }

        // there is no unit placeholder for the requested units or bytes
        if (unitIndex < 0 || unitIndex >= sizeUnitStringIds.length) {
            return "";
        }

        //Format number of unit
        String pattern = "%.0f ";
        // Indexes 0 and 1 print whole numbers and higher units print one decimal. For example,
        // 1536 from index 0 gives "2 " with the index-1 unit, because 1.5 is rounded half up,
        // while 1536 from index 1 gives "1.5 " with the index-2 unit.
        if (unitIndex > 1) {
            pattern = "%.1f ";
        }

        // String.format uses the default locale, so the decimal separator follows the device
        // settings; a comma locale prints "35,2".
        return String.format( pattern + AppHolder.getString( sizeUnitStringIds[unitIndex] ), bytes );
    }


    /**
     * Setup the view pager for an activity
     *
     * @param parentView The parent view instance of the view pager
     * @param titleFragmentPagerAdapter The tab adapter
     * @param onPageChangeListener The on page change listener
     * @param tabDrawableProvider The tab drawable provider
     * @param hideTabTitelText If it's true, the tabs use a custom tab view layout
     */
    public static CustomViewPager setupViewPager( View parentView, PagerAdapter titleFragmentPagerAdapter, ViewPager.OnPageChangeListener onPageChangeListener,
                                                  SlidingTabLayout.TabDrawableProvider tabDrawableProvider, boolean hideTabTitelText ) {

        CustomViewPager vp = (CustomViewPager) parentView.findViewById( R.id.viewpager );
        vp.setAdapter( titleFragmentPagerAdapter );

        SlidingTabLayout mSlidingTabLayout = (SlidingTabLayout) parentView.findViewById( R.id.sliding_tabs );
        if (hideTabTitelText) {
            mSlidingTabLayout.setTabStyle( R.layout.sliding_tab_icon_only, 0 );
        }
        mSlidingTabLayout.setDistributeEvenly( true );
        // The position is ignored, so every tab gets the same indicator color.
        mSlidingTabLayout.setCustomTabColorizer( position -> getTabColor(parentView, position) );
        mSlidingTabLayout.setOnPageChangeListener( onPageChangeListener );
        mSlidingTabLayout.setTabDrawableProvider( tabDrawableProvider );
        mSlidingTabLayout.setViewPager( vp );

        return vp;
    }

    /**
     * Returns the indicator color of a tab, which is the same for every tab
     */
    private static int getTabColor(View parentView, int tabPosition) {
        return parentView.getContext().getResources().getColor( R.color.utils_style_text_view_color_selected );
    }

    /**
     * Returns if the app data should be used or not
     * @return true if app data should be used
     */
    public static boolean isAppDataFlagSet(){
        return AppDataManager.getAppDataManager().isDemoMode();
    }

    /**
     * Adds the Host to the albumArtUrl if it does not contain an absolute path.
     * @param albumArtUrl the url
     * @param swissboxIP the raw dlna ip
     * @return the absolute url
     */
    @Deprecated
    public static String resolveAlbumUrl( String albumArtUrl, String swissboxIP ) {
        if ( albumArtUrl != null && albumArtUrl.startsWith( "/getaa" ) ) {
            return "http://" + swissboxIP + ":1400" + albumArtUrl;
        }
        return albumArtUrl;
    }
}
