/*
 * Checks StaticCueSubtitle on events at times 0, 1000 and 2500, whose cue array holds null at
 * 1000, a slot that clears the text until the next event.
 */
package app.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;

import cue.Cue;

public class StaticCueSubtitleTest {
    private final Cue first = new Cue("first");
    private final Cue third = new Cue("third");
    private final StaticCueSubtitle subtitle =
            new StaticCueSubtitle(new Cue[]{first, null, third}, new long[]{0, 1000, 2500});

    @Test
    public void aCueAppliesFromItsEventTimeUntilTheNext() {
        assertTrue(subtitle.getCuesAt(-1).isEmpty());
        assertEquals(Collections.singletonList(first), subtitle.getCuesAt(0));
        assertEquals(Collections.singletonList(first), subtitle.getCuesAt(999));
        // A null slot yields an empty list, never a list holding null, from 1000 through 2499.
        assertTrue(subtitle.getCuesAt(1000).isEmpty());
        assertTrue(subtitle.getCuesAt(2499).isEmpty());
        assertEquals(Collections.singletonList(third), subtitle.getCuesAt(2500));
        assertEquals(Collections.singletonList(third), subtitle.getCuesAt(Long.MAX_VALUE));
    }

    @Test
    public void theNextEventIsTheFirstAfterTheTime() {
        // The next event is the first strictly after the time: time 0 gives 1, and from the last
        // event on there is none, shown as -1.
        assertEquals(0, subtitle.findNextEventIndex(-1));
        assertEquals(1, subtitle.findNextEventIndex(0));
        assertEquals(1, subtitle.findNextEventIndex(999));
        assertEquals(2, subtitle.findNextEventIndex(1000));
        assertEquals(-1, subtitle.findNextEventIndex(2500));
    }

    @Test
    public void eventTimesAreReadByIndexWithinTheCount() {
        assertEquals(3, subtitle.getEventTimeCount());
        assertEquals(2500, subtitle.getEventTime(2));
        // Indexes outside 0 to count - 1 throw on both sides.
        assertThrows(IllegalArgumentException.class, () -> subtitle.getEventTime(3));
        assertThrows(IllegalArgumentException.class, () -> subtitle.getEventTime(-1));
    }
}
