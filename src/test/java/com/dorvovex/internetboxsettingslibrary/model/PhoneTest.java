/*
 * Checks the Phone JSON round trip. A number read in international display form is written back in
 * the box's digits-only form with a leading 00. A number type outside those the box accepts makes
 * toJson throw.
 */
package com.dorvovex.internetboxsettingslibrary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

public class PhoneTest {

    @Test
    public void contactNumberIsSentInBoxFormat() throws Exception {
        // Spaces and dashes are dropped and the leading + becomes 00, so "+41 79-123 45 67"
        // becomes "0041791234567".
        Phone phone = Phone.fromJson(new JSONObject("{\"name\":\"+41 79-123 45 67\",\"type\":\"CELL\",\"key\":\"3\",\"preferred\":true}"));
        JSONObject json = Phone.toJson(phone);
        assertEquals("0041791234567", json.getString("name"));
        assertEquals("CELL", json.getString("type"));
        assertEquals("3", json.getString("key"));
        assertTrue(json.getBoolean("preferred"));
        // The comparison uses the normalized number and the type; a phone made without key or
        // preferred flag still matches.
        assertTrue(phone.equalsStargatePhone(new Phone("0041791234567", "CELL")));
        assertFalse(phone.equalsStargatePhone(new Phone("0041791234567", "HOME")));
    }

    @Test(expected = Phone.MappingException.class)
    public void otherNumberTypesCannotBeSent() throws Exception {
        // Reading a FAX number succeeds; only writing it out throws.
        Phone.toJson(Phone.fromJson(new JSONObject("{\"name\":\"123\",\"type\":\"FAX\"}")));
    }
}
