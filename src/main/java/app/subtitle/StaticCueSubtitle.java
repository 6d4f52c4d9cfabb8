/*
 * Answers which cue is active at a given time using two parallel arrays. The binary searches need
 * eventTimes in ascending order. cues[i] applies from eventTimes[i] until the next event time, and
 * a null entry marks a stretch with nothing to show.
 */
package app.subtitle;

import cue.Cue;
import cue.Subtitle;

import util.ArrayUtil;
import util.Checks;

import java.util.Collections;
import java.util.List;

final class StaticCueSubtitle implements Subtitle {
    private final Cue[] cues;
    private final long[] eventTimes;

    public StaticCueSubtitle(Cue[] cues, long[] eventTimes) {
        this.cues = cues;
        this.eventTimes = eventTimes;
    }

    @Override
    public final List<Cue> getCuesAt(long time) {
        // The floor search picks the closest event time not after time. An index of -1 means time
        // comes before every event.
        int index = ArrayUtil.binarySearchFloor(this.eventTimes, time, false);
        if (index == -1 || this.cues[index] == null) {
            return Collections.emptyList();
        }
        return Collections.singletonList(this.cues[index]);
    }

    @Override
    public final int findNextEventIndex(long time) {
        int index = ArrayUtil.binarySearchCeil(this.eventTimes, time, false, false);
        // A ceiling result equal to the array length means no event follows time, and that case is
        // reported as -1.
        return index < this.eventTimes.length ? index : -1;
    }

    @Override
    public final long getEventTime(int i) {
        Checks.checkArgument(i >= 0);
        Checks.checkArgument(i < this.eventTimes.length);
        return this.eventTimes[i];
    }

    @Override
    public final int getEventTimeCount() {
        return this.eventTimes.length;
    }
}
