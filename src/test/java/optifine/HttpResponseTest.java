package optifine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class HttpResponseTest {
    @Test
    public void headerLookupReadsTheCallersMap() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Length", "3");
        HttpResponse response = new HttpResponse(200, "HTTP/1.1 200 OK", headers, new byte[] {1, 2, 3});
        assertEquals("3", response.getHeader("Content-Length"));
        assertNull(response.getHeader("Location"));

        // the map is kept, not copied, so a later change shows in the lookup
        headers.put("Location", "/next");
        assertEquals("/next", response.getHeader("Location"));
        assertEquals(200, response.getStatus());
    }
}
