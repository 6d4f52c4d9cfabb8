/*
 * Holds a cue's text, a reference fixed at construction.
 */
package cue;

/**
 * A cue of subtitle text.
 */
public class Cue {
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
