package com.gallero.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonTableTest {
    @Test
    public void rendersOneJsonObjectEndingInTheExtraKey() {
        assertEquals("{\"_\":0}", new JsonTable().toString());

        JsonTable table = new JsonTable();
        table.add("name", "tom");
        table.add("level", 5);
        table.add("vip", true);
        assertEquals("{\"name\":\"tom\",\"level\":5,\"vip\":true,\"_\":0}", table.toString());
    }

    @Test
    public void escapesQuotesBackslashesAndNewlinesInStringValues() {
        JsonTable table = new JsonTable();
        table.add("name", "a\"b\\c\nd");
        assertEquals("{\"name\":\"a\\\"b\\\\c\\u000ad\",\"_\":0}", table.toString());
    }
}
