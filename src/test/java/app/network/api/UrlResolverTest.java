/*
 * Checks that resolving a URL keeps percent-encoded & and = inside a query value, so "a%26b%3Dc"
 * stays one parameter whose value is "a&b=c" and the query still holds exactly two parameters.
 */
package app.network.api;

import static org.junit.Assert.assertEquals;

import com.dorvovex.internetbox.ngti.NHClient;

import okhttp3.HttpUrl;
import org.junit.Test;

public class UrlResolverTest {

    @Test
    public void escapedSeparatorsInAQueryValueStayInThatValue() {
        HttpUrl url = HttpUrl.parse("http://box/ws?name=a%26b%3Dc&id=7");

        HttpUrl resolved = new UrlResolver(new NHClient()).resolveUrl(url, -1);

        assertEquals("a&b=c", resolved.queryParameter("name"));
        assertEquals("7", resolved.queryParameter("id"));
        assertEquals(2, resolved.querySize());
    }
}
