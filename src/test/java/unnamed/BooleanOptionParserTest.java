/*
 * Checks that BooleanOptionParser turns only the words true and false, in any letter case, into
 * Booleans, and gives null for anything else, including an empty string.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class BooleanOptionParserTest {
    @Test
    public void parsesTrueAndFalseWordsOnly() {
        BooleanOptionParser parser = new BooleanOptionParser(null, "enabled", false, false);
        assertEquals(Boolean.TRUE, parser.parseValue("true"));
        assertEquals(Boolean.TRUE, parser.parseValue("TRUE"));
        assertEquals(Boolean.FALSE, parser.parseValue("false"));
        assertNull(parser.parseValue("yes"));
        assertNull(parser.parseValue(""));
    }
}
