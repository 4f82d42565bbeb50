/*
 * Static text helpers for EditText input filters, phone-number normalising, SIP contact parsing,
 * file names, local URLs and TextView styling. The number helpers build on each other: toSipUri
 * goes through toInternationalNumber, while the number filter and stripToDigits go through
 * toDialableNumber. parseContact reverses the formats toSipUri produces. maxLength and
 * forbiddenCharsPattern are public static mutable fields shared by every caller.
 */
package app.ui;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.widget.TextView;

import com.dorvovex.internetbox.model.SimpleContact;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseTextUtils;

import app.api.NasService;
import util.RandomCredentials;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text-inputfilters for EditText-fields and helper-methods for formatting, fetching and
 * interchanging data.
 */
public class TextHelper extends BaseTextUtils {

    /**
     * Matches any single backslash, slash, colon, question mark, asterisk, angle bracket, double
     * quote or pipe.
     */
    public static Pattern forbiddenCharsPattern = Pattern.compile("[\\\\/:?*<>\"|]");

    /**
     * Not final; each length filter reads it on every keystroke, so changing it also changes
     * filters already created.
     */
    public static int maxLength = 30;

    public static InputFilter createNumberFilter() {
        // Replaces each inserted chunk with its dialable form; a leading plus becomes 00 only
        // while the field is still empty, e.g. typing "+41 79" into an empty field inserts
        // "004179".
        return (source, start, end, dest, dstart, dend) -> {
            if (source == null) return source;

            return toDialableNumber(source.toString(), TextUtils.isEmpty(dest.toString()));
        };
    }

    public static InputFilter createLengthFilter() {
        // Keeps the whole insertion while the current text is shorter than maxLength and drops it
        // otherwise, so a paste into a 29-character field is kept in full.
        return (source, start, end, dest, dstart, dend) -> dest.length() < maxLength ? source : "";
    }

    public static String stripToDigits( final String s ) {
        // e.g. "+41 (0)79" gives "0041079".
        return toDialableNumber( s, true );
    }

    public static String toSipUri( final String s ) {
        // Null or empty input is returned unchanged; otherwise the number is normalised without
        // adding the country prefix and wrapped as a SIP URI over TCP.
        if( !TextUtils.isEmpty(s) )
            return "sip:" + toInternationalNumber( s, false ) + "@192.168.1.1;transport=tcp";
        else
            return s;
    }

    public static boolean isValidFileName( final String name ) {
        // Rejects names starting with a dot or containing any forbidden character; a null name
        // throws NullPointerException.
        return !name.startsWith( "." ) && !forbiddenCharsPattern.matcher( name ).find();
    }

    public static String toInternationalNumber( String number, final boolean addGlobalZone ) {
        if( !TextUtils.isEmpty(number) ) {
            // Spaces are removed first. Numbers that already start with 00 are kept, a leading +
            // is replaced, and only with addGlobalZone do other numbers get 0041, e.g. "79 123"
            // becomes "004179123".
            number = number.replace( " ", "" );
            if( number.startsWith( "00" ) ) {
            } else if( number.startsWith( "+" ) ) {
                number = RandomCredentials.replaceFirst( number, 1, "00" );
            } else if( addGlobalZone ) {
                if( number.startsWith( "0" ) )
                    number = RandomCredentials.replaceFirst( number, 1, "0041" );
                else
                    number = "0041" + number;
            }
        }
        return number;
    }

    public static String toDialableNumber( final String number, final boolean atFront ) {
        // Keeps only digits, star and hash, and returns null unchanged; with atFront, a leading +
        // becomes 00, e.g. "+1-555" gives "001555".
        return number != null ? ( atFront && number.startsWith( "+" ) ? "00" : "" ) + number.replaceAll( "[^0-9*#]", "" ) : number;
    }

    public static SimpleContact parseContact( final String valueToParse ) {
        String name = null;
        String uri = valueToParse;
        if( !TextUtils.isEmpty(valueToParse) ) {
            String value = valueToParse.trim();
            // Tries the quoted display-name form first, with group 2 as the number and group 1 as
            // the name. Next it tries the bare URI form built by toSipUri, and last it falls back
            // to the trimmed value with one leading and one trailing quote removed.
            uri = RandomCredentials.matchToPattern( value, "\"([\\S\\s]+)\" <sip:(\\S+)@(\\S+)>", 2 );
            if( uri != null ) {
                name = RandomCredentials.matchToPattern( value, "\"([\\S\\s]+)\" <sip:(\\S+)@(\\S+)>", 1 );
            } else {
                uri = RandomCredentials.matchToPattern( value, "sip:(\\S+)@192.168.1.1;transport=tcp", 1 );
                if( uri == null )
                    uri = value.replaceAll( "^\"|\"$", "" );
            }
        }
        // Without a parsed name the number doubles as the display name; null or empty input yields
        // a contact holding that input for both.
        return new SimpleContact(uri, name != null ? name : uri);
    }

