package com.peltenia.kforce.bluetooth.mbient;

/**
 * Declaration order fixes each constant's ordinal. Reordering changes ordinal() and compareTo
 * results, and with them anything stored or compared by position.
 */
public enum SensDeviceState
{
    /**
     * Not paired with a mbient device
     */
    NO_DEVICE,
    /**
     * Paired with a mbient device but not yet connected to it.
     */
    UNCONFIGURED,
    /**
     * The method connect() of the SensDevice has been called but it hasn't connected yet.
     */
    CONNECTING,
    /**
     * Device disconnected unexpectedly and we are still trying to reconnect.
     */
    RECONNECTING,
    /**
     * Connected but in process of configuration (loading routines on board).
     */
    CONFIGURING,
    /**
     * Connected and ready to stream data.
     */
    READY,

	/**
	 * Board is in an error state
	 */
	ERROR,

    /**
     * Data acquisition has been stopped, but the device did not disconnect.
     */
    STOPPED,

    /**
     * The disconnect() method was called to end communication with the mbient board and disconnect from it.
     */
    DISCONNECTING,

    /**
     * Disconnected and free to call the connect method to reconnect.
     */
    DISCONNECTED,

    /**
     * The board is being reset.
     */
    RESETTING
}
