/*
 * Per-device settings holding only a research-mode flag, false by default.
 */
package com.peltenia.kforce.bluetooth;

public class DeviceConfig {
    private boolean researchMode = false;

    public boolean getResearchMode() {
        return researchMode;
    }

    public void setResearchMode(boolean researchMode) {
        this.researchMode = researchMode;
    }
}
