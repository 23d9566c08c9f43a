package com.peltenia.kforce.bluetooth.kforce.instructions;

public enum ForceChannelType {

    CHANNEL_1,
    CHANNEL_2,
    CHANNEL_3,
    /**
     * ReadForceCoefficientInstruction sends no request for CHANNEL_4.
     */
    CHANNEL_4

}
