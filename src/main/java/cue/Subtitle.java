/*
 * Callers read the cues at a time and step through the change times by index.
 */
package cue;

import java.util.List;

/**
 * Subtitle cues over time: the cues in force at a time, and the times at which they change.
 */
public interface Subtitle {

    List<Cue> getCuesAt(long time);

    int findNextEventIndex(long time);

    long getEventTime(int index);

    int getEventTimeCount();
}