    public static boolean isRootPath(String sambaPath) {
        // Only the exact string "/" counts as root; a null path throws NullPointerException.
        return sambaPath.equals("/");
    }


    public static String buildLocalHttpUrl(int port, String sambaPath, String filename, String additionalPath,
                                           String query) throws URISyntaxException {
        if (additionalPath != null) {
            additionalPath = "/" + additionalPath;
        } else {
            additionalPath = "";
        }
        // The multi-argument URI constructor quotes illegal characters in path and query, and
        // toASCIIString also percent-encodes non-ASCII ones, e.g. a space in a filename becomes
        // %20.
        URI uri = new URI("http", null, "127.0.0.1", port,
                NasService.joinPathSegments(sambaPath, filename + additionalPath, ""), query, null);

        return uri.toASCIIString();
    }

    /**
     * Returns a unique file name with a <code>yyyyMMdd_HHmmssSSS</code> timestamp and a counter.
     *
     * @param filename   - desired prefix, without extension
     * @param fileExtension - the files extension
     * @return the full unique file name
     */
    public static String uniqueFileName( final String filename, final String fileExtension ) {
        SimpleDateFormat sdf = new SimpleDateFormat( "_yyyyMMdd_HHmmssSSS_", Locale.getDefault() );

        // Percent signs in the caller's parts are doubled so that String.format treats only the %d
        // counter as a placeholder, e.g. "a%b" stays "a%b" in the result.
        String numberedFormat = filename.replace("%", "%%") + sdf.format(new Date()) + "%d." + fileExtension.replace("%", "%%");
        String name;

        int i = 0;
        // Tries counters 0, 1, 2 and so on until the repository has no entry with that name; the
        // loop has no upper bound.
        while( true ) {
            name = String.format(numberedFormat, i++);
            if( AppAccessor.getRepository().findDirEntry(name) == null ) {
                Log.d("TextUtils", "<ENCODED>UDfBdOg/fGzZARH3zk+qYinNmmSA7JSrNC9zCLBBGbA=</ENCODED>", numberedFormat,
                        "<ENCODED>Q8ihKqM9JLLMvXaWVwChUh+hlUT1/7AygCpJ6ylw/OY=</ENCODED>", name);
                return name;
            }
        }
    }

    /**
     * set {@link TextView#setText(CharSequence text)} to the provided string with all lines as bullet list
     *
     * @param textView where to set the string
     * @param stringRessourceId id of the string in resources
     */
    public static void setBulletText(TextView textView, int stringRessourceId) {
        // Bullet characters already in the resource are stripped so that the spans don't show them
        // twice.
        String text = AppAccessor.getApp().getString(stringRessourceId).replace("•", "");
        String[] lines = text.split("\n");
        // n lines need n text parts plus n-1 line breaks, e.g. 3 lines fill 5 slots.
        SpannableString[] textParts = new SpannableString[lines.length*2-1];
        int counter = 0;

        // Give every line a BulletSpan and put a line break after all but the last line.
        for(int i=0; i < lines.length; i++){
            String line = lines[i].trim();
            SpannableString spannableString = new SpannableString(line);
            // 40 is the gap width between bullet and text that BulletSpan takes as its argument.
            spannableString.setSpan(new BulletSpan(40), 0, spannableString.length(), 0);
            textParts[counter++]=spannableString;
            if( i!= lines.length-1 ) {
                spannableString = new SpannableString("\n");
                textParts[counter++]=spannableString;
            }
        }
        textView.setText(TextUtils.concat(textParts));
    }

    /**
     * Apply standard text style with a text size of 16 and the given color resource
     *
     * @param textView  TextView to apply the style
     * @param sp        value passed to the dp conversion
     * @param colorRid  color resource id
     */
    public static void applyTextStyle(final TextView textView, final int sp, final int colorRid) {
        MobileUtils.dpToPx(sp, AppHolder.getContext());
        textView.setTextSize(16.0F);
        textView.setTextColor(AppHolder.getColor(colorRid));
    }

    public static void setSingleLineEllipsis(TextView textView, boolean setEllipsis) {
        // End ellipsis is only applied together with single-line mode; passing false clears both.
        textView.setEllipsize(setEllipsis ? TextUtils.TruncateAt.END : null);
        textView.setSingleLine(setEllipsis);
    }
}
