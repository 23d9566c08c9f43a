// Stand-in for com.mbientlab.metawear.module.Led (MetaWear Android API 3.x, not served): LED
// patterns that are written, played and stopped.
package com.mbientlab.metawear.module;

import com.mbientlab.metawear.MetaWearBoard;

public interface Led extends MetaWearBoard.Module {

    enum Color {
        BLUE
    }

    enum PatternPreset {
        BLINK, PULSE
    }

    interface PatternEditor {
        PatternEditor riseTime(short time);

        PatternEditor highTime(short time);

        PatternEditor fallTime(short time);

        PatternEditor pulseDuration(short duration);

        PatternEditor repeatCount(byte count);

        void commit();
    }

    PatternEditor editPattern(Color color, PatternPreset preset);

    void play();

    void stop(boolean clear);
}
