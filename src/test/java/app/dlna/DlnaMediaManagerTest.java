/*
 * Checks that mapping localized folder names to media types works when "Videos" is a name shared
 * by several languages, so "Fotos" and "Musik" are still matched afterwards.
 */
package app.dlna;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DlnaMediaManagerTest {

    @Test
    public void sharedVideoNameLeavesLanguageForTheOtherFolders() {
        // The detected language index is static state; clearing it before and after keeps this
        // test independent of the order tests run in.
        DlnaMediaManager.languageIndex = null;
        assertEquals(DlnaMediaManager.MediaType2.VIDEOS, DlnaMediaManager.MediaType2.fromLocalizedName("Videos"));
        assertEquals(DlnaMediaManager.MediaType2.PICTURES, DlnaMediaManager.MediaType2.fromLocalizedName("Fotos"));
        assertEquals(DlnaMediaManager.MediaType2.MUSIC, DlnaMediaManager.MediaType2.fromLocalizedName("Musik"));
        DlnaMediaManager.languageIndex = null;
    }
}
