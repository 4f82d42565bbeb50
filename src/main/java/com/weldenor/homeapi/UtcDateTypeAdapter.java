/*
 * Gson adapter that reads and writes java.util.Date as ISO 8601 text. JSON null maps to a null
 * Date both ways.
 */
package com.weldenor.homeapi;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads and writes dates as ISO 8601 text; written dates are in UTC with milliseconds, e.g.
 * "2020-03-01T10:15:30.000Z".
 */
public final class UtcDateTypeAdapter extends TypeAdapter<Date> {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    @Override
    public void write(JsonWriter out, Date date) throws IOException {
        if (date == null) {
            out.nullValue();
        } else {
            out.value(ISO8601Utils.format(date, true, UTC));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // The null token must be consumed so the reader moves past it; peeking alone would leave
        // it in place.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        try {
            // Parsing starts at index 0, and a zone offset such as "+02:00" in the text is folded
            // into the resulting instant.
            return ISO8601Utils.parse(text, new ParsePosition(0));
        } catch (ParseException e) {
            // A malformed date surfaces as Gson's JsonParseException instead of the checked
            // ParseException.
            throw new JsonParseException(e);
        }
    }
}
